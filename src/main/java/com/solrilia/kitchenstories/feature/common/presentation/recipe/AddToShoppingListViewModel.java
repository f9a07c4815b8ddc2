/*
 * A stateless singleton whose callers use INSTANCE, since the private constructor allows no
 * further instances.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe;

public final class AddToShoppingListViewModel {
   public static final AddToShoppingListViewModel INSTANCE = new AddToShoppingListViewModel();

   private AddToShoppingListViewModel() {
   }
}
