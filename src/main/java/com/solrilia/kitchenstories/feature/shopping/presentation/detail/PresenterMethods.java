/*
 * Contract the detail screen calls into. loadShoppingList runs first; refreshView, sharing,
 * deleting, checking ingredients and opening the recipe follow. getShoppingList exposes the cached
 * list, which may be null.
 */
package com.solrilia.kitchenstories.feature.shopping.presentation.detail;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.repository.common.model.sqlite.SqlIngredient;

public interface PresenterMethods extends BasePresenterMethods {
   void loadShoppingList();

   void refreshView();

   void shareShoppingList();

   void deleteShoppingList();

   void setIngredientChecked(SqlIngredient ingredient, boolean checked);

   UnifiedShoppingList getShoppingList();

   void openRecipe();
}
