/*
 * Pairs a section title with a search request and exposes a page loader that fetches the request's
 * recipe videos from the Algolia data source, 60 per page, converting each hit to a domain Video.
 * Equality and hashing cover only the title and the request, so sections built from the same
 * inputs compare equal whatever their data source or loader.
 */
package com.solrilia.kitchenstories.repo.tv

import com.solrilia.kitchenstories.datasource.algolia.AlgoliaDataSourceApi
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.repository.common.model.video.toDomainModel
import com.solrilia.kitchenstories.repository.common.util.pageloader.LoadedPageData
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoader
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi

/**
 * Internal implementation of PageableVideoSectionApi.
 * Loads videos in pages from Algolia.
 */
internal class PageableVideoSection(
    override val sectionTitle: String,
    val searchRequest: SearchRequest,
    private val algoliaDataSource: AlgoliaDataSourceApi
) : PageableVideoSectionApi {

    /**
     * A page reports more pages while pageIndex < pageCount - 1. With pageCount 3, pages 0 and 1
     * report more and page 2 does not; with pageCount 0, page 0 reports none.
     */
    override val pageLoader: PageLoaderApi<Video> = PageLoader { pageIndex ->
        algoliaDataSource.searchForRecipeVideos(
            searchRequest.searchTerm,
            searchRequest.searchFilters,
            searchRequest.searchIndex,
            60,
            pageIndex
        ).map { page ->
            LoadedPageData(
                page.data.map { it.toDomainModel() },
                pageIndex < page.pageCount - 1
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is PageableVideoSection) return false
        return sectionTitle == other.sectionTitle && searchRequest == other.searchRequest
    }

    override fun hashCode(): Int {
        var result = sectionTitle.hashCode()
        result = 31 * result + searchRequest.hashCode()
        return result
    }
}
