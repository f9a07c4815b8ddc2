package com.solrilia.kitchenstories.repo.tv

import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi

/**
 * Represents a titled section of paginated videos.
 */
interface PageableVideoSectionApi {
    /**
     * Shown as the heading above the section's videos.
     */
    val sectionTitle: String
    /**
     * Loads this section's videos page by page.
     */
    val pageLoader: PageLoaderApi<Video>
}
