/*
 * Presenter for the survey's recommendations page. It opens a chosen recipe by navigating to the
 * recipe detail route, and it hands its tracking dependency to BasePresenter through
 * getTrackingApi.
 */
package com.solrilia.kitchenstories.feature.personalisation.presentation.success;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class SurveyRecommendationsPresenter extends BasePresenter<ViewMethods> implements PresenterMethods {

    private final TrackingApi tracking;

    private final NavigatorMethods navigator;

    public SurveyRecommendationsPresenter(final TrackingApi tracking, NavigatorMethods navigator) {
        // Both dependencies are required, so a null argument fails here rather than at first use.
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.tracking = tracking;
        this.navigator = navigator;
    }

    @Override
    public void openRecipe(Recipe recipe) {
        Intrinsics.checkNotNullParameter(recipe, "recipe");
        // Navigates to detail/recipe, with main as the first argument, and carries the recipe in a
        // one-entry map under the key extra_recipe.
        navigator.navigateWithArguments("main", "detail/recipe", MapsKt.mapOf(TuplesKt.to("extra_recipe", recipe)));
    }


    @Override
    protected TrackingApi getTrackingApi() {
        return tracking;
    }
}
