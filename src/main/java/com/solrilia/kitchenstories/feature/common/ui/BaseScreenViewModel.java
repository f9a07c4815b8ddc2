/*
 * View model that holds a feature toggle repository and a navigator. isFeatureEnabled reports one
 * toggle from the repository. openDebugScreen asks the navigator for the debug route and passes
 * null for the two remaining arguments.
 */
package com.solrilia.kitchenstories.feature.common.ui;

import androidx.lifecycle.ViewModel;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.FeatureToggleRepositoryApi;

import kotlin.jvm.internal.Intrinsics;

public final class BaseScreenViewModel extends ViewModel implements BaseScreenMethods {

    private final NavigatorMethods navigator;
    private final FeatureToggleRepositoryApi featureToggleRepository;


    /**
     * Both dependencies are required; a null argument throws at once.
     */
    public BaseScreenViewModel(FeatureToggleRepositoryApi featureToggleRepository, NavigatorMethods navigator) {
        Intrinsics.checkNotNullParameter(featureToggleRepository, "featureToggleRepository");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.featureToggleRepository = featureToggleRepository;
        this.navigator = navigator;
    }


    @Override
    public boolean isFeatureEnabled() {
        return this.featureToggleRepository.isHomeConnectEnabled();
    }

    @Override
    public void openDebugScreen() {
        this.navigator.navigate("debug/main", null, null);
    }
}
