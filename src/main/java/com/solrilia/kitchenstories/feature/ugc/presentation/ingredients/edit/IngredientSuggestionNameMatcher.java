/*
 * Connects typed ingredient names to search suggestions: nameOf gives the default name shown for a
 * suggestion, and match finds the suggestion a typed name refers to.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit;

import com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions.SuggestionNameMatcher;
import com.solrilia.kitchenstories.repository.common.model.ingredient.Ingredient;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class IngredientSuggestionNameMatcher implements SuggestionNameMatcher<Ingredient> {
   @Override
   public String nameOf(Ingredient suggestion) {
      Intrinsics.checkNotNullParameter(suggestion, "suggestion");
      return suggestion.getName().getDefault();
   }

   /**
    * Returns the first suggestion whose default or plural name equals the input; for input
    * "Tomatoes", an ingredient with plural "tomatoes" matches even if its default name is
    * "Tomato". A null list or no match gives null, and list order decides which of several matches
    * wins.
    */
   @Override
   public Ingredient match(String name, List<? extends Ingredient> suggestions) {
      Intrinsics.checkNotNullParameter(name, "name");
      Ingredient result;
      if (suggestions == null) {
         result = null;
      } else {
         Iterator<? extends Ingredient> iterator = suggestions.iterator();

         Object candidate;
         while(true) {
            boolean matches;
            if (iterator.hasNext()) {
               candidate = iterator.next();
               Ingredient ingredient = (Ingredient)candidate;
               // case-insensitive match against either name form
               if (!StringsKt.equals(ingredient.getName().getDefault(), name, true) && !StringsKt.equals(ingredient.getName().getPlural(), name, true)) {
                  matches = false;
               } else {
                  matches = true;
               }

               if (!matches) {
                  continue;
               }
            } else {
               // Once the iterator is exhausted, candidate is null and the loop ends with that as
               // the no-match result.
               candidate = null;
            }

            result = (Ingredient)candidate;
            break;
         }
      }

      return result;
   }
}
