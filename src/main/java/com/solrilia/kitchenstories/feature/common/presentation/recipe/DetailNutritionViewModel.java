/*
 * Formats four recipe figures once, at construction. Carbohydrate, fat and protein each become the
 * number, a space and a unit string from R.string.c0, while calories become a bare number. Values
 * below zero are first clamped to 0 by Math.max. Only the four resulting strings take part in
 * equality and hashCode.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;

import kotlin.jvm.internal.Intrinsics;

public final class DetailNutritionViewModel {
   private final String firstNutrient;
   private final String secondNutrient;
   private final String thirdNutrient;
   private final String energyValue;
   private final String unitLabel;

   public DetailNutritionViewModel(Recipe recipe, ResourceProviderApi resourceProvider) {
      Intrinsics.checkNotNullParameter(recipe, "recipe");
      Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
      // The unit is read once, before the builders, so all three nutrient strings share it.
      this.unitLabel = resourceProvider.getString(R.string.c0);
      int carbohydrate = Math.max(0, recipe.getCarbohydrate());
      StringBuilder firstBuilder = (new StringBuilder()).append(carbohydrate).append(' ');
      String unit = this.unitLabel;
      this.firstNutrient = firstBuilder.append(unit).toString();
      // For example, a fat value of -3 becomes 0, giving 0, a space and the unit text, while 12
      // gives 12, a space and the unit.
      int amount = Math.max(0, recipe.getFat());
      this.secondNutrient = (new StringBuilder()).append(amount).append(' ').append(this.unitLabel).toString();
      amount = Math.max(0, recipe.getProtein());
      this.thirdNutrient = (new StringBuilder()).append(amount).append(' ').append(this.unitLabel).toString();
      // Calories get no unit appended, unlike the three nutrients.
      this.energyValue = String.valueOf(Math.max(0, recipe.getCalories()));
   }

   public final String getEnergyValue() {
      return this.energyValue;
   }

   public final String getFirstNutrient() {
      return this.firstNutrient;
   }

   public final String getSecondNutrient() {
      return this.secondNutrient;
   }

   public final String getThirdNutrient() {
      return this.thirdNutrient;
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof DetailNutritionViewModel) {
         DetailNutritionViewModel model = (DetailNutritionViewModel)other;
         // unitLabel is not compared on its own because it is already part of each nutrient
         // string.
         if (Intrinsics.areEqual(this.firstNutrient, model.firstNutrient) && Intrinsics.areEqual(this.secondNutrient, model.secondNutrient) && Intrinsics.areEqual(this.thirdNutrient, model.thirdNutrient) && Intrinsics.areEqual(this.energyValue, model.energyValue)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      return ((this.firstNutrient.hashCode() * 31 + this.secondNutrient.hashCode()) * 31 + this.thirdNutrient.hashCode()) * 31 + this.energyValue.hashCode();
   }
}
