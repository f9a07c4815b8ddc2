/*
 * Shows one cookbook's feed items on a toolbar screen and acts as the view side of a presenter
 * contract. The presenter comes from PresenterInjectionDelegate, whose init callback receives the
 * Cookbook stored in the fragment arguments. The layout binding comes from a view-binding delegate
 * built on CookbookDetailBindingFunction. Both delegates are read through getters that index
 * delegatedProperties, so that array's order must match them. onViewCreated wires the feed list to
 * the view lifecycle and the presenter, and the ViewMethods callbacks forward to the feed list, a
 * progress dialog tagged ProgressDialog, a snackbar or the toolbar.
 */
package com.solrilia.kitchenstories.feature.cookbooks.ui.detail;

import android.os.Bundle;
import android.view.View;
import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.solrilia.kitchenstories.feature.common.dialog.ProgressDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogFragmentListener;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItem;
import com.solrilia.kitchenstories.feature.common.ui.feeditem.FeedItemListView;
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarFragment;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransitionKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.common.util.view.SnackbarHelperKt;
import com.solrilia.kitchenstories.feature.cookbooks.R;
import com.solrilia.kitchenstories.feature.cookbooks.databinding.FragmentCookbookDetailBinding;
import com.solrilia.kitchenstories.feature.cookbooks.presentation.detail.CookbookDetailPresenter;
import com.solrilia.kitchenstories.feature.cookbooks.presentation.detail.PresenterMethods;
import com.solrilia.kitchenstories.feature.cookbooks.presentation.detail.ViewMethods;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class CookbookDetailFragment extends BaseToolbarFragment implements ViewMethods,
        StandardDialogFragmentListener {
    // Property references handed to the binding and presenter delegates
    static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CookbookDetailFragment.class),
                    "binding",
                    "getBinding()Lcom/solrilia/kitchenstories/feature/cookbooks/databinding/FragmentCookbookDetailBinding;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CookbookDetailFragment.class),
                    "presenter",
                    "getPresenter()Lcom/solrilia/kitchenstories/feature/cookbooks/presentation/detail/PresenterMethods;"))};

    /**
     * Holds the delegate that getBinding reads; the binding itself is made by calling
     * FragmentCookbookDetailBinding.bind on a View.
     */
    private final FragmentViewBindingProperty binding = FragmentViewBindingPropertyKt.viewBindingProperty(this,
            CookbookDetailBindingFunction.INSTANCE, null);
    private final FragmentTransition transition = FragmentTransitionKt.getPrimaryTransition();
    private final PresenterInjectionDelegate presenter;

    public CookbookDetailFragment() {
        super(R.layout.fragment_cookbook_detail);
        // The second argument supplies this fragment as the view target. The last lambda runs with
        // the injected presenter and passes it the cookbook from the arguments.
        presenter = new PresenterInjectionDelegate<>(this, () -> this, CookbookDetailPresenter.class,
                (CookbookDetailPresenter injected) -> {
                    Bundle arguments = getArguments();
                    // With no arguments bundle or no EXTRA_COOKBOOK entry, onScreenOpened is
                    // skipped and the presenter gets no cookbook from here.
                    if (arguments != null) {
                        // The cast assumes the parcel under this key is a Cookbook; any other
                        // Parcelable type throws ClassCastException.
                        Cookbook cookbook = (Cookbook) arguments.getParcelable("EXTRA_COOKBOOK");
                        if (cookbook != null) {
                            injected.onScreenOpened(cookbook);
                        }
                    }
                    // Unit is the Kotlin return value that the delegate's callback type requires.
                    return Unit.INSTANCE;
                });
    }

    private FragmentCookbookDetailBinding getBinding() {
        // Casts the delegate's untyped value; the binding property reference sits at
        // delegatedProperties[0].
        return (FragmentCookbookDetailBinding) binding.getValue(this, delegatedProperties[0]);
    }

    private PresenterMethods getPresenter() {
        return (PresenterMethods) presenter.getValue(this, delegatedProperties[1]);
    }

    @Override
    public FragmentTransition getTransition() {
        return transition;
    }

    @Override
    public Toolbar getToolbar() {
        // Resolved from the current binding on each call rather than cached in a field.
        MaterialToolbar toolbarLayout = getBinding().toolbar;
        return toolbarLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs first. The base class helpers then give the toolbar insets and a visible back
        // arrow.
        super.onViewCreated(view, savedInstanceState);
        applyToolbarInsets();
        setBackNavigationVisible(true);

        FeedItemListView feedList = getBinding().feedList;
        // Passes the view lifecycle rather than the fragment's own. When the fragment stays on the
        // back stack, its view can be destroyed and recreated while the fragment lives on.
        Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
        // LoadNextPageFunction binds the current presenter; when the list invokes it,
        // onRetryClicked is called on that presenter. The coordinator layout is passed as the
        // third argument.
        feedList.observeLifecycle(lifecycle, new LoadNextPageFunction(getPresenter()), getBinding().coordinatorLayout);
        getBinding().addButton.setOnClickListener(clicked -> getPresenter().onScreenOpened());
    }

    @Override
    public void showEmptyState() {
        StandardDialogFragment.Companion companion = StandardDialogFragment.Companion;
        // The child fragment manager makes the dialog belong to this fragment rather than to the
        // activity.
        FragmentManager manager = getChildFragmentManager();
        companion.show(manager,
                R.string.dialog_already_subscribed_title,
                R.string.dialog_unsubscribe_message,
                R.string.dialog_remove_cookbook_ok,
                R.string.dialog_remove_cookbook_cancel, null);
    }

    @Override
    public void showLoading() {
        getBinding().feedList.showLoading();
    }

    @Override
    public void hideEmptyState() {
        getBinding().feedList.updateVisibility();
    }

    @Override
    public void hideLoading() {
        // A ProgressDialogFragment is added only when nothing is found under the ProgressDialog
        // tag.
        if (getChildFragmentManager().findFragmentByTag("ProgressDialog") == null) {
            new ProgressDialogFragment().show(getChildFragmentManager(), "ProgressDialog");
        }
    }

    @Override
    public void showItems(List<? extends FeedItemListItem> items) {
        getBinding().feedList.setItems(items);
    }

    @Override
    public void setItemLiked(int position, boolean isLiked) {
        getBinding().feedList.showError(position, isLiked);
    }

    @Override
    public void showRefreshing() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("ProgressDialog");
        DialogFragment dialog;
        // Only a ProgressDialogFragment found under the tag is dismissed. If the tag is empty, or
        // holds another fragment type, nothing happens.
        if (fragment instanceof ProgressDialogFragment) {
            dialog = (ProgressDialogFragment) fragment;
        } else {
            dialog = null;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showSubscribed() {
        SnackbarHelperKt.showSnackbarFromResource(getBinding().coordinatorLayout, R.string.subscribed, Snackbar.LENGTH_LONG, -1, null, -1);
    }

    @Override
    public void removeItem(int position) {
        SnackbarHelperKt.showSnackbarFromResource(getBinding().coordinatorLayout, position, Snackbar.LENGTH_LONG, -1, null, -1);
    }

    @Override
    public void showError(String title) {
        getToolbar().setTitle(title);
    }

    @Override
    public void onPrimaryAction(String tag) {
        getPresenter().setProgressVisible(false);
    }

    @Override
    public void onSecondaryAction(String tag) {
        getPresenter().setProgressVisible(true);
    }
}
