/*
 * Callbacks the presenter uses to switch the detail screen between list, empty, deleted and
 * nothing-to-share states.
 */
package com.solrilia.kitchenstories.feature.shopping.presentation.detail;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
   void showShoppingList();

   void showEmptyState();

   void showListDeleted();

   void showNothingToShare();
}
