/*
 * Searches the wrapped index, decodes each hit as an AlgoliaRecipeVideoResult and keeps only its
 * content's video, then wraps those videos in an AlgoliaVideoPage with the response's page, hit
 * count and page count.
 */
package com.solrilia.kitchenstories.datasource.algolia

import com.solrilia.kitchenstories.datasource.algolia.model.video.AlgoliaRecipeVideoResult
import com.solrilia.kitchenstories.datasource.algolia.model.video.AlgoliaVideoPage
import com.algolia.search.model.search.Query

internal suspend fun AlgoliaIndexWrapper.searchForRecipeVideos(
    query: Query,
): AlgoliaVideoPage {
    return this.search(query).run {
        val result = AlgoliaParsingExtensionsKt.deserializeHits(hits, AlgoliaRecipeVideoResult.serializer())
        AlgoliaVideoPage(
            result.map { it.content.video },
            page,
            nbHits,
            nbPages
        )
    }
}
