/*
 * Paywall screen fragment that lays out a list of paywall items from a view model and sends user
 * actions back to it. onViewCreated wires up the RecyclerView, an adapter holding four view-model
 * callbacks, and LiveData observers for items, purchase availability and loading, all tied to the
 * view lifecycle. Purchase availability toggles a terms surface and resizes the list's bottom
 * padding, while loading shows or dismisses a tagged progress dialog. The view model comes from an
 * injection delegate that requires an open-from tracking value in the arguments. The binding
 * delegate clears the list's adapter when the binding is released.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.dialog.ProgressDialogFragment;
import com.solrilia.kitchenstories.feature.common.extension.BundleExtensionsKt;
import com.solrilia.kitchenstories.feature.common.presentation.ViewModelInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.BackPressInterceptorFragment;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment;
import com.solrilia.kitchenstories.feature.common.util.HtmlFormatExtensions;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransitionKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt;
import com.solrilia.kitchenstories.feature.recipemanager.R;
import com.solrilia.kitchenstories.feature.recipemanager.databinding.FragmentPaywallBinding;
import com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall.PaywallViewModel;
import com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall.ViewModelMethods;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class PaywallFragment extends BaseFragment implements BackPressInterceptorFragment {
    /**
     * Property metadata for the delegates: index 0 is binding, read by getBinding, and index 1 is
     * viewModel, read by getViewModel.
     */
    static final KProperty<Object>[] $$delegatedProperties;
    /**
     * Creates the binding from the fragment view with FragmentPaywallBinding.bind, and calls
     * onDestroyViewBinding when it releases it.
     */
    private final FragmentViewBindingProperty bindingProperty;
    /**
     * Lazily read dimension, cached after the first read.
     */
    private final Lazy contentPaddingBottom$delegate;
    private final FragmentTransition transition;
    /**
     * Holds the PaywallViewModel class and the argument injector; getViewModel reads through it
     * and casts the result to ViewModelMethods.
     */
    private final ViewModelInjectionDelegate viewModelDelegate;

    static {
        KProperty[] properties = new KProperty[3];
        properties[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PaywallFragment.class), "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/recipemanager/databinding/FragmentPaywallBinding;"));
        properties[1] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PaywallFragment.class), "viewModel", "getViewModel()Lcom/solrilia/kitchenstories/feature/recipemanager/presentation/paywall/ViewModelMethods;"));
        $$delegatedProperties = properties;
    }

    public PaywallFragment() {
        // The layout passed here is the view that bindingProperty later binds.
        super(R.layout.fragment_paywall);
        // Reference to onDestroyViewBinding, called when the view binding is released
        final class OnDestroyViewBindingReference extends FunctionReferenceImpl implements Function0 {
            OnDestroyViewBindingReference(PaywallFragment fragment) {
                super(0, fragment, PaywallFragment.class, "onDestroyViewBinding", "onDestroyViewBinding()V", 0);
            }

            @Override
            public Object invoke() {
                destroyViewBinding();
                return Unit.INSTANCE;
            }

            public final void destroyViewBinding() {
                // Goes through the static accessor because onDestroyViewBinding is private to the
                // fragment.
                PaywallFragment.onDestroyViewBindingOf((PaywallFragment) receiver);
            }
        }
        this.bindingProperty = FragmentViewBindingPropertyKt.viewBindingProperty(this, PaywallFragment$binding$2.INSTANCE, new OnDestroyViewBindingReference(this));
        // Chosen once per instance and returned by getTransition.
        this.transition = FragmentTransitionKt.getSecondaryTransition();
        final class ViewModelArgumentsInjector extends Lambda<Unit> implements Function1<PaywallViewModel, Unit> {
            ViewModelArgumentsInjector() {
                super(1);
            }

            public final void injectViewModelArguments(PaywallViewModel receiver) {
                Intrinsics.checkNotNullParameter(receiver, "$this$injectViewModel");
                // The open-from value must be present under extra_open_from; missing arguments and
                // a missing value both end in IllegalArgumentException.
                Bundle bundle = PaywallFragment.this.getArguments();
                TrackPropertyValue trackPropertyValue = bundle != null ? BundleExtensionsKt.getTrackPropertyValue(bundle, "extra_open_from") : null;
                if (trackPropertyValue == null) {
                    throw new IllegalArgumentException("PaywallFragment needs an OPEN_FROM argument");
                }
                // Example: a fragment created with extra_open_from set passes that value to its
                // view model, while one created with no arguments throws instead.
                receiver.setOpenFrom(trackPropertyValue);
            }

            @Override
            public Unit invoke(PaywallViewModel paywallViewModel) {
                injectViewModelArguments(paywallViewModel);
                return Unit.INSTANCE;
            }
        }
        this.viewModelDelegate = new ViewModelInjectionDelegate(PaywallViewModel.class, new ViewModelArgumentsInjector());
        final class ContentPaddingBottomInitializer extends Lambda<Integer> implements Function0<Integer> {
            ContentPaddingBottomInitializer() {
                super(0);
            }

            public final int readBottomPadding() {
                // getResources needs an attached fragment, so the first read of
                // contentPaddingBottom must happen while the fragment is attached; later reads use
                // the cached value.
                return PaywallFragment.this.getResources().getDimensionPixelSize(R.dimen.paywall_content_padding_bottom);
            }

            @Override
            public Integer invoke() {
                return Integer.valueOf(readBottomPadding());
            }
        }
        this.contentPaddingBottom$delegate = LazyKt.lazy(new ContentPaddingBottomInitializer());
    }

    /**
     * The static accessors below let the nested classes and posted runnables reach private members
     * of a given fragment.
     */
    public static final void setPromoTermsVisibleOf(PaywallFragment fragment, boolean visible) {
        fragment.setPromoTermsVisible(visible);
    }

    public static final void setProgressDialogVisibleOf(PaywallFragment fragment, boolean visible) {
        fragment.setProgressDialogVisible(visible);
    }

    public static final FragmentPaywallBinding getBindingOf(PaywallFragment fragment) {
        return fragment.getBinding();
    }

    public static final int getContentPaddingBottomOf(PaywallFragment fragment) {
        return fragment.getContentPaddingBottom();
    }

    public static final void onDestroyViewBindingOf(PaywallFragment fragment) {
        fragment.onDestroyViewBinding();
    }

    private final void setPromoTermsVisible(final boolean visible) {
        View view = getBinding().surface;
        Intrinsics.checkNotNullExpressionValue(view, "binding.surface");
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden surface takes no space.
        view.setVisibility(visible ? 0 : 8);
        RecyclerView recyclerView = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        // The padding is set 32 ms later from the RecyclerView's queue, so the surface height is
        // read after the visibility change has had time to be laid out.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                RecyclerView recyclerView2 = PaywallFragment.getBindingOf(PaywallFragment.this).recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recyclerView");
                // Example: a base padding of 40 px and a 120 px surface give 160 px when the
                // surface is visible and 40 px when it is hidden.
                int i = PaywallFragment.getContentPaddingBottomOf(PaywallFragment.this) + (visible ? PaywallFragment.getBindingOf(PaywallFragment.this).surface.getHeight() : 0);
                recyclerView2.setPadding(recyclerView2.getPaddingLeft(), recyclerView2.getPaddingTop(), recyclerView2.getPaddingRight(), i);
            }
        }, 32L);
    }

    private final void setProgressDialogVisible(boolean z) {
        ProgressDialogFragment progressDialogFragment;
        if (z) {
            // The tag lookup keeps a second dialog from being shown while one is already attached.
            if (getChildFragmentManager().findFragmentByTag("ProgressDialog") == null) {
                new ProgressDialogFragment().show(getChildFragmentManager(), "ProgressDialog");
                return;
            }
            return;
        }
        Fragment fragment = getChildFragmentManager().findFragmentByTag("ProgressDialog");
        // Hiding dismisses only a ProgressDialogFragment found under the tag; if none is found,
        // nothing happens.
        if (fragment instanceof ProgressDialogFragment) {
            progressDialogFragment = (ProgressDialogFragment) fragment;
        } else {
            progressDialogFragment = null;
        }
        if (progressDialogFragment != null) {
            progressDialogFragment.dismiss();
        }
    }

    private final void onDestroyViewBinding() {
        // Detaches the adapter when the binding is released, so the RecyclerView stops holding it
        // after the view is gone.
        getBinding().recyclerView.setAdapter(null);
    }

    private final void setupTermsAndObserve() {
        // LinkMovementMethod makes links in the spanned HTML text respond to taps.
        getBinding().title.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().title.setText(HtmlFormatExtensions.toSpanned(getResources().getString(R.string.paywall_promo_terms_and_conditions)));
        LiveData<Boolean> observePurchaseEnabled = getViewModel().observePurchaseEnabled();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Tied to the view lifecycle, so updates stop when the view is destroyed; a null value
        // would fail on unboxing.
        observePurchaseEnabled.observe(viewLifecycleOwner, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean t) {
                boolean booleanValue = t.booleanValue();
                PaywallFragment.setPromoTermsVisibleOf(PaywallFragment.this, booleanValue);
            }
        });
    }

    private final FragmentPaywallBinding getBinding() {
        return (FragmentPaywallBinding) this.bindingProperty.getValue(this, $$delegatedProperties[0]);
    }

    private final int getContentPaddingBottom() {
        // The first call triggers the lazy dimension read.
        return ((Number) this.contentPaddingBottom$delegate.getValue()).intValue();
    }

    private final ViewModelMethods getViewModel() {
        return (ViewModelMethods) this.viewModelDelegate.getValue(this, $$delegatedProperties[1]);
    }

    /**
     * Reached from the header image click listener in onViewCreated, and forwards to
     * onPurchaseClicked.
     */
    private static final void onPrimaryButtonClicked(PaywallFragment paywallFragment, View view) {
        Intrinsics.checkNotNullParameter(paywallFragment, "this$0");
        paywallFragment.getViewModel().onPurchaseClicked();
    }

    @Override
    public FragmentTransition getTransition() {
        return this.transition;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AndroidExtensionsKt.clearNavigationBarDivider(this);
        ViewExtensionsKt.applyWindowInsets(view, null, CollectionsKt.listOf(getBinding().headerImage));
        // Some layouts lack an icon view; this flag decides whether the items observer moves the
        // header image out of the list and into that icon.
        boolean hasIcon = getBinding().icon != null;
        // The adapter takes its callbacks by position: highlightPackage, onRetryClicked,
        // selectPackage, onBackPressed, each bound to the same view model.
        PaywallAdapter paywallAdapter = new PaywallAdapter(new PaywallFragment$onViewCreated$paywallAdapter$1(getViewModel()), new PaywallFragment$onViewCreated$paywallAdapter$2(getViewModel()), new PaywallFragment$onViewCreated$paywallAdapter$3(getViewModel()), new PaywallFragment$onViewCreated$paywallAdapter$4(getViewModel()));
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setAdapter(paywallAdapter);
        // 1 is LinearLayoutManager.VERTICAL, and false keeps the normal item order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        LiveData<List<PaywallListItem>> observePaywallItems = getViewModel().observePaywallItems();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // The adapter is attached before observing, because this observer submits lists to that
        // same adapter and scrolls the RecyclerView that shows it.
        observePaywallItems.observe(viewLifecycleOwner, new PaywallFragment$onViewCreated$$inlined$observe$1(hasIcon, this, paywallAdapter));
        getBinding().headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                PaywallFragment.onPrimaryButtonClicked(PaywallFragment.this, view2);
            }
        });
        // Sets up the terms text and starts the purchase-enabled observer that shows or hides the
        // terms surface.
        setupTermsAndObserve();
        LiveData<Boolean> observeLoading = getViewModel().observeLoading();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        // true shows the tagged progress dialog and false dismisses it; repeated true values do
        // not stack dialogs.
        observeLoading.observe(viewLifecycleOwner2, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean t) {
                boolean booleanValue = t.booleanValue();
                PaywallFragment.setProgressDialogVisibleOf(PaywallFragment.this, booleanValue);
            }
        });
    }

    @Override
    public boolean interceptBackPress() {
        // The back-press answer is the view model's isShowingPlans value.
        return getViewModel().isShowingPlans();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, after the superclass call.
        getViewModel().onCloseClicked();
    }
}
