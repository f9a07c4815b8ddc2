/*
 * Contract the category view calls on its presenter. Besides the shared how-to and paging methods,
 * it reads one video per row, returning null when there is none, and seeds the list with a first
 * page.
 */
package com.solrilia.kitchenstories.feature.howto.presentation.category

import com.solrilia.kitchenstories.feature.common.presentation.howto.HowToBasePresenterMethods
import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.BaseRecyclerViewContract
import com.solrilia.kitchenstories.ultron.model.video.Video
import com.solrilia.kitchenstories.ultron.model.video.VideoPage

interface PresenterMethods : HowToBasePresenterMethods, BaseRecyclerViewContract.BaseRecyclerPresenterMethods {
    fun getItem(position: Int): Video?
    fun setFirstPage(firstPage: VideoPage)
}
