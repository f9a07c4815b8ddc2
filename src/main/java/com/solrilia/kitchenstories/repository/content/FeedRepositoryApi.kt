/*
 * Declares feed access: getFeed streams Resource-wrapped feed modules, forceUpdateFeed asks for a
 * refresh and returns nothing, and polls have their own result stream plus selectPollOption.
 */
package com.solrilia.kitchenstories.repository.content

import com.solrilia.kitchenstories.common.model.Resource
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModule
import com.solrilia.kitchenstories.repository.common.model.feed.PollOption

import io.reactivex.Observable

interface FeedRepositoryApi {
    fun getFeed(): Observable<Resource<List<FeedModule>>>

    fun forceUpdateFeed()

    fun getPollResult(): Observable<PollResult>

    fun selectPollOption(option: PollOption)
}
