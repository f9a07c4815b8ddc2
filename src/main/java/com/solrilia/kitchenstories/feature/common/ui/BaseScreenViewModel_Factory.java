/*
 * Dagger factory that builds a BaseScreenViewModel from two providers. create only wraps the
 * providers. get reads a fresh value from each provider on every call and hands both to
 * newInstance, so each get returns a new view model built from whatever the providers supply at
 * that moment. newInstance can also be called directly with ready objects.
 */
package com.solrilia.kitchenstories.feature.common.ui;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.FeatureToggleRepositoryApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BaseScreenViewModel_Factory implements Factory<BaseScreenViewModel> {
    private final Provider<FeatureToggleRepositoryApi> featureToggleRepositoryProvider;
    private final Provider<NavigatorMethods> navigatorProvider;


    public BaseScreenViewModel_Factory(Provider<FeatureToggleRepositoryApi> provider, Provider<NavigatorMethods> provider2) {
        this.featureToggleRepositoryProvider = provider;
        this.navigatorProvider = provider2;
    }

    public static BaseScreenViewModel_Factory create(Provider<FeatureToggleRepositoryApi> provider, Provider<NavigatorMethods> provider2) {
        return new BaseScreenViewModel_Factory(provider, provider2);
    }

    public static BaseScreenViewModel newInstance(FeatureToggleRepositoryApi featureToggleRepositoryApi, NavigatorMethods navigatorMethods) {
        return new BaseScreenViewModel(featureToggleRepositoryApi, navigatorMethods);
    }

    @Override
    public BaseScreenViewModel get() {
        return newInstance(this.featureToggleRepositoryProvider.get(), this.navigatorProvider.get());
    }
}
