/*
 * Builds an Algolia search client on top of a given OkHttpClient, with fixed credentials and
 * logging turned off.
 */
package com.solrilia.kitchenstories.datasource.algolia.di

import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.configuration.ConfigurationSearch
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import okhttp3.OkHttpClient
import io.ktor.client.features.logging.Logging
import com.algolia.search.client.ClientSearch

abstract class AlgoliaDataSourceModule {

    /**
     * Kept in the companion so callers need no module instance.
     */
    companion object {

        /**
         * Each call creates a new ClientSearch, and because its engine is built from the passed
         * OkHttpClient, that client's interceptors, timeouts and connection pool settings carry
         * over to Algolia requests.
         */
        fun provideAlgoliaClient(okHttpClient: OkHttpClient): ClientSearch = ClientSearch(
            ConfigurationSearch(
                ApplicationID("YOUR_ALGOLIA_APPLICATION_ID"),
                APIKey("YOUR_ALGOLIA_API_KEY"),
                // client engine that reuses the given okHttpClient
                engine = HttpClient(OkHttp) { engine { preconfigured = okHttpClient } }.engine,
                // installs the plugin with a filter that accepts no request
                httpClientConfig = { clientConfig -> clientConfig.install(Logging) { filter { false } } }
            )
        )
    }
}
