/*
 * A child fragment of a search screen that shows either a web browser searching a term or, in its
 * place, an unlock panel, and lets back presses walk the browser history. Its constructor wires
 * four delegates: a view binding with a release callback, a SubFeedSharedViewModel taken lazily
 * from the parent fragment, a SubFeedBrowserPresenter whose view is the fragment itself, and a
 * WebBrowserPresenter whose view is the binding's WebBrowserView. onViewCreated reads a spacer
 * height from the parent's layout into bottomOffsetHeight. Between onStart and onStop, a listener
 * on the parent's app bar subtracts the bar's scroll offset from that height to size progressView.
 */
package com.solrilia.kitchenstories.feature.search.ui.subfeed.browser;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.solrilia.kitchenstories.feature.common.extension.BundleExtensionsKt;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.presentation.browser.WebBrowserPresenter;
import com.solrilia.kitchenstories.feature.common.ui.BackPressInterceptorFragment;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment;
import com.solrilia.kitchenstories.feature.common.ui.browser.WebBrowserView;
import com.solrilia.kitchenstories.feature.common.ui.subfeeds.SubFeedSharedViewModel;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt;
import com.solrilia.kitchenstories.feature.search.databinding.FragmentSubFeedBrowserBinding;
import com.solrilia.kitchenstories.feature.search.presentation.subfeed.browser.PresenterMethods;
import com.solrilia.kitchenstories.feature.search.presentation.subfeed.browser.SubFeedBrowserPresenter;
import com.solrilia.kitchenstories.feature.search.presentation.subfeed.browser.ViewMethods;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Implements ViewMethods so the SubFeedBrowserPresenter can switch panels and start searches, and
 * BackPressInterceptorFragment so back presses reach the browser first.
 */
public final class SubFeedBrowserFragment extends BaseFragment implements BackPressInterceptorFragment, ViewMethods {
    /**
     * Property descriptors passed to the delegate getters: index 0 for binding, 2 for presenter
     * and 3 for webBrowserPresenter; index 1 stays null because the view model getter reads its
     * Lazy directly.
     */
    static final KProperty<Object>[] delegatedProperties;
    private final FragmentViewBindingProperty bindingDelegate;
    private final Lazy subFeedSharedViewModelDelegate;
    private final PresenterInjectionDelegate presenterDelegate;
    private final PresenterInjectionDelegate webBrowserPresenterDelegate;
    /**
     * Kept so onStop removes the same listener instance that onStart registered; null while the
     * fragment is stopped or when no app bar was found.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener;
    /**
     * Height of the parent's offset_height_view in pixels; it is 0 until that view has been
     * measured in onViewCreated or on its first layout.
     */
    private int bottomOffsetHeight;

    public SubFeedBrowserFragment() {
        super(com.solrilia.kitchenstories.feature.search.R.layout.fragment_sub_feed_browser);
        final class DestroyViewBindingReference extends FunctionReferenceImpl implements Function0 {
            DestroyViewBindingReference(SubFeedBrowserFragment fragment) {
                super(0, fragment, SubFeedBrowserFragment.class, "onDestroyViewBinding", "onDestroyViewBinding()V", 0);
            }

            @Override
            public Object invoke() {
                invokeDestroyViewBinding();
                return Unit.INSTANCE;
            }

            public final void invokeDestroyViewBinding() {
                ((SubFeedBrowserFragment) receiver).onDestroyViewBinding();
            }
        }
        // The second argument is the teardown callback, which runs onDestroyViewBinding to release
        // the WebBrowserView.
        bindingDelegate = FragmentViewBindingPropertyKt.viewBindingProperty(this, SubFeedBrowserFragment$binding$2.INSTANCE,
                new DestroyViewBindingReference(this));
        final class SharedViewModelProvider extends Lambda<SubFeedSharedViewModel> implements Function0<SubFeedSharedViewModel> {
            SharedViewModelProvider() {
                super(0);
            }

            @Override
            public final SubFeedSharedViewModel invoke() {
                // Built on first access, not in the constructor, from a ViewModelProvider over
                // requireParentFragment() and getDefaultViewModelProviderFactory(). All fragments using the same owner get the same
                // SubFeedSharedViewModel instance.
                return new ViewModelProvider(SubFeedBrowserFragment.this.requireParentFragment(), SubFeedBrowserFragment.this.getDefaultViewModelProviderFactory()).get(SubFeedSharedViewModel.class);
            }
        }
        subFeedSharedViewModelDelegate = LazyKt.lazy(new SharedViewModelProvider());
        final class PresenterViewProvider extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
            PresenterViewProvider() {
                super(0);
            }

            @Override
            public final BaseViewMethods invoke() {
                return SubFeedBrowserFragment.this;
            }
        }
        final class PresenterInitializer extends Lambda implements Function1 {
            PresenterInitializer() {
                super(1);
            }

