/*
 * Turns three integer durations for preparation, baking and resting, treated as minutes by the
 * division by 60, into CookingTimeState objects. Each state is built lazily on the first call to
 * its getter and then cached. It combines a resource string with an hours text, a minutes text and
 * a fraction of an hour, all taken by the private helpers from the same count. Equality and
 * hashCode consider only the three durations.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class CookingTimesViewModel {
   private final int preparationTime;
   private final int bakingTime;
   private final int restingTime;
   private final ResourceProviderApi resourceProvider;
   /**
    * This initializer runs before the constructor body assigns resourceProvider and
    * preparationTime, and it still works because the lambda reads them only when first invoked.
    * Only the preparation state computes its last flag, true for zero or less; baking and resting
    * always pass false.
    */
   private final Lazy preparationTimeState$delegate = LazyKt.lazy(new Function0<CookingTimeState>() {
      @Override
      public final CookingTimeState invoke() {
         return new CookingTimeState(resourceProvider.getString(R.string.g0), formatHours(preparationTime), formatMinutes(preparationTime), toHourFraction(preparationTime), preparationTime <= 0);
      }
   });
   private final Lazy bakingTimeState$delegate;
   private final Lazy restingTimeState$delegate;

   public CookingTimesViewModel(int preparationTime, int bakingTime, int restingTime, ResourceProviderApi resourceProvider) {
      Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
      this.preparationTime = preparationTime;
      this.bakingTime = bakingTime;
      this.restingTime = restingTime;
      this.resourceProvider = resourceProvider;
      // mask 16 leaves the last constructor parameter at its default value
      this.bakingTimeState$delegate = LazyKt.lazy(new Function0<CookingTimeState>() {
         @Override
         public final CookingTimeState invoke() {
            return new CookingTimeState(CookingTimesViewModel.this.resourceProvider.getString(R.string.f0), formatHours(CookingTimesViewModel.this.bakingTime), formatMinutes(CookingTimesViewModel.this.bakingTime), toHourFraction(CookingTimesViewModel.this.bakingTime), false);
         }
      });
      this.restingTimeState$delegate = LazyKt.lazy(new Function0<CookingTimeState>() {
         @Override
         public final CookingTimeState invoke() {
            return new CookingTimeState(CookingTimesViewModel.this.resourceProvider.getString(R.string.h0), formatHours(CookingTimesViewModel.this.restingTime), formatMinutes(CookingTimesViewModel.this.restingTime), toHourFraction(CookingTimesViewModel.this.restingTime), false);
         }
      });
   }

   /**
    * Returns the whole hours formatted through R.string.Z, or null below 60. For example, 150
    * gives 2 and 59 gives null.
    */
   private final String formatHours(int time) {
      String hoursText;
      if (time >= 60) {
         hoursText = this.resourceProvider.getString(R.string.Z, time / 60);
      } else {
         hoursText = null;
      }

      return hoursText;
   }

   /**
    * Returns the leftover minutes through R.string.a0, or null for a non-zero exact multiple of
    * 60. For example, 150 gives 30 and 120 gives null, while 0 gives 0 because zero is excluded
    * from the null case.
    */
   private final String formatMinutes(int time) {
      boolean showMinutes;
      if (time != 0 && time % 60 == 0) {
         showMinutes = false;
      } else {
         showMinutes = true;
      }

      String minutesText;
      if (showMinutes) {
         minutesText = this.resourceProvider.getString(R.string.a0, time % 60);
      } else {
         minutesText = null;
      }

      return minutesText;
   }

   /**
    * For example, 45 gives 0.75, and 90 gives 1.0 rather than 1.5, because the fraction caps at
    * one hour.
    */
   private final float toHourFraction(int time) {
      float fraction;
      if (time >= 60) {
         fraction = 1.0F;
      } else {
         fraction = (float)(time % 60) / 60.0F;
      }

      return fraction;
   }

   @Override
   public boolean equals(Object other) {
      // resourceProvider is not compared, so instances with equal times but different providers
      // are equal; hashCode mixes the same three fields.
      if (other instanceof CookingTimesViewModel) {
         CookingTimesViewModel model = (CookingTimesViewModel)other;
         if (this.preparationTime == model.preparationTime && this.bakingTime == model.bakingTime && this.restingTime == model.restingTime) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      return (Integer.hashCode(this.preparationTime) * 31 + Integer.hashCode(this.bakingTime)) * 31 + Integer.hashCode(this.restingTime);
   }

   /**
    * Each getter forces its own Lazy on the first call, so resource strings are read then rather
    * than at construction.
    */
   public final CookingTimeState getBakingTimeState() {
      return (CookingTimeState)this.bakingTimeState$delegate.getValue();
   }

   public final CookingTimeState getPreparationTimeState() {
      return (CookingTimeState)this.preparationTimeState$delegate.getValue();
   }

   public final CookingTimeState getRestingTimeState() {
      return (CookingTimeState)this.restingTimeState$delegate.getValue();
   }
}
