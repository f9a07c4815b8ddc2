package com.solrilia.kitchenstories.datasource.algolia.di

import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.configuration.ConfigurationSearch
import io.ktor.client.HttpClientKt
import io.ktor.client.engine.okhttp.OkHttp
import okhttp3.OkHttpClient
import io.ktor.client.features.logging.Logging
import com.algolia.search.client.ClientSearch

abstract class AlgoliaDataSourceModule {

    companion object {

        /**
         * Every argument is positional and unnamed. Adding or reordering one shifts all later
         * values, and the mask must change with them, since it marks which arguments take
         * defaults.
         */
        fun provideAlgoliaClient(okHttpClient: OkHttpClient): ClientSearch = ClientSearch.ClientSearch(
            ConfigurationSearch.ConfigurationSearch$default(
                ApplicationID("YOUR_ALGOLIA_APPLICATION_ID"),
                APIKey("YOUR_ALGOLIA_API_KEY"),
                0L,
                0L,
                null,
                null,
                null,
                // client engine that reuses the given okHttpClient
                HttpClientKt.HttpClient(OkHttp.INSTANCE) { config ->
                    config.b { engine -> engine.g(okHttpClient) }
                }.n(),
                // installs the plugin with a filter that accepts no request
                { clientConfig -> clientConfig.i(Logging.Feature) { plugin -> plugin.a { false } } },
                null,
                // bit mask of the arguments left at their default values
                636,
                null
            )
        )
    }
}
