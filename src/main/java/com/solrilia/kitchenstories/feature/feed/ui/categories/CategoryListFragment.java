/*
 * Shows categories in a grid under a toolbar, as the view for CategoryListPresenter. The presenter
 * comes from PresenterInjectionDelegate, with this fragment as its view and the arguments' deep
 * link handed to it on setup; it then drives displayCategories, showLoading and showErrorMessage.
 * The adapter and GridLayoutManager are created on the first displayCategories after each view
 * creation and dropped in onDestroyView. savedScrollState carries the grid position across view
 * recreation and saved-instance bundles.
 */
package com.solrilia.kitchenstories.feature.feed.ui.categories;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solrilia.kitchenstories.feature.common.databinding.FragmentEmptyStateRecyclerViewWithAppBarBinding;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarFragment;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransitionKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.feed.R;
import com.solrilia.kitchenstories.feature.feed.presentation.categories.CategoryListPresenter;
import com.solrilia.kitchenstories.feature.feed.presentation.categories.PresenterMethods;
import com.solrilia.kitchenstories.feature.feed.presentation.categories.ViewMethods;
import com.solrilia.kitchenstories.repository.common.model.search.Category;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class CategoryListFragment extends BaseToolbarFragment implements ViewMethods {
    /**
     * Property descriptors for the two delegated getters. Index 0 is binding and index 1 is
     * presenter, matching the getValue calls below, so the order must not change.
     */
    static final KProperty[] delegatedProperties = {
            Reflection.property1(
                    new PropertyReference1Impl(
                            Reflection.getOrCreateKotlinClass(CategoryListFragment.class),
                            "binding",
                            "getBinding()Lcom/solrilia/kitchenstories/feature/common/databinding/FragmentEmptyStateRecyclerViewWithAppBarBinding;"
                    )
            ),
            Reflection.property1(
                    new PropertyReference1Impl(
                            Reflection.getOrCreateKotlinClass(CategoryListFragment.class),
                            "presenter",
                            "getPresenter()Lcom/solrilia/kitchenstories/feature/feed/presentation/categories/PresenterMethods;"
                    )
            )
    };
    private final FragmentViewBindingProperty binding;
    private final PresenterInjectionDelegate presenterDelegate;
    /**
     * Resolved once, on the first getColumnCount call, from an integer resource.
     */
    private final Lazy columnCount;
    private final FragmentTransition fragmentTransition;
    /**
     * Null whenever no list is set up for the current view; displayCategories uses that to decide
     * when to rebuild.
     */
    private CategoryListAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Scroll position kept between view recreations. It is filled from the saved bundle or from
     * onDestroyView, and applied when the adapter is rebuilt.
     */
    private Parcelable savedScrollState;

    public CategoryListFragment() {
        super(R.layout.b);

        // The binding is produced by CategoryListFragment$binding$2 from the fragment's view.
        binding = FragmentViewBindingPropertyKt.viewBindingPropertyDefault(this, CategoryListFragment$binding$2.INSTANCE, null, 2, null);
        fragmentTransition = FragmentTransitionKt.getPrimaryTransition();

        presenterDelegate = new PresenterInjectionDelegate<CategoryListPresenter>(this, new PresenterSupplier(), CategoryListPresenter.class,
                new PresenterInjector());

        columnCount = LazyKt.lazy(new ColumnCountSupplier());
    }

    private final FragmentEmptyStateRecyclerViewWithAppBarBinding getBinding() {
        return (FragmentEmptyStateRecyclerViewWithAppBarBinding) binding.getValue(this, delegatedProperties[0]);
    }

    private final int getColumnCount() {
        return ((Number) columnCount.getValue()).intValue();
    }

    private final PresenterMethods getPresenter() {
        return (PresenterMethods) presenterDelegate.getValue(this, delegatedProperties[1]);
    }

    /**
     * Needs the view's binding, so it runs only from displayCategories while a view exists. Each
     * call makes a new adapter and layout manager and replaces the ones on the RecyclerView.
     */
    private final void setUpRecyclerView() {
        adapter = new CategoryListAdapter(getPresenter());
        layoutManager = new GridLayoutManager(getContext(), getColumnCount());
        getBinding().recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        getBinding().recyclerView.getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // A position is written only while a layout manager exists, that is, between
        // setUpRecyclerView and onDestroyView.
        LinearLayoutManager manager = layoutManager;

        if (manager != null) {
            outState.putParcelable("extra_position", manager.onSaveInstanceState());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void displayCategories(List<Category> categories) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        // The first call after view setup, or after onDestroyView cleared the adapter, rebuilds the list and
        // restores the kept scroll state once.
        if (adapter == null) {
            setUpRecyclerView();
            Parcelable scrollState = savedScrollState;
            if (scrollState != null) {
                LinearLayoutManager grid = layoutManager;
                if (grid != null) {
                    grid.onRestoreInstanceState(scrollState);
                }
            }
        }

        getBinding().recyclerView.updateVisibility();
        CategoryListAdapter categoryListAdapter = adapter;
        if (categoryListAdapter != null) {
            categoryListAdapter.setCategories(categories);
        }
    }

    @Override
    public FragmentTransition getTransition() {
        return fragmentTransition;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        applyToolbarInsets();
        setBackNavigationVisible(true);
        getToolbar().setTitle(R.string.e);

        Parcelable bundleScroll;
        // Example: after process recreation the bundle holds extra_position, which replaces the
        // in-memory value. Returning from the back stack gives a null bundle, so the value saved
        // by onDestroyView is kept.
        if (savedInstanceState == null) {
            bundleScroll = null;
        } else {
            bundleScroll = savedInstanceState.getParcelable("extra_position");
        }

        // A bundle value wins; without one, the state kept in memory by onDestroyView is reused.
        savedScrollState = bundleScroll == null ? savedScrollState : bundleScroll;
        // Only bottom padding is added, taken from a dimension resource; left, top and right stay
        // 0.
        getBinding().recyclerView.setContentPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.f));
    }

    @Override
    public Toolbar getToolbar() {
        MaterialToolbar materialToolbar = getBinding().toolbar;
        // Throws an exception right away if the binding's toolbar is null, instead of returning
        // null to callers.
        Intrinsics.checkNotNullExpressionValue(materialToolbar, "binding.toolbar");
        return materialToolbar;
    }

    @Override
    public void showLoading() {
        getBinding().recyclerView.showLoading();
    }

    @Override
    public void showErrorMessage(int messageRes) {
        // The retry action calls presenter.loadCategories through
        // CategoryListFragment$showErrorState$1, bound to the presenter returned at the time the
        // error is shown.
        getBinding().recyclerView.showErrorRes(messageRes, new CategoryListFragment$showErrorState$1(getPresenter()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LinearLayoutManager manager = layoutManager;
        // The position is captured before the references are cleared. If no list was set up for
        // this view, the kept state is reset to null.
        savedScrollState = manager == null ? null : manager.onSaveInstanceState();

        // Clearing both makes the next displayCategories, on a new view, rebuild them against the
        // new RecyclerView.
        adapter = null;
        layoutManager = null;
    }

    /**
     * Lazy source for columnCount; invoke returns the resource value boxed as Object.
     */
    private final class ColumnCountSupplier extends Lambda implements Function0 {
        public ColumnCountSupplier() {
            super(0);
        }

        public final int resolveColumnCount() {
            return getResources().getInteger(R.integer.c);
        }

        @Override
        public Object invoke() {
            return resolveColumnCount();
        }
    }

    private final class PresenterInjector extends Lambda implements Function1 {
        public PresenterInjector() {
            super(1);
        }

        /**
         * Setup block for the presenter delegate. It passes the DeepLink stored under "deeplink"
         * in the arguments to handleDeepLink, or null when there are no arguments or no such
         * entry.
         */
        public final void injectPresenter(CategoryListPresenter presenter) {
            Intrinsics.checkNotNullParameter(presenter, "$this$injectPresenter");

            Bundle bundle = getArguments();
            presenter.handleDeepLink(bundle == null ? null : (DeepLink) bundle.getParcelable("deeplink"));
        }

        @Override
        public Object invoke(Object object) {
            injectPresenter((CategoryListPresenter) object);
            return Unit.INSTANCE;
        }
    }

    /**
     * Gives the presenter delegate this fragment as the view it drives.
     */
    private final class PresenterSupplier extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
        public PresenterSupplier() {
            super(0);
        }

        @Override
        public final BaseViewMethods invoke() {
            return CategoryListFragment.this;
        }
    }
}