            public final void setupPresenter(SubFeedBrowserPresenter subFeedBrowserPresenter) {
                Intrinsics.checkNotNullParameter(subFeedBrowserPresenter, "$this$injectPresenter");
                // Reading the view model here triggers the lazy lookup if it has not run yet, and
                // requireParentFragment throws IllegalStateException if this fragment has no
                // parent.
                SubFeedSharedViewModel subFeedSharedViewModel = SubFeedBrowserFragment.this.getSubFeedSharedViewModel();
                Intrinsics.checkNotNullExpressionValue(subFeedSharedViewModel, "subFeedSharedViewModel");
                Bundle arguments = SubFeedBrowserFragment.this.getArguments();
                // The entry source for tracking is the extra_open_from argument if present,
                // otherwise SEARCH_TERM, so a fragment created without arguments still passes a
                // value to setup.
                TrackPropertyValue trackPropertyValue = null;
                if (arguments != null) {
                    trackPropertyValue = BundleExtensionsKt.getTrackPropertyValue(arguments, "extra_open_from");
                }
                if (trackPropertyValue == null) {
                    trackPropertyValue = PropertyValue.SEARCH_TERM;
                }
                subFeedBrowserPresenter.setup(subFeedSharedViewModel, trackPropertyValue);
            }

            @Override
            public Object invoke(Object presenter) {
                setupPresenter((SubFeedBrowserPresenter) presenter);
                return Unit.INSTANCE;
            }
        }
        // The presenter's view is this fragment itself: showLoading shows the unlock panel,
        // showBrowserError the browser and showUrl searches in it.
        presenterDelegate = new PresenterInjectionDelegate(this, new PresenterViewProvider(), SubFeedBrowserPresenter.class,
                new PresenterInitializer());
        final class WebBrowserViewProvider extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
            WebBrowserViewProvider() {
                super(0);
            }

