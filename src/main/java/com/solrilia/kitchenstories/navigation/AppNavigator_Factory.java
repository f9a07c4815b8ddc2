/*
 * Dagger factory that builds a new AppNavigator on each get(), reading the subscription repository
 * from its provider at that moment.
 */
package com.solrilia.kitchenstories.navigation;

import com.solrilia.kitchenstories.repository.common.api.SubscriptionRepositoryApi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * <p>Factory implementation for AppNavigator
 */
public final class AppNavigator_Factory implements Factory<AppNavigator> {
    private final Provider<SubscriptionRepositoryApi> subscriptionRepositoryProvider;

    public AppNavigator_Factory(
            Provider<SubscriptionRepositoryApi> subscriptionRepositoryProvider) {
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    }

    public static AppNavigator_Factory create(
            Provider<SubscriptionRepositoryApi> subscriptionRepositoryProvider) {
        return new AppNavigator_Factory(subscriptionRepositoryProvider);
    }

    /**
     * Lets callers that already hold a repository create the navigator without a provider.
     */
    public static AppNavigator newInstance(SubscriptionRepositoryApi subscriptionRepository) {
        return new AppNavigator(subscriptionRepository);
    }

    @Override
    public AppNavigator get() {
        // The provider is read on every call, not at construction, so each navigator gets whatever
        // instance the provider supplies at that time.
        return newInstance(subscriptionRepositoryProvider.get());
    }
}
