/*
 * Stand-in for the Algolia Kotlin client: one HTTP client (ktor, on the engine the app hands over)
 * shared by the indices it opens.
 */
package com.algolia.search.client

import com.algolia.search.configuration.ConfigurationSearch
import com.algolia.search.model.IndexName
import io.ktor.client.HttpClient

class ClientSearch(val configuration: ConfigurationSearch) {

    internal val httpClient: HttpClient by lazy {
        val setUp: io.ktor.client.HttpClientConfig<*>.() -> Unit = { configuration.httpClientConfig?.invoke(this) }
        configuration.engine?.let { HttpClient(it, setUp) } ?: HttpClient(setUp)
    }

    fun initIndex(indexName: IndexName): Index = Index(this, indexName)
}
