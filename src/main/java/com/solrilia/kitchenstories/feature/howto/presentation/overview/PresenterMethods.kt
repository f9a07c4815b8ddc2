/*
 * Declares the how-to overview presenter contract. It joins the horizontal-scroll, how-to and
 * recycler presenter contracts and adds per-row lookups.
 */
package com.solrilia.kitchenstories.feature.howto.presentation.overview

import com.solrilia.kitchenstories.base.util.android.ActivityData
import com.solrilia.kitchenstories.feature.common.presentation.horizontalscroll.HorizontalScrollContainerPresenterMethods
import com.solrilia.kitchenstories.feature.common.presentation.howto.HowToBasePresenterMethods
import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.BaseRecyclerViewContract
import com.solrilia.kitchenstories.ultron.model.video.Video

interface PresenterMethods : HorizontalScrollContainerPresenterMethods, HowToBasePresenterMethods, BaseRecyclerViewContract.BaseRecyclerPresenterMethods {
    /**
     * The shown presenter returns at most seven videos of a row's page, or null when not loaded.
     */
    fun getItem(position: Int): List<Video>?
    fun setSingleVideoToBeLoaded(activityData: ActivityData)
    /**
     * Yields a title string resource id, or 0 when none.
     */
    fun getHowToTypeNameForPosition(position: Int): Int
}
