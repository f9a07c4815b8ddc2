/*
 * Shows the feed as a list of modules inside an empty-state recycler container and acts as the
 * view for a FeedPresenter obtained through an injection delegate. The list is built lazily: the
 * first showModules call creates the adapter and layout manager and restores any saved scroll
 * state. When the view binding is torn down, onViewBindingDestroyed saves the layout state and
 * drops the adapter and layout manager, so the next showModules rebuilds them. Scroll state passes
 * between these steps through savedLayoutState and the instance-state bundle under extra_position,
 * and poll results only cause poll rows to be rebound.
 */
package com.solrilia.kitchenstories.feature.feed.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.datasource.abtesting.ABTestingManagerApi;
import com.solrilia.kitchenstories.feature.common.databinding.FragmentEmptyStateRecyclerViewBinding;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.PageLoadingError;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment;
import com.solrilia.kitchenstories.feature.common.ui.autoplay.VideoAutoPlayScrollDispatcher;
import com.solrilia.kitchenstories.feature.common.ui.parallax.TopImageParallaxDispatcher;
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.ScrollableFromExternalView;
import com.solrilia.kitchenstories.feature.common.util.ConfigurationExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.feature.feed.model.PollResultUiModel;
import com.solrilia.kitchenstories.feature.feed.presentation.FeedModuleUiModel;
import com.solrilia.kitchenstories.feature.feed.presentation.FeedPresenter;
import com.solrilia.kitchenstories.feature.feed.presentation.PollModuleUiModel;
import com.solrilia.kitchenstories.feature.feed.presentation.PresenterMethods;
import com.solrilia.kitchenstories.feature.feed.presentation.ViewMethods;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class FeedFragment extends BaseFragment implements ViewMethods,
        ScrollableFromExternalView {
    /**
     * Property descriptors read by the delegates: index 0 is passed for binding and index 1 for
     * presenter, so the order here must match the getters.
     */
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeedFragment.class), "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/common/databinding/FragmentEmptyStateRecyclerViewBinding;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeedFragment.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/feed/presentation/PresenterMethods;"))};
    private final FragmentViewBindingProperty bindingProperty;
    private final PresenterInjectionDelegate presenterDelegate;
    private final VideoAutoPlayScrollDispatcher videoAutoPlayDispatcher = new VideoAutoPlayScrollDispatcher(-1);
    private final TopImageParallaxDispatcher parallaxDispatcher = new TopImageParallaxDispatcher();
    /**
     * The adapter and layout manager exist only from the first showModules after a view is created
     * until the binding's teardown; a null adapter is what triggers setupRecyclerView.
     */
    private FeedAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Layout state saved when the binding was destroyed or read back from the bundle; it is
     * restored each time the list is set up.
     */
    private Parcelable savedLayoutState;
    /**
     * Set by FeedFragment_MembersInjector; reading it through getAbTestingManager before that
     * throws.
     */
    public ABTestingManagerApi abTestingManager;

    public FeedFragment() {
        super(com.solrilia.kitchenstories.feature.feed.R.layout.a);
        // Bound to this fragment so the binding property can call the private
        // onViewBindingDestroyed, via handleBindingDestroyed, when the binding is released.
        final class BindingDestroyedReference extends FunctionReferenceImpl implements Function0 {

            BindingDestroyedReference(FeedFragment fragment) {
                super(0, fragment, FeedFragment.class, "onViewBindingDestroyed", "onViewBindingDestroyed()V", 0);
            }

            @Override
            public Object invoke() {
                FeedFragment.handleBindingDestroyed((FeedFragment) receiver);
                return Unit.INSTANCE;
            }
        }
        this.bindingProperty = FragmentViewBindingPropertyKt.viewBindingProperty(this, FeedFragment$binding$2.INSTANCE, new BindingDestroyedReference(this));
        // Supplies this fragment as the view the injected presenter is attached to.
        final class PresenterViewProvider extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
            PresenterViewProvider() {
                super(0);
            }

            @Override
            public BaseViewMethods invoke() {
                return FeedFragment.this;
            }
        }
        this.presenterDelegate = new PresenterInjectionDelegate<>(this, new PresenterViewProvider(), FeedPresenter.class, null);
    }

    private final FragmentEmptyStateRecyclerViewBinding getBinding() {
        return (FragmentEmptyStateRecyclerViewBinding) this.bindingProperty.getValue(this, delegatedProperties[0]);
    }
    private final PresenterMethods getPresenter() {
        return (PresenterMethods) this.presenterDelegate.getValue(this, delegatedProperties[1]);
    }
    private final RecyclerView getRecyclerView() {
        return getRecyclerContainer().getRecyclerView();
    }

    @Override
    public EmptyStateRecyclerView getRecyclerContainer() {
        final EmptyStateRecyclerView emptyStateRecyclerView = getBinding().recyclerView;
        // Fails with a NullPointerException if the binding holds no recycler view.
        Intrinsics.checkNotNullExpressionValue(emptyStateRecyclerView, "binding.emptyStateRecyclerView");
        return emptyStateRecyclerView;
    }

    /** @see FeedFragment#onViewBindingDestroyed() */
    public static final void handleBindingDestroyed(FeedFragment feedFragment) {
        feedFragment.onViewBindingDestroyed();
    }

    private  final void setupRecyclerView() {
        // Needs the injected A/B testing manager, so building the list before injection throws an
        // uninitialized-property error.
        adapter = new FeedAdapter(getPresenter(), getAbTestingManager());
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        RecyclerView recyclerView = getRecyclerView();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // With a cache size of 0, rows scrolled off screen are not kept bound in the cache but go
        // to the recycled pool, so a row that comes back is bound again.
        recyclerView.setItemViewCacheSize(0);
        final TopImageParallaxDispatcher topImageParallaxDispatcher = parallaxDispatcher;
        RecyclerView recyclerView2 = getRecyclerView();
        final int feed_recipe_video_top_image = com.solrilia.kitchenstories.feature.feed.R.id.n0;
        final int id = com.solrilia.kitchenstories.feature.feed.R.id.M;
        final Context context = getContext();
        // without a context no toolbar offset is passed, as on tablets
        final boolean isTablet = context == null || ConfigurationExtensionsKt.isTablet(context);
        final Integer toolbarId = isTablet ? null : id;
        topImageParallaxDispatcher.attach(recyclerView2, feed_recipe_video_top_image, toolbarId);
        // Runs last, once layoutManager holds the new manager; called earlier it would find no
        // manager and restore nothing.
        restoreScrollPosition();
    }

    private  final void onViewBindingDestroyed() {
        getPresenter().onRefresh();
        parallaxDispatcher.detach();
        LinearLayoutManager linearLayoutManager = layoutManager;
        // The layout state must be taken before layoutManager is cleared below; in the other order
        // the scroll position would be lost.
        savedLayoutState = linearLayoutManager == null ? null : linearLayoutManager.onSaveInstanceState();
        layoutManager = null;
        // Clearing the adapter makes the next showModules call rebuild the list.
        adapter = null;
    }

    private  final void restoreScrollPosition() {
        final Parcelable parcelable = savedLayoutState;
        if (parcelable == null) {
            // With nothing saved, the list opens at its default position.
            return;
        }
        LinearLayoutManager linearLayoutManager = layoutManager;
        if (linearLayoutManager != null) {
            linearLayoutManager.onRestoreInstanceState(parcelable);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        LinearLayoutManager linearLayoutManager = layoutManager;
        if (linearLayoutManager != null) {
            // Taken from layoutManager once modules have been shown, otherwise from the state
            // kept when the view was destroyed.
            bundle.putParcelable("extra_position", linearLayoutManager.onSaveInstanceState());
        } else if (savedLayoutState != null) {
            bundle.putParcelable("extra_position", savedLayoutState);
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Loading stays visible until showModules or hideLoading updates the container's
        // visibility, or showError replaces it.
        getRecyclerContainer().showLoading();
        // The recycler takes focus itself instead of passing it to its rows.
        getRecyclerView().setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Registered with the view's lifecycle rather than the fragment's, and again for each new
        // view.
        videoAutoPlayDispatcher.register(getRecyclerView(), getPresenter(), getViewLifecycleOwner().getLifecycle());
        // A position in the bundle replaces any state kept from a destroyed view; with no bundle,
        // or no entry, the kept state stays.
        final Parcelable parcelable = bundle == null ? null : bundle.getParcelable("extra_position");
        if (parcelable != null) {
            savedLayoutState = parcelable;
        }
    }

    @Override
    public void scrollToTop() {
        // Uses the interface's default scroll-to-top behaviour.
        ScrollableFromExternalView.DefaultImpls.scrollToTop(this);
    }

    public  final ABTestingManagerApi getAbTestingManager() {
        final ABTestingManagerApi aBTestingManagerApi = abTestingManager;
        if (aBTestingManagerApi != null) {
            return aBTestingManagerApi;
        }
        // Throws when injection has not run, so the return that follows is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("abTestingManager");
        return null;
    }

    @Override
    public void hideLoading() {
        // Delegates to the container's updateVisibility, the same call showModules makes.
        getRecyclerContainer().updateVisibility();
    }

    @Override
    public void showError(PageLoadingError pageLoadingError) {
        Intrinsics.checkNotNullParameter(pageLoadingError, "error");
        final PresenterMethods presenterMethods = getPresenter();
        // Retry calls onResume on the presenter that was current when the error was shown.
        getRecyclerContainer().showErrorRes(pageLoadingError.getErrorMessage(), new Function0<Unit>() {
            public final void retryLoading() {
                presenterMethods.onResume();
            }

            @Override
            public Unit invoke() {
                retryLoading();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void showModules(List<? extends FeedModuleUiModel> list) {
        Intrinsics.checkNotNullParameter(list, "feedModules");
        // The first modules after a new view build the list; later calls reuse it.
        if (adapter == null) {
            setupRecyclerView();
        }
        getRecyclerContainer().updateVisibility();
        FeedAdapter feedAdapter = adapter;
        // setupRecyclerView always sets the adapter, so this return only guards.
        if (feedAdapter == null) {
            return;
        }
        // The list is passed to the adapter's submitList as received.
        feedAdapter.submitList((List<FeedModuleUiModel>) list);
    }

    @Override
    public void showPollResult(PollResultUiModel pollResultUiModel) {
        Intrinsics.checkNotNullParameter(pollResultUiModel, "pollResultUiModel");
        // The poll row reads the presenter's model when it is bound. A feed load publishes off the
        // main thread, so the row is redrawn in a post.
        FeedAdapter feedAdapter = adapter;
        if (feedAdapter != null) {
            getRecyclerView().post(() -> {
                // Every poll row is rebound: for modules A, poll, B, poll only positions 1 and 3
                // are notified, and with no poll row nothing changes.
                for (int i = 0; i < feedAdapter.getCurrentList().size(); i++) {
                    if (feedAdapter.getCurrentList().get(i) instanceof PollModuleUiModel) {
                        feedAdapter.notifyItemChanged(i);
                    }
                }
            });
        }
    }
}
