/*
 * Static setters that write an already built DispatchingAndroidInjector or
 * ViewModelProvider.Factory straight into the public fields of a BaseInjectableActivity; they do
 * no checks, so passing null leaves the field null.
 */
package com.solrilia.kitchenstories.feature.common.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

public final class BaseInjectableActivity_MembersInjector {
    public static void injectDispatchingAndroidInjector(BaseInjectableActivity instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    public static void injectViewModelFactory(BaseInjectableActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
