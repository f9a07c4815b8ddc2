/*
 * Declares navigation calls for choosing a cookbook for a feed item and for editing a cookbook.
 * Both the cookbook and the starting item may be left null.
 */
package com.solrilia.kitchenstories.feature.common.navigation.feature

import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem
import com.solrilia.kitchenstories.ultron.model.user.Cookbook

interface CookbooksNavigatorMethods {
    fun showChooseCookbook(item: BaseFeedItem, title: String, subTitle: String? = null, pickMode: Int? = null)
    fun showEditCookbook(cookBook: Cookbook? = null, startWithItem: BaseFeedItem? = null, pickMode: Int? = null)
}
