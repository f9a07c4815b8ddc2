package com.solrilia.kitchenstories.service.api;

import com.solrilia.kitchenstories.model.sqlite.Ingredient;
import com.solrilia.kitchenstories.service.base.CustomService;
import com.solrilia.kitchenstories.ultron.model.recipe.FeedIngredient;

public interface UtilityService extends CustomService {
   boolean hasPlayServices();

   void startTimer(long millis);

   void stopTimer();

   /**
    * Label variants take the portion count and a scale factor; the Ingredient overload takes
    * neither.
    */
   String getCalculatedLabelFor(FeedIngredient ingredient, int portionCount, float scale);

   String getCalculatedLabelFor(Ingredient ingredient);

   /** The older recipe's label: its amount for the current servings and its unit. */
   String getCalculatedLabelFor(com.solrilia.kitchenstories.model.Ingredient ingredient, int initialServings, float currentServings);

   String getAmountString(FeedIngredient ingredient, int portionCount, float scale);

   String getUnitString(FeedIngredient ingredient, int portionCount, float scale);

   /** The plural name of a singular unit, or null where both are spelled alike or it is unknown. */
   String transformUnitFromSingularToPlural(String singularUnit);

   /** Hands the playable address of a video link to the player as a sticky VideoUrlResolvedEvent. */
   void resolveVideoUrl(String url, String deviceClass);
}
