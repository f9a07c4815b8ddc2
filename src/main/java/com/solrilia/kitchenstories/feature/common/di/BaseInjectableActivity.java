/*
 * Base activity whose fields are filled through the dagger-android AndroidInjection entry point
 * and then handed out: the dispatching injector to components that ask this activity for one, and
 * the view-model factory to subclasses. Both getters throw UninitializedPropertyAccessException if
 * read before injection has set the field.
 */
package com.solrilia.kitchenstories.feature.common.di;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import kotlin.jvm.internal.Intrinsics;
import dagger.android.AndroidInjection;
import dagger.android.HasAndroidInjector;

/**
 * Activity whose members are injected before {@code onCreate}; it provides the android injector
 * and the view model factory.
 */
public abstract class BaseInjectableActivity extends AppCompatActivity implements BaseViewMethods, HasAndroidInjector, ViewModelInjectable {
    /**
     * Both fields are set by the static methods of BaseInjectableActivity_MembersInjector and stay
     * null until injection runs.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return getDispatchingAndroidInjector();
    }

    public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
        DispatchingAndroidInjector<Object> injector = dispatchingAndroidInjector;
        if (injector == null) {
            // Fails fast with the property name instead of returning null; the call always throws,
            // so the throw null that follows is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("dispatchingAndroidInjector");
            throw null;
        }
        return injector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate, because that call can recreate fragments that
        // request their injector from this activity through androidInjector() and would otherwise
        // find dispatchingAndroidInjector still null.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        return factory;
    }
}
