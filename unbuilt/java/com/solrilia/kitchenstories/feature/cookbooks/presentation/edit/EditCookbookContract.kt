/*
 * Contract for the edit-cookbook screen: the view hands data to the presenter and asks it to save,
 * and the presenter drives the progress dialog, the title error and closing.
 */
package com.solrilia.kitchenstories.feature.cookbooks.presentation.edit

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook

interface PresenterMethods {
    val isCreateMode: Boolean
    fun setData(cookbook: Cookbook?, feedItem: FeedItem?)
    fun saveCookbook(title: String)
    fun trackDeleteButtonClick()
}

interface ViewMethods {
    fun closeActivity(newCookbookSaved: Boolean, cookbookTitle: String, messageResId: Int)
    fun displayProgressDialog()
    fun dismissProgressDialog()
    fun showTitleMissingError()
}
