package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit;

import com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions.SuggestionNameMatcher;
import com.solrilia.kitchenstories.repository.common.model.ingredient.Ingredient;

import java.util.Iterator;
import java.util.List;

import unnamed.ef1;
import unnamed.m93;

/**
 * Matches typed text to an ingredient suggestion; the singular name is used for display.
 */
public final class IngredientSuggestionNameMatcher implements SuggestionNameMatcher {
   @Override
   public String nameOf(Object suggestion) {
      // Casts without a check, so anything other than an Ingredient throws ClassCastException.
      return this.nameOf((Ingredient)suggestion);
   }

   public String nameOf(Ingredient suggestion) {
      ef1.f(suggestion, "suggestion");
      return suggestion.getName().getSingular();
   }

   /**
    * Returns the first suggestion whose singular or plural name matches, so list order decides
    * between duplicates. Returns null when suggestions is null or empty, or when nothing matches.
    */
   public Ingredient match(String name, List<Ingredient> suggestions) {
      ef1.f(name, "name");
      Ingredient result;
      if (suggestions == null) {
         result = null;
      } else {
         Iterator<Ingredient> iterator = suggestions.iterator();

         Object candidate;
         while(true) {
            boolean matches;
            if (iterator.hasNext()) {
               candidate = iterator.next();
               Ingredient ingredient = (Ingredient)candidate;
               // case-insensitive match against either name form
               if (!m93.u(ingredient.getName().getSingular(), name, true) && !m93.u(ingredient.getName().getPlural(), name, true)) {
                  matches = false;
               } else {
                  matches = true;
               }

               if (!matches) {
                  continue;
               }
            } else {
               candidate = null;
            }

            result = (Ingredient)candidate;
            break;
         }
      }

      return result;
   }
}
