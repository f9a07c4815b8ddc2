/*
 * Shows the feed items the user has liked as one page of the profile screen, and acts as the view
 * for an injected presenter. The presenter drives the display through showLoading, showEmpty,
 * showItems and showError, and each of these forwards to the FeedItemListView held by the view
 * binding. Once the view exists, the list observes the view lifecycle and asks the presenter for
 * the next page through loadNextPage. Unliking shows an undo snackbar on the parent fragment's
 * view. The fragment keeps a reference to it so that onPause can dismiss it and onDestroyView can
 * drop it.
 */
package com.solrilia.kitchenstories.feature.profile.ui.likes;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.solrilia.kitchenstories.feature.common.databinding.FragmentFeedItemListBinding;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItem;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment;
import com.solrilia.kitchenstories.feature.common.ui.feeditem.FeedItemListView;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.common.util.view.SnackbarHelperKt;
import com.solrilia.kitchenstories.feature.profile.R;
import com.solrilia.kitchenstories.feature.profile.presentation.likes.LikedFeedItemListPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.likes.PresenterMethods;
import com.solrilia.kitchenstories.feature.profile.presentation.likes.ViewMethods;
import com.google.android.material.snackbar.Snackbar;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LikedFeedItemListFragment extends BaseFragment implements ViewMethods {
    /**
     * Property descriptors passed as keys to the two delegates: index 0 for the binding and index
     * 1 for the presenter.
     */
    static final KProperty<Object>[] delegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LikedFeedItemListFragment.class), "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/common/databinding/FragmentFeedItemListBinding;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LikedFeedItemListFragment.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/profile/presentation/likes/PresenterMethods;"))};
    private final FragmentViewBindingProperty bindingProperty;
    private final PresenterInjectionDelegate presenterDelegate;

    /**
     * Last snackbar shown by showUnlikeUndo, or null when none was shown or it has been cleared.
     */
    private Snackbar snackbar;

    public LikedFeedItemListFragment() {
        super(R.layout.g);
        // The binding is built from the fragment's view through FeedItemListBinder.
        this.bindingProperty = FragmentViewBindingPropertyKt.viewBindingProperty(this, FeedItemListBinder.instance, null);

        // Supplies this fragment as the view of the injected presenter
        final class ViewProvider extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
            ViewProvider() {
                super(0);
            }

            @Override
            public final BaseViewMethods invoke() {
                return LikedFeedItemListFragment.this;
            }
        }
        // The presenter delegate gets this fragment as its view through ViewProvider, and no
        // further setup function.
        this.presenterDelegate = new PresenterInjectionDelegate<>(this, new ViewProvider(), LikedFeedItemListPresenter.class, null);
    }

    private final FragmentFeedItemListBinding getBinding() {
        return (FragmentFeedItemListBinding) this.bindingProperty.getValue(this, delegates[0]);
    }

    private final PresenterMethods getPresenter() {
        return (PresenterMethods) this.presenterDelegate.getValue(this, delegates[1]);
    }

    /**
     * Dismisses the snackbar only when it is still on screen, and clears the reference in every
     * case, so a second call does nothing.
     */
    private final void dismissSnackbar() {
        Snackbar current = this.snackbar;
        if (current != null) {
            if (!current.isShown()) {
                current = null;
            }
            if (current != null) {
                current.dismiss();
            }
        }
        this.snackbar = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FeedItemListView feedItemList = getBinding().feedItemList;
        Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "viewLifecycleOwner.lifecycle");
        final PresenterMethods presenter = getPresenter();
        // The view lifecycle is passed rather than the fragment's own, and each time the list
        // invokes the callback it requests the next page from the presenter.
        feedItemList.observeLifecycle(lifecycle, new Function0() {
            @Override
            public Object invoke() {
                presenter.loadNextPage();
                return Unit.INSTANCE;
            }
        }, getBinding().contentLayout);
    }

    @Override
    public void showUnlikeUndo() {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        Object[] formatArgs = new Object[2];
        // Character.toChars yields two chars for a code point above 0xFFFF, so this string is a
        // surrogate pair, not a single char.
        char[] heart = Character.toChars(0x1F49B);
        Intrinsics.checkNotNullExpressionValue(heart, "toChars(0x1F49B)");
        formatArgs[0] = new String(heart);
        formatArgs[1] = getString(R.string.H);
        // Joins the symbol and the localized text with one space between them.
        String message = String.format("%s %s", Arrays.copyOf(formatArgs, 2));
        Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(format, *args)");
        // The snackbar goes on the parent fragment's view; with no parent or no parent view
        // nothing is shown and snackbar ends up null.
        Fragment parent = getParentFragment();
        Snackbar likeRemovedSnackbar = null;
        if (parent != null) {
            View parentView = parent.getView();
            if (parentView != null) {
                final PresenterMethods presenter = getPresenter();
                // -2 keeps the snackbar up until it is dismissed. Its action calls confirmUnlike on
                // the presenter.
                likeRemovedSnackbar = SnackbarHelperKt.showSnackbar(parentView, message, -2, R.string.G, new Function0() {
                    @Override
                    public Object invoke() {
                        presenter.confirmUnlike();
                        return Unit.INSTANCE;
                    }
                }, -1);
            }
        }
        this.snackbar = likeRemovedSnackbar;
    }

    @Override
    public void showLoading() {
        getBinding().feedItemList.showLoading();
    }

    @Override
    public void showEmpty() {
        getBinding().feedItemList.inflateEmptyView(R.layout.l);
    }

    @Override
    public void showItems(List<? extends FeedItemListItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        getBinding().feedItemList.setItems(items);
    }

    @Override
    public void showError(int code, boolean retry) {
        getBinding().feedItemList.showError(code, retry);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only drops the reference; dismissal happens in onPause, which runs before the view is
        // destroyed.
        this.snackbar = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen removes a pending undo snackbar, so its action can no longer confirm
        // the unlike.
        dismissSnackbar();
    }
}
