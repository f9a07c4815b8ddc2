package com.solrilia.kitchenstories.repo.tv

import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi

/**
 * Repository for TV video search.
 * Returns a new PageLoader configured for the search term.
 */
interface TvSearchRepositoryApi {
    /**
     * Loaders are never shared between calls, even for the same search term.
     */
    fun searchForRecipeVideos(searchTerm: String): PageLoaderApi<Video>
}
