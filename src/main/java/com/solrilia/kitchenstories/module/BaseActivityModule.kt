/*
 * Provides the activity-bound objects for BaseActivityComponent. The activity passed to the
 * constructor feeds the share manager and the fragment dispatcher. The HtmlFormatter is built from
 * UtilityService and then passed into the ShareManager.
 */
package com.solrilia.kitchenstories.module

import android.app.Activity
import android.support.v7.app.AppCompatActivity

import com.solrilia.kitchenstories.service.api.UtilityService
import com.solrilia.kitchenstories.ui.FragmentDispatcher
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager
import com.solrilia.kitchenstories.ui.util.sharing.ShareManagerImpl
import com.solrilia.kitchenstories.ui.util.sharing.formatter.HtmlFormatter

import dagger.Module
import dagger.Provides

@Module
class BaseActivityModule(private val activity: Activity) {

    @Provides
    @BaseActivityScoped
    internal fun provideSharingHelper(formatter: HtmlFormatter): ShareManager {
        return ShareManagerImpl(activity, formatter)
    }

    @Provides
    @BaseActivityScoped
    internal fun provideHtmlFormatter(utilityService: UtilityService): HtmlFormatter {
        return HtmlFormatter(utilityService)
    }

    @BaseActivityScoped
    @Provides
    internal fun provideDispatcher(): FragmentDispatcher {
        // Requires the activity to be an AppCompatActivity; any other Activity fails here with a
        // ClassCastException when the dispatcher is first requested.
        val supportFragmentManager = (activity as AppCompatActivity).supportFragmentManager
        return FragmentDispatcher(supportFragmentManager)
    }
}
