/*
 * Dagger factory for the stateless matcher: the factory itself is one lazily created instance held
 * in InstanceHolder, while get returns a new matcher on every call.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit;

import dagger.internal.Factory;

public final class IngredientSuggestionNameMatcher_Factory implements Factory<IngredientSuggestionNameMatcher> {
   public static IngredientSuggestionNameMatcher_Factory create() {
      return InstanceHolder.INSTANCE;
   }

   public static IngredientSuggestionNameMatcher newInstance() {
      return new IngredientSuggestionNameMatcher();
   }

   @Override
   public IngredientSuggestionNameMatcher get() {
      return newInstance();
   }

   /**
    * The holder class delays creating the shared factory until create is first called.
    */
   private static final class InstanceHolder {
      private static final IngredientSuggestionNameMatcher_Factory INSTANCE = new IngredientSuggestionNameMatcher_Factory();
   }
}
