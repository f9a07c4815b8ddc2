/*
 * Supplies an Algolia search Client built from the companion's app id and API key. Each read of
 * algoliaClient constructs a new Client.
 */
package com.solrilia.kitchenstories.repo.search

import com.algolia.search.saas.Client

internal class AlgoliaClientProvider : AlgoliaClientProviderApi {
    override val algoliaClient: Client
        get() = Client(ALGOLIA_APP_ID, ALGOLIA_API_KEY)

    private companion object {
        const val ALGOLIA_APP_ID = "YOUR_ALGOLIA_APP_ID"
        const val ALGOLIA_API_KEY = "YOUR_ALGOLIA_API_KEY"
    }
}
