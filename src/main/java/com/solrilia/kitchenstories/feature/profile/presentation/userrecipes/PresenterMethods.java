/*
 * User actions the recipe list view forwards to its presenter: delete confirmation,
 * pull-to-refresh and loading the next page.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.userrecipes;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
   void confirmDelete(boolean confirmed);
   void refresh();
   void loadNextPage();
}
