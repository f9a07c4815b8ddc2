/*
 * Hides where the Algolia search Client comes from behind a single property.
 */
package com.solrilia.kitchenstories.repo.search

import com.algolia.search.saas.Client

interface AlgoliaClientProviderApi {
    val algoliaClient: Client
}
