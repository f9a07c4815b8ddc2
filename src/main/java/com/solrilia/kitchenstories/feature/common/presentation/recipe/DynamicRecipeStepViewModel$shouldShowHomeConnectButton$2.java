/*
 * Function0 behind DynamicRecipeStepViewModel's lazy Home Connect flag. It keeps the repository
 * and the owning view model, and answers true only when the repository reports a connection and at
 * least one of the step's utensils is flagged.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import com.solrilia.kitchenstories.repository.common.api.HomeConnectRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeUtensilKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class DynamicRecipeStepViewModel$shouldShowHomeConnectButton$2 extends Lambda implements Function0 {
    final DynamicRecipeStepViewModel viewModel;
    final HomeConnectRepositoryApi homeConnectRepository;

    public final boolean isHomeConnectAvailable() {
        // The && short-circuits, so utensils are inspected only while the repository is connected.
        return this.homeConnectRepository.isConnected() && RecipeUtensilKt.anyUtensilFlagged(viewModel.getStep().getUtensils());
    }

    @Override
    public Object invoke() {
        // Boxes the boolean as an Object to fit Function0; the owner unboxes it again.
        return isHomeConnectAvailable();
    }

    DynamicRecipeStepViewModel$shouldShowHomeConnectButton$2(HomeConnectRepositoryApi homeConnectRepository,
                                                      DynamicRecipeStepViewModel viewModel) {
        super(0);
        this.homeConnectRepository = homeConnectRepository;

        this.viewModel = viewModel;
    }
}
