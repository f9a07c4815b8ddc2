/*
 * Contract the presenter drives to render recipe tiles, loading, paging, empty and error states,
 * and delete progress, results and options.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.userrecipes;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItem;

import java.util.List;

public interface ViewMethods extends BaseViewMethods {
   void showDeleteProgress();

   void showRecipeOptions();

   void showDeleteSuccess();

   void showSubmittedMessage();

   void showEmptyState();

   void showErrorToast(int msgResId);

   /**
    * The presenter passes replaceContent true only when no recipe data is loaded.
    */
   void showErrorState(int msgResId, boolean replaceContent);

   void hideProgress();

   void showLoading();

   void showPagingLoading();

   /**
    * The presenter passes scrollToTop false while a refresh is running.
    */
   void showRecipes(List<? extends FeedItemListItem> items, boolean scrollToTop);
}
