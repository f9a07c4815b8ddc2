/*
 * Pairs a Difficulty constant with a text built lazily from a resource string, a space and an
 * emoji from RecipeExtensions, where the constant chooses both the resource and the emoji. The
 * text is produced on the first getFormattedDifficulty call and then cached. Equality and hashCode
 * depend only on the constant.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.extension.RecipeExtensions;
import com.solrilia.kitchenstories.ultron.model.recipe.Difficulty;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class DifficultyViewModel {
   private final Difficulty difficulty;
   private final ResourceProviderApi resourceProvider;
   private final Lazy formattedDifficulty$delegate;

   public DifficultyViewModel(Difficulty difficulty, ResourceProviderApi resourceProvider) {
      Intrinsics.checkNotNullParameter(difficulty, "difficulty");
      Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
      this.difficulty = difficulty;
      this.resourceProvider = resourceProvider;
      this.formattedDifficulty$delegate = LazyKt.lazy(new Function0<String>() {
         @Override
         public final String invoke() {
            String formatted;
            // easy, medium and hard map to R.string.q, R.string.s and R.string.r. Any other
            // constant reaches the default branch and throws NoWhenBranchMatchedException when the
            // text is first requested, not at construction.
            switch (DifficultyViewModel.this.getDifficulty()) {
            case easy:
               formatted = DifficultyViewModel.this.resourceProvider.getString(R.string.q) + ' ' + RecipeExtensions.getEasyEmoji();
               break;
            case medium:
               formatted = DifficultyViewModel.this.resourceProvider.getString(R.string.s) + ' ' + RecipeExtensions.getMediumEmoji();
               break;
            case hard:
               formatted = DifficultyViewModel.this.resourceProvider.getString(R.string.r) + ' ' + RecipeExtensions.getHardEmoji();
               break;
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
      // Enum constants are compared by identity and resourceProvider is ignored, so instances with
      // different providers still compare equal.
      if (other instanceof DifficultyViewModel && this.difficulty == ((DifficultyViewModel)other).difficulty) {
         isEqual = true;
      } else {
         isEqual = false;
      }

      return isEqual;
   }

   @Override
   public int hashCode() {
      // An enum's hashCode is its identity hash, so it stays stable only within one process run,
      // and it agrees with equals because both rest on the same constant.
      return this.difficulty.hashCode();
   }
}