            @Override
            public final BaseViewMethods invoke() {
                // The web presenter talks to the WebBrowserView from the binding rather than to
                // the fragment, so resolving its view depends on the binding.
                WebBrowserView webBrowserView = SubFeedBrowserFragment.this.getBinding().browser;
                Intrinsics.checkNotNullExpressionValue(webBrowserView, "binding.browser");
                return webBrowserView;
            }
        }
        // SubFeedBrowserFragment$webBrowserPresenter$3 sets the browser type to TAB on the new
        // presenter.
        webBrowserPresenterDelegate = new PresenterInjectionDelegate(this, new WebBrowserViewProvider(), WebBrowserPresenter.class,
                SubFeedBrowserFragment$webBrowserPresenter$3.INSTANCE);
    }

    // Shrinks the bottom spacer as the parent's app bar scrolls away.
    private final void updateBottomOffset(int appBarOffset) {
        View view = getBinding().progressView;
        Intrinsics.checkNotNullExpressionValue(view, "binding.progressView");
        // The AppBarLayout offset is 0 when fully expanded and negative as it collapses, so abs
        // turns it into the distance scrolled: with bottomOffsetHeight 200 and an offset of -50,
        // progressView gets height 150.
        ViewExtensionsKt.setHeight(view, bottomOffsetHeight - Math.abs(appBarOffset));
    }

    private final FragmentSubFeedBrowserBinding getBinding() {
        return (FragmentSubFeedBrowserBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    private final PresenterMethods getPresenter() {
        // The delegate was created for SubFeedBrowserPresenter, but its value is used here only
        // through the PresenterMethods interface.
        return (PresenterMethods) presenterDelegate.getValue(this, delegatedProperties[2]);
    }

    private final WebBrowserPresenter getWebBrowserPresenter() {
        return (WebBrowserPresenter) webBrowserPresenterDelegate.getValue(this, delegatedProperties[3]);
    }

    private final SubFeedSharedViewModel getSubFeedSharedViewModel() {
        return (SubFeedSharedViewModel) subFeedSharedViewModelDelegate.getValue();
    }

    private final void onAppBarOffsetChanged(SubFeedBrowserFragment subFeedBrowserFragment, AppBarLayout appBarLayout, int verticalOffset) {
        Intrinsics.checkNotNullParameter(subFeedBrowserFragment, "this$0");
        // Only the vertical offset is forwarded; the fragment is passed in explicitly because the
        // listener lambda captured it.
        subFeedBrowserFragment.updateBottomOffset(verticalOffset);
    }

    private final void onUnlockPremiumButtonClick(SubFeedBrowserFragment subFeedBrowserFragment, View view) {
        Intrinsics.checkNotNullParameter(subFeedBrowserFragment, "this$0");
        // A tap on the unlock panel's button calls the presenter's onBrowserResumed, and the
        // presenter decides what happens next.
        subFeedBrowserFragment.getPresenter().onBrowserResumed();
    }

    private final void onDestroyViewBinding() {
        // Runs through the binding delegate's teardown callback registered in the constructor,
        // letting the WebBrowserView free its resources.
        getBinding().browser.release();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The app bar lives in the parent's layout, so no listener is registered and progressView
        // keeps its height in three cases: there is no parent, the parent has no view yet, or that
        // view has no app_bar_layout.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            View parentView = parentFragment.getView();
            if (parentView != null) {
                AppBarLayout appBarLayout = (AppBarLayout) parentView.findViewById(com.solrilia.kitchenstories.feature.search.R.id.app_bar_layout);
                if (appBarLayout != null) {
                    // A new lambda is created on each start and stored in offsetChangedListener,
                    // which lets onStop remove exactly this instance.
                    appBarLayout.addOnOffsetChangedListener(offsetChangedListener = (offsetLayout, verticalOffset) -> onAppBarOffsetChanged(
                            SubFeedBrowserFragment.this, offsetLayout, verticalOffset));
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            View parentView = parentFragment.getView();
            if (parentView != null) {
                AppBarLayout appBarLayout = (AppBarLayout) parentView.findViewById(com.solrilia.kitchenstories.feature.search.R.id.app_bar_layout);
                if (appBarLayout != null) {
                    appBarLayout.removeOnOffsetChangedListener(offsetChangedListener);
                }
            }
        }
        // Cleared even when the app bar could not be found, so the field is null while the
        // fragment is stopped.
        offsetChangedListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Connects the WebBrowserView to the web presenter from webBrowserPresenterDelegate and
        // passes emptyView along with it.
        getBinding().browser.bind(getWebBrowserPresenter(), getBinding().emptyView);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            View parentView = parentFragment.getView();
            if (parentView != null) {
                View findViewById = parentView.findViewById(com.solrilia.kitchenstories.feature.search.R.id.offset_height_view);
                if (findViewById != null) {
                    // If the spacer has not been laid out yet, or a new layout is pending, its
                    // height is not final, so it is read on the next layout pass instead of now.
                    if (!ViewCompat.isLaidOut(findViewById) || findViewById.isLayoutRequested()) {
                        findViewById.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View changedView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                Intrinsics.checkNotNullParameter(changedView, "view");
                                // The listener removes itself on its first call, so only that
                                // first measured height is stored and later size changes of the
                                // spacer are not picked up.
                                changedView.removeOnLayoutChangeListener(this);
                                SubFeedBrowserFragment.this.bottomOffsetHeight = changedView.getHeight();
                            }
                        });
                    } else {
                        // The spacer is already laid out with no layout pending, so its current
                        // height is final and is read at once.
                        bottomOffsetHeight = findViewById.getHeight();
                    }
                }
            }
        }
        getBinding().includeUnlock.button.setOnClickListener(view3 -> onUnlockPremiumButtonClick(
                SubFeedBrowserFragment.this, view3));
    }

    @Override
    public boolean interceptBackPress() {
        // Returns the browser's goBack result unchanged, so whether this back press is consumed is
        // decided by the WebBrowserView.
        return getBinding().browser.goBack();
    }

    @Override
    public void showLoading() {
        View container = getBinding().container;
        Intrinsics.checkNotNullExpressionValue(container, "binding.container");
        // Exactly one of the two panels is visible after
        // this call, and showBrowserError mirrors it.
        container.setVisibility(View.GONE);
        View root = getBinding().includeUnlock.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.includeUnlock.root");
        root.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBrowserError() {
        View root = getBinding().includeUnlock.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.includeUnlock.root");
        root.setVisibility(View.GONE);
        View container = getBinding().container;
        Intrinsics.checkNotNullExpressionValue(container, "binding.container");
        // Hides the unlock panel first and then shows the browser container, the reverse of
        // showLoading.
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUrl(String searchTerm) {
        Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
        // The term is handed to the WebBrowserView to search; a null term fails the check above
        // first.
        getBinding().browser.search(searchTerm);
    }

    static {
        // Built once when the class loads; each getter indexes into this array to name the
        // property it serves.
        KProperty<Object>[] kPropertyArr = new KProperty[4];
        kPropertyArr[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SubFeedBrowserFragment.class), "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/search/databinding/FragmentSubFeedBrowserBinding;"));
        kPropertyArr[2] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SubFeedBrowserFragment.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/search/presentation/subfeed/browser/PresenterMethods;"));
        kPropertyArr[3] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SubFeedBrowserFragment.class), "webBrowserPresenter", "getWebBrowserPresenter()Lcom/solrilia/kitchenstories/feature/common/presentation/browser/WebBrowserPresenter;"));
        delegatedProperties = kPropertyArr;
    }
}
