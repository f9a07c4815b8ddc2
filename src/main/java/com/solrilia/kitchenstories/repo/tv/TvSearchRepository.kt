/*
 * Creates a page loader per search term that queries the recipe articles index on Algolia with an
 * empty filter string, 50 videos per page, converting hits to domain videos.
 */
package com.solrilia.kitchenstories.repo.tv

import com.solrilia.kitchenstories.datasource.algolia.AlgoliaDataSourceApi
import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.repository.common.model.video.toDomainModel
import com.solrilia.kitchenstories.repository.common.util.pageloader.LoadedPageData
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoader
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi

/**
 * Internal implementation of TvSearchRepositoryApi.
 * Searches recipe videos on Algolia with the same settings for every page.
 */
internal class TvSearchRepository(
    private val algoliaDataSource: AlgoliaDataSourceApi
) : TvSearchRepositoryApi {

    /**
     * Each call builds a new PageLoader, so separate searches never share one. More pages are
     * reported while pageIndex < pageCount - 1; for example, with 2 pages only page 0 reports
     * more.
     */
    override fun searchForRecipeVideos(searchTerm: String): PageLoaderApi<Video> =
        PageLoader { pageIndex ->
            algoliaDataSource.searchForRecipeVideos(
                searchTerm,
                "",
                SearchIndexType.KS_ARTICLES_RECIPES,
                50,
                pageIndex
            ).map { page ->
                LoadedPageData(
                    page.data.map { it.toDomainModel() },
                    pageIndex < page.pageCount - 1
                )
            }
        }

}
