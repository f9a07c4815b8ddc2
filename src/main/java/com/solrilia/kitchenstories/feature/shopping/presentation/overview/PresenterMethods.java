/*
 * Declares what the shopping list overview's view may ask of its presenter: loading and reading
 * the lists, their count and selected index, selecting one, and refreshing the empty state.
 */
package com.solrilia.kitchenstories.feature.shopping.presentation.overview;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.shopping.MiniUnifiedShoppingList;

import java.util.List;

public interface PresenterMethods extends BasePresenterMethods {
   void loadShoppingLists();

   List<MiniUnifiedShoppingList> getShoppingLists();

   int getListCount();

   void selectShoppingList(int index);

   boolean hasExtraLists();

   int getSelectedIndex();

   void refreshEmptyState();
}
