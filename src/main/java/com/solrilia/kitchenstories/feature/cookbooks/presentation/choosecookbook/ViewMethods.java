/*
 * Display operations the choose-cookbook presenter calls on its view. They cover the item header,
 * the loading, error and data states of the cookbook list, and the progress, success, error and
 * message states of a save.
 */
package com.solrilia.kitchenstories.feature.cookbooks.presentation.choosecookbook;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;

import java.util.List;

public interface ViewMethods extends BaseViewMethods {

    void showFeedItemHeader(FeedItem item, String title, boolean highlightNewCookbook);

    void showCookbooksLoading();

    /**
     * errorStringRes is a string resource id obtained from UltronErrorHelper.
     */
    void showCookbooksError(int errorStringRes);

    void showCookbooks(List<Cookbook> cookbooks);

    void showSaveInProgress();

    void hideSaveInProgress();

    void showSaveSucceeded();

    void showSaveError(int errorStringRes);

    void showSavedMessage(String message);

} // end ViewMethods
