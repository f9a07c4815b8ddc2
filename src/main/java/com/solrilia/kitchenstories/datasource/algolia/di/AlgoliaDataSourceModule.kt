package com.solrilia.kitchenstories.datasource.algolia.di

import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import unnamed.c00
import unnamed.g71
import unnamed.l52
import unnamed.o52
import unnamed.vp1
import unnamed.vr
import unnamed.xr

abstract class AlgoliaDataSourceModule {

    companion object {

        /**
         * Every argument is positional and unnamed. Adding or reordering one shifts all later
         * values, and the mask must change with them, since it marks which arguments take
         * defaults.
         */
        fun provideAlgoliaClient(okHttpClient: o52): vr = xr.a(
            c00.b(
                ApplicationID("YOUR_ALGOLIA_APPLICATION_ID"),
                APIKey("YOUR_ALGOLIA_API_KEY"),
                0L,
                0L,
                null,
                null,
                null,
                // client engine that reuses the given okHttpClient
                g71.b(l52.a) { config ->
                    config.b { engine -> engine.g(okHttpClient) }
                }.n(),
                // installs the plugin with a filter that accepts no request
                { clientConfig -> clientConfig.i(vp1.f) { plugin -> plugin.a { false } } },
                null,
                // bit mask of the arguments left at their default values
                636,
                null
            )
        )
    }
}
