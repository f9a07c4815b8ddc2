/*
 * Abstract base for fragments that inflates a given layout and gets its dependencies from Dagger's
 * AndroidSupportInjection when it is attached. The members injector writes the view model factory
 * and the resource provider during onAttach, and their getters throw an uninitialized-property
 * error if they are read before that. The options menu is cleared before each build, so subclasses
 * always start from an empty menu.
 */
package com.solrilia.kitchenstories.feature.common.ui;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.di.ViewModelInjectable;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;

import dagger.android.support.AndroidSupportInjection;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends Fragment implements BaseViewMethods, ViewModelInjectable {
    public ViewModelProvider.Factory viewModelFactory;

    public ResourceProviderApi resourceProvider;

    private FragmentTransition transition;

    private View view;

    /**
     * contentLayoutId goes to Fragment, which inflates that layout as this fragment's view.
     */
    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public FragmentTransition getTransition() {
        return this.transition;
    }

    public final ResourceProviderApi getResourceProvider() {
        ResourceProviderApi resourceProviderApi = this.resourceProvider;
        if (resourceProviderApi != null) {
            return resourceProviderApi;
        }
        Intrinsics.throwUninitializedPropertyAccessException("resourceProvider");
        return null;
    }

    public View getRootView() {
        // Fragment's getView, which is null before the view is created and after it is destroyed.
        return getView();
    }

    @Override

    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection runs before super.onAttach, so injected fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }
}
