/*
 * Declares a Dagger Android injector subcomponent for AddRatingActivity and its factory interface;
 * the private constructor stops the outer class from being instantiated.
 */
package com.solrilia.kitchenstories.feature.rating.di;

import com.solrilia.kitchenstories.feature.rating.ui.AddRatingActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureRatingModule_ContributeAddRating {
   private FeatureRatingModule_ContributeAddRating() {
   }

   public interface AddRatingActivitySubcomponent extends AndroidInjector<AddRatingActivity> {
      public interface Factory extends AndroidInjector.Factory<AddRatingActivity> {
      }
   }
}
