package com.solrilia.kitchenstories.repo.tv

import com.solrilia.kitchenstories.common.model.ListResource

import io.reactivex.Flowable

/**
 * Same type as the result of loadVideoSections.
 */
typealias VideoSectionsResource = ListResource<PageableVideoSectionApi>

/**
 * Repository for the TV video feed.
 * Provides sections of paginated videos.
 */
interface TvFeedRepositoryApi {
    // Repeated calls may return the same cached stream.
    fun loadVideoSections(): Flowable<ListResource<PageableVideoSectionApi>>
}
