/*
 * Exposes an ingredient list whose view models and servings label follow a LiveData of
 * userServings. Both are derived from that source with Transformations.map. One builds a
 * RecipeIngredientViewModel per ingredient for each emitted value, and the other formats a plural
 * label from the recipe's serving type. Next to them are two flags: a lazy one for whether any
 * ingredient has an amount, and one fixed at construction for whether the recipe's serving amount
 * is positive. Equality covers only the ingredients and the recipe servings.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import androidx.lifecycle.LiveData;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.common.util.FractionHelper;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeIngredient;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeServings;
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeServingsType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import androidx.lifecycle.Transformations;
import androidx.arch.core.util.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.jvm.functions.Function0;

public final class DynamicRecipeIngredientListViewModel {
   private final List<RecipeIngredient> ingredients;
   private final RecipeServings recipeServings;
   private final ResourceProviderApi resourceProvider;
   private final LiveData<String> servingsLabel;
   private final LiveData<List<RecipeIngredientViewModel>> ingredientViewModels;
   private final Lazy hasAnyAmountsState$delegate;
   private final boolean hasServings;

   public DynamicRecipeIngredientListViewModel(List<RecipeIngredient> ingredients, RecipeServings recipeServings, LiveData<Float> userServings, ResourceProviderApi resourceProvider) {
      Intrinsics.checkNotNullParameter(ingredients, "ingredients");
      Intrinsics.checkNotNullParameter(recipeServings, "recipeServings");
      Intrinsics.checkNotNullParameter(userServings, "userServings");
      Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
      this.ingredients = ingredients;
      this.recipeServings = recipeServings;
      this.resourceProvider = resourceProvider;
      // Both LiveData fields are derived from userServings through Transformations.map. One maps servings to the
      // label, the other to the ingredient view models.
      Function servingsLabelFunction = new Function() {
         @Override
         public final Object apply(Object input) {
            // The input is cast to Number and unboxed, so each value userServings emits must be
            // non-null; the float is boxed again on the way into formatServingsLabel.
            float servings = ((Number)input).floatValue();
            return formatServingsLabel(servings);
         }
      };
      // Transformations.map runs the function only while the resulting LiveData has an active
      // observer, and then again for each new value from userServings.
      LiveData servingsLabelData = Transformations.map(userServings, servingsLabelFunction);
      Intrinsics.checkNotNullExpressionValue(servingsLabelData, "Transformations.map(this) { transform(it) }");
      this.servingsLabel = servingsLabelData;
      Function ingredientViewModelsFunction = new Function() {
         @Override
         public final Object apply(Object input) {
            float servings = ((Number)input).floatValue();
            return buildIngredientViewModels(servings);
         }
      };
      // The list is built afresh for each emitted value, so observers receive a new list rather
      // than an updated one.
      LiveData ingredientViewModelsData = Transformations.map(userServings, ingredientViewModelsFunction);
      Intrinsics.checkNotNullExpressionValue(ingredientViewModelsData, "Transformations.map(this) { transform(it) }");
      this.ingredientViewModels = ingredientViewModelsData;
      // Computed on the first call to hasAnyIngredientsWithAmounts, and the answer is cached after
      // that.
      this.hasAnyAmountsState$delegate = LazyKt.lazy(new Function0<Boolean>() {
         @Override
         public final Boolean invoke() {
            Iterable<RecipeIngredient> ingredientList = DynamicRecipeIngredientListViewModel.this.ingredients;
            // An empty collection answers false at once, without creating an iterator.
            if (ingredientList instanceof Collection && ((Collection)ingredientList).isEmpty()) {
               return false;
            }

            Iterator<RecipeIngredient> iterator = ingredientList.iterator();
            // The loop pulls ingredients until one has a non-null amount, which returns true, or
            // until the iterator runs out, which returns false. For example, amounts null, null,
            // 200 give true on the third element.
            do {
               if (!iterator.hasNext()) {
                  return false;
               }
            } while (iterator.next().getAmount() == null);

            return true;
         }
      });
      // Read once here, so an amount of 0 or below makes hasServingsValue false for the life of
      // the instance.
      this.hasServings = this.recipeServings.getAmount() > 0;
   }

   /**
    * Maps each ingredient, in order, to a view model. With null servings the extension runs with
    * its defaults; otherwise it receives both the recipe's base amount and the current servings.
    */
   private final List<RecipeIngredientViewModel> buildIngredientViewModels(Float currentServings) {
      Iterable<RecipeIngredient> ingredientList = this.ingredients;
      // collectionSizeOrDefault gives the size for a Collection and 10 otherwise, used only as the
      // initial capacity.
      ArrayList<RecipeIngredientViewModel> viewModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ingredientList, 10));
      Iterator<RecipeIngredient> iterator = ingredientList.iterator();

      while (iterator.hasNext()) {
         RecipeIngredient ingredient = iterator.next();
         // mask 3 leaves the two optional parameters at their defaults
         RecipeIngredientViewModel viewModel = currentServings == null ? RecipeIngredientViewModelKt.toRecipeIngredientViewModel$default(ingredient, null, null, 3, null) : RecipeIngredientViewModelKt.toRecipeIngredientViewModel(ingredient, this.recipeServings.getAmount(), currentServings);
         viewModels.add(viewModel);
      }

      return viewModels;
   }

   private final String formatServingsLabel(Float currentServings) {
      int pluralRes;
      RecipeServingsType type = this.recipeServings.getType();
      // portion uses R.plurals.b and piece uses R.plurals.a; any other type throws
      // NoWhenBranchMatchedException before a label is built.
      switch (type) {
      case portion:
         pluralRes = R.plurals.b;
         break;
      case piece:
         pluralRes = R.plurals.a;
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      String label;
      // Null servings fall back to the recipe's own amount. Servings of 1 or more use the count
      // from MathKt.roundToInt. Below 1, for example 0.5, the quantity is fixed at 1 and the value is shown
      // through FractionHelper.formatFloat.
      if (currentServings == null) {
         label = this.resourceProvider.getQuantityStringByCount(pluralRes, this.recipeServings.getAmount());
      } else if (currentServings >= 1.0F) {
         // For example, 2.6 servings rounds to 3, and exactly 1.0 stays in this branch and counts
         // as 1.
         label = this.resourceProvider.getQuantityStringByCount(pluralRes, MathKt.roundToInt(currentServings.floatValue()));
      } else {
         label = this.resourceProvider.getQuantityString(pluralRes, 1, FractionHelper.formatFloat(currentServings.floatValue()));
      }

      return label;
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof DynamicRecipeIngredientListViewModel) {
         List<RecipeIngredient> ingredientList = this.ingredients;
         DynamicRecipeIngredientListViewModel model = (DynamicRecipeIngredientListViewModel)other;
         // userServings and resourceProvider are not compared, so instances over the same data but
         // fed by different LiveData sources are equal; hashCode uses the same two fields.
         if (Intrinsics.areEqual(ingredientList, model.ingredients) && Intrinsics.areEqual(this.recipeServings, model.recipeServings)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Returns the same derived LiveData on each call, so observers of one instance share a single
    * mapping.
    */
   public final LiveData<List<RecipeIngredientViewModel>> getIngredientViewModels() {
      return this.ingredientViewModels;
   }

   public final LiveData<String> getServingsLabel() {
      return this.servingsLabel;
   }

   public final boolean hasAnyIngredientsWithAmounts() {
      return (Boolean)this.hasAnyAmountsState$delegate.getValue();
   }

   @Override
   public int hashCode() {
      return this.ingredients.hashCode() * 31 + this.recipeServings.hashCode();
   }

   public final boolean hasServingsValue() {
      return this.hasServings;
   }
}
