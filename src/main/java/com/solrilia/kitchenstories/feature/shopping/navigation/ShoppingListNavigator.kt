/*
 * Lets NavigatorMethods implementers open a shopping list's detail by asking the host activity to
 * switch to the detail fragment. The list is passed as a parcelable under EXTRA_SHOPPING_LIST, and
 * nothing happens without an activity.
 */
package com.solrilia.kitchenstories.feature.shopping.navigation

import android.os.Bundle

import com.solrilia.kitchenstories.feature.common.FragmentTag
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.repository.common.model.shopping.MiniUnifiedShoppingList

interface ShoppingListNavigator : NavigatorMethods {

    fun showShoppingListDetail(item: MiniUnifiedShoppingList) {
        getActivity()?.let {
            it.changeFragment(FragmentTag.FRAGMENT_SHOPPING_LIST_DETAIL_TAG, Bundle(1).apply {
                putParcelable("EXTRA_SHOPPING_LIST", item)
            }, true)
        }
    }
}
