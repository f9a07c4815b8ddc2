/*
 * Sends the query through AlgoliaIndexWrapper.search without request options. It builds an
 * AlgoliaUtensilPage from the response: the hits are deserialized with the utensil serializer,
 * followed by page, nbHits and nbPages in that constructor order.
 */
package com.solrilia.kitchenstories.datasource.algolia

import com.solrilia.kitchenstories.datasource.algolia.model.utensils.AlgoliaUtensil
import com.solrilia.kitchenstories.datasource.algolia.model.utensils.AlgoliaUtensilPage
import com.algolia.search.model.search.Query

internal suspend fun AlgoliaIndexWrapper.searchForUtensils(
    query: Query,
): AlgoliaUtensilPage {
    // Page number and counts come from the response, as for recipe videos.
    return this.search(query).run {
        AlgoliaUtensilPage(
            AlgoliaParsingExtensionsKt.deserializeHits(hits, AlgoliaUtensil.serializer()),
            page,
            nbHits,
            nbPages
        )
    }
}
