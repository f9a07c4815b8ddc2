/*
 * Routes to cookbook screens from the current activity. A cookbook's detail is swapped in as a
 * fragment. The edit and chooser screens start as activities, launched for a result when a request
 * code is given and plainly otherwise. Nothing happens when no activity is current.
 */
package com.solrilia.kitchenstories.feature.cookbooks.navigation

import android.content.Intent
import android.os.Bundle
import com.solrilia.kitchenstories.feature.common.FragmentTag
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.cookbooks.presentation.choosecookbook.ChooseCookbookType
import com.solrilia.kitchenstories.feature.cookbooks.ui.choosecookbook.ChooseCookbookActivity
import com.solrilia.kitchenstories.feature.cookbooks.ui.edit.EditCookbookActivity
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem
import com.solrilia.kitchenstories.ultron.model.user.Cookbook

interface CookbooksNavigator : NavigatorMethods {
    fun showCookbookDetail(cookbook: Cookbook) {
        currentActivity?.let {
            // The cookbook is parcelled under the same key that the edit screen's intent uses.
            it.changeFragment(FragmentTag.FRAGMENT_COOKBOOK_DETAIL_TAG, Bundle(1).apply { putParcelable("EXTRA_COOKBOOK", cookbook) }, true)
        }
    }

    fun showEditCookbook(cookbook: Cookbook?, item: BaseFeedItem?, requestCode: Int?) {
        currentActivity?.let {
            val addIntent = Intent(it, EditCookbookActivity::class.java)
            addIntent.putExtra("extra_feed_item", item)
            addIntent.putExtra("EXTRA_COOKBOOK", cookbook)
            requestCode?.let { code ->
                addIntent.putExtra("EXTRA_STARTED_FOR_RESULT", true)
                it.startActivityForResult(addIntent, code)
            } ?: it.startActivity(addIntent)
        }
    }

    fun showChooseCookbook(
        feedItem: BaseFeedItem,
        openFrom: String,
        moveFromCookbookId: String?,
        requestCode: Int?
    ) {
        currentActivity?.let {
            val chooseIntent = Intent(it, ChooseCookbookActivity::class.java)
            chooseIntent.putExtra(
                "extra_chooser_type",
                moveFromCookbookId?.let { ChooseCookbookType.TYPE_MOVE_TO_COOKBOOK } ?: ChooseCookbookType.TYPE_SAVE_TO_COOKBOOK
            )
            chooseIntent.putExtra("extra_open_from", openFrom)
            chooseIntent.putExtra("extra_feed_item", feedItem)
            chooseIntent.putExtra("extra_move_from_cookbook_id", moveFromCookbookId)
            // As in showEditCookbook, a null request code falls through to a plain start.
            requestCode?.let { code -> it.startActivityForResult(chooseIntent, code) } ?: it.startActivity(
                chooseIntent
            )
        }
    }
}
