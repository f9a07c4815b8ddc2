/*
 * Stand-in for the Algolia Kotlin client's configuration: credentials, the HTTP engine and client
 * set-up the app hands over, and the host. The host is "https://<application id>-dsn.algolia.net"
 * unless the system property "algolia.host" names another (the local stand-in server in tests and
 * the start command).
 */
package com.algolia.search.configuration

import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine

class ConfigurationSearch(
    val applicationID: ApplicationID,
    val apiKey: APIKey,
    val engine: HttpClientEngine? = null,
    val httpClientConfig: ((HttpClientConfig<*>) -> Unit)? = null,
    val host: String = System.getProperty("algolia.host") ?: "https://${applicationID.raw}-dsn.algolia.net",
)
