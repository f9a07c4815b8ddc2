/*
 * Grid screen of comment images for one feed item. onViewCreated reads the feed item, any already
 * loaded images and the screen it was opened from. Without a feed item it leaves through back
 * press. Otherwise it sets up the presenter and a title with the image count. refreshItems, from
 * the view contract, builds the adapter and grid on its first call after a view is created, and on
 * every call updates visibility and notifies the adapter. When the view binding is released, the
 * list drops its adapter, and onDestroyView clears the adapter and layout manager so the next view
 * rebuilds both.
 */
package com.solrilia.kitchenstories.feature.comment.ui.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.common.util.NumberHelper;
import com.solrilia.kitchenstories.feature.comment.R;
import com.solrilia.kitchenstories.feature.comment.presentation.gallery.CommentGalleryPresenter;
import com.solrilia.kitchenstories.feature.comment.presentation.gallery.PresenterMethods;
import com.solrilia.kitchenstories.feature.comment.presentation.gallery.ViewMethods;
import com.solrilia.kitchenstories.feature.common.databinding.FragmentEmptyStateRecyclerViewBinding;
import com.solrilia.kitchenstories.feature.common.extension.BundleExtensionsKt;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.BaseRecyclerViewFragment;
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.LoadingIndicatorSpanSizeLookUp;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransitionKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class CommentGalleryFragment extends BaseRecyclerViewFragment implements ViewMethods {

    /**
     * Metadata for two delegated properties: index 0 is the binding, index 1 the presenter.
     */
    static final KProperty<?>[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CommentGalleryFragment.class), "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/common/databinding/FragmentEmptyStateRecyclerViewBinding;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CommentGalleryFragment.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/comment/presentation/gallery/PresenterMethods;"))};
    private final FragmentViewBindingProperty bindingProperty;
    private final int layoutId;
    /**
     * Null until the first refreshItems call and again after onDestroyView. refreshItems uses null
     * as its cue to build the grid.
     */
    private CommentGalleryAdapter adapter;
    private GridLayoutManager layoutManager;
    private final PresenterInjectionDelegate presenterDelegate;
    private final FragmentTransition fragmentTransition;

    public CommentGalleryFragment() {
        super(R.layout.fragment_empty_state_recycler_view);
        // This screen uses the secondary transition.
        this.fragmentTransition = FragmentTransitionKt.getSecondaryTransition();

        // Reference to onViewBindingDestroyed, called when the view binding is released
        final class OnViewBindingDestroyedReference extends FunctionReferenceImpl implements Function0 {
            OnViewBindingDestroyedReference(CommentGalleryFragment fragment) {
                // Reference metadata: no parameters, bound to this fragment, naming
                // onViewBindingDestroyed and its signature.
                super(0, fragment, CommentGalleryFragment.class, "onViewBindingDestroyed", "onViewBindingDestroyed()V", 0);
            }

            @Override
            public Object invoke() {
                callOnViewBindingDestroyed();
                return Unit.INSTANCE;
            }

            public final void callOnViewBindingDestroyed() {
                ((CommentGalleryFragment) receiver).onViewBindingDestroyed();
            }
        }
        // The binding is made from the view by the binder. The reference above runs when the
        // binding is released.
        bindingProperty = FragmentViewBindingPropertyKt.viewBindingProperty(this, CommentGalleryBinder.INSTANCE,
                new OnViewBindingDestroyedReference(this));
        // Provides a CommentGalleryPresenter whose view is this fragment.
        presenterDelegate = new PresenterInjectionDelegate<>(this, new Function0<BaseViewMethods>() {
            @Override
            public BaseViewMethods invoke() {
                return CommentGalleryFragment.this;
            }
        }, CommentGalleryPresenter.class, null);
        layoutId = R.layout.fragment_comment_gallery;
    }

    private final FragmentEmptyStateRecyclerViewBinding getBinding() {
        // Resolved through the property with the metadata at index 0.
        return (FragmentEmptyStateRecyclerViewBinding) bindingProperty.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public FragmentTransition getTransition() {
        return fragmentTransition;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        FeedItem feedItem = arguments == null ? null : (FeedItem) arguments.getParcelable("extra_feed_item");
        // Images already loaded elsewhere, passed on so the presenter can start from them. Null
        // when absent.
        ArrayList loadedImages = arguments == null ? null : arguments.getParcelableArrayList("EXTRA_LOADED_IMAGES");
        TrackPropertyValue trackPropertyValue = arguments == null ? null : BundleExtensionsKt.getTrackPropertyValue(arguments, "extra_open_from");
        // Without a feed item there is nothing to show. The screen goes back and returns before
        // the presenter is set up.
        if (feedItem == null) {
            ComponentActivity activity = getActivity();
            if (activity != null) activity.onBackPressed();
            return;
        }
        getPresenter().setupGallery(feedItem, loadedImages, trackPropertyValue);
        Activity activity = getActivity();
        if (activity != null) {
            String string = getString(R.string.comment_images_header);
            Object[] args = new Object[1];
            // The feed item's comment image count is formatted by NumberHelper and placed into the
            // header string.
            args[0] = NumberHelper.formatCount(feedItem.getCommentImagesCount());
            String format = String.format(string, Arrays.copyOf(args, 1));
            activity.setTitle(format);
        }
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        // Null before the first refreshItems call and after onDestroyView.
        return layoutManager;
    }

    @Override
    public PresenterMethods getPresenter() {
        // Resolved through the delegate with the metadata at index 1.
        return (PresenterMethods) presenterDelegate.getValue(this, $$delegatedProperties[1]);
    }

    @Override
    protected CoordinatorLayout getSnackbarAnchor() {
        // Snackbars anchor to the content layout of the binding.
        CoordinatorLayout coordinatorLayout = getBinding().contentLayout;
        return coordinatorLayout;
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void refreshItems() {
        // Runs once per view: onDestroyView clears the adapter, so the next refresh builds it
        // again.
        if (adapter == null) {
            adapter = new CommentGalleryAdapter(getPresenter());
            // The same span count is used for the grid and for the span size lookup.
            int spanCountItem = R.integer.comment_gallery_span_count;
            setLayoutManager(new GridLayoutManager(getContext(), getResources().getInteger(spanCountItem)));
            GridLayoutManager manager = getLayoutManager();
            // The lookup gets the adapter and the span count so it can size cells per position.
            if (manager != null) manager.setSpanSizeLookup(new LoadingIndicatorSpanSizeLookUp(adapter, getResources().getInteger(spanCountItem)));

            // The adapter is attached only after the layout manager, and only then is the
            // next-page listener set.
            getRecyclerView().setLayoutManager(getLayoutManager());
            getRecyclerView().setAdapter(adapter);
            initLoadNextPageListener(0);
            // Runs after the adapter and layout manager are attached, so the state it restores has
            // a list to apply to.
            restoreLayoutState();
        }

        // Runs on every refresh, so the empty state follows the current item count.
        getRecyclerContainer().updateVisibility();
        RecyclerView.Adapter<?> adapter = this.adapter;
        // Every call redraws all cells, including the first one that just attached the adapter.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /** The binding is released with the view: the list lets go of its adapter. */
    private void onViewBindingDestroyed() {
        // Detaching the adapter lets the list release it together with the view.
        getRecyclerView().setAdapter(null);
    }

    @Override
    public void onDestroyView() {
        // After the base teardown, both fields are cleared so the next view gets a new adapter and
        // grid.
        super.onDestroyView();
        adapter = null;
        setLayoutManager(null);
    }

    @Override
    public int getItemCount() {
        // Before the first refresh, and after the view is gone, the count is 0.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    protected EmptyStateRecyclerView getRecyclerContainer() {
        EmptyStateRecyclerView recyclerView = getBinding().recyclerView;
        return recyclerView;
    }
}
