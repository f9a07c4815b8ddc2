/*
 * Writes the injected resource provider and view model factory into a BaseFragment; its getters
 * throw until these setters have run.
 */
package com.solrilia.kitchenstories.feature.common.ui;

import androidx.lifecycle.ViewModelProvider;

import com.solrilia.kitchenstories.common.ResourceProviderApi;

public final class BaseFragment_MembersInjector {
    public static void injectResourceProvider(BaseFragment baseFragment, ResourceProviderApi resourceProviderApi) {
        baseFragment.resourceProvider = resourceProviderApi;
    }

    public static void injectViewModelFactory(BaseFragment baseFragment, ViewModelProvider.Factory factory) {
        baseFragment.viewModelFactory = factory;
    }
}
