/*
 * Opens the how-to category screen in the current activity. It hands over the category title as an
 * int and the first page of videos, which has already been loaded, so that screen can show it at
 * once.
 */
package com.solrilia.kitchenstories.feature.howto.navigation

import android.os.Bundle
import com.solrilia.kitchenstories.feature.common.FragmentTag
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.ultron.model.video.VideoPage

interface HowToNavigator: NavigatorMethods {

    fun showHowToCategory(categoryTitle: Int, videoPage: VideoPage) {
        getActivity()?.changeFragment(
            FragmentTag.FRAGMENT_HOW_TO_CATEGORY_TAG,
            Bundle(2).apply {
                putInt("EXTRA_CATEGORY_TITLE", categoryTitle)
                putParcelable("EXTRA_FIRST_PAGE", videoPage)
            },
            true
        )
    }
}
