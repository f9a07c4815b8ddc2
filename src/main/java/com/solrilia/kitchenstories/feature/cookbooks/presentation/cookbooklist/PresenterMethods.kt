/*
 * Calls the cookbook list view makes on its presenter: looking up an item by position, opening the
 * edit or detail screens, and reporting whether the list is empty.
 */
package com.solrilia.kitchenstories.feature.cookbooks.presentation.cookbooklist

import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.BaseRecyclerViewContract
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook

interface PresenterMethods : BaseRecyclerViewContract.BaseRecyclerPresenterMethods {
    fun getCookbookAtPosition(position: Int): Cookbook?
    fun showEditCookbook()
    fun showCookbookDetails(cookbook: Cookbook)
    fun setCookbookListIsEmptyInActivity(isEmpty: Boolean)
}
