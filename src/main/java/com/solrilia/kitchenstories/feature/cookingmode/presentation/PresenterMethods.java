/*
 * Contract the cooking mode view uses to reach its presenter. It combines the comment image, base,
 * state persisting and video autoplay contracts with calls for the recipe, pages, steps and
 * navigation.
 */
package com.solrilia.kitchenstories.feature.cookingmode.presentation;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.StatePersistingPresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterInteractionMethods;
import com.solrilia.kitchenstories.feature.common.presentation.comment.AddCommentImagePresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.Step;
import com.solrilia.kitchenstories.repository.common.model.video.Video;

public interface PresenterMethods extends AddCommentImagePresenterMethods, BasePresenterMethods, StatePersistingPresenterMethods, VideoAutoPlayPresenterInteractionMethods {
   public abstract float getTextScale();
   public abstract Recipe getRecipe();
   int getStepCount();
   void setLandscape(boolean landscape);
   Step getStep(int index);
   void navigateToStep(int index);
   void openVideoPlayer(Video video);
   void onStepSwiped(int index);
   void openStep(Step step);
   void closeCookingMode(boolean currentStepIsLast);
   void openRecipeStep(int index);
   final public class DefaultImpls {
      /**
       * Uses false when bit 0 of the mask is set, and the given value otherwise. A non-null
       * handler throws UnsupportedOperationException before any call is made.
       */
      public static void closeCookingMode$default(PresenterMethods presenter, boolean currentStepIsLast, int mask, Object handler) {
         if(handler != null) {
            StringBuilder message = new StringBuilder().append("Super calls with default arguments not supported in this target, function: ");
            throw new UnsupportedOperationException(message.append("closeCookingMode").toString());
         }
         boolean isLast = ((mask & 1) != 0) ? false : currentStepIsLast;
         presenter.closeCookingMode(isLast);
      }
   }
}
