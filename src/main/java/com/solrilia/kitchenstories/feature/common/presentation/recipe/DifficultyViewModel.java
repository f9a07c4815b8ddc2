package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.extension.RecipeExtensions;
import com.solrilia.kitchenstories.ultron.model.recipe.Difficulty;

import kotlin.NoWhenBranchMatchedException;

import unnamed.ef1;
import unnamed.hl1;
import unnamed.ll1;
import unnamed.zy0;

/**
 * Equality and hash depend only on the difficulty constant.
 */
public final class DifficultyViewModel {
   private final Difficulty difficulty;
   private final ResourceProviderApi resourceProvider;
   private final hl1 formattedDifficulty$delegate;

   public DifficultyViewModel(Difficulty difficulty, ResourceProviderApi resourceProvider) {
      ef1.f(difficulty, "difficulty");
      ef1.f(resourceProvider, "resourceProvider");
      this.difficulty = difficulty;
      this.resourceProvider = resourceProvider;
      // The formatted text is the level label, a space, then the matching icon.
      this.formattedDifficulty$delegate = ll1.a(new zy0<String>() {
         @Override
         public final String b() {
            String formatted;
            switch (DifficultyViewModel.this.getDifficulty()) {
            case easy:
               formatted = DifficultyViewModel.this.resourceProvider.getString(R.string.q) + ' ' + RecipeExtensions.getEasyIcon();
               break;
            case medium:
               formatted = DifficultyViewModel.this.resourceProvider.getString(R.string.s) + ' ' + RecipeExtensions.getMediumIcon();
               break;
            case hard:
               formatted = DifficultyViewModel.this.resourceProvider.getString(R.string.r) + ' ' + RecipeExtensions.getHardIcon();
               break;
            // Any constant other than easy, medium or hard throws NoWhenBranchMatchedException
            // when the text is built.
            default:
               throw new NoWhenBranchMatchedException();
            }

            return formatted;
         }
      });
   }

   public final Difficulty getDifficulty() {
      return this.difficulty;
   }

   public final String getFormattedDifficulty() {
      return (String)this.formattedDifficulty$delegate.getValue();
   }

   @Override
   public boolean equals(Object other) {
      boolean isEqual;
      if (other instanceof DifficultyViewModel && this.difficulty == ((DifficultyViewModel)other).difficulty) {
         isEqual = true;
      } else {
         isEqual = false;
      }

      return isEqual;
   }

   @Override
   public int hashCode() {
      return this.difficulty.hashCode();
   }
}
