/*
 * Shows the purchase-success screen for one subscription package and forwards its two taps. The
 * constructor sets the layout and builds a presenter delegate from two nested lambdas. One
 * supplies this fragment as the presenter's view. The other copies the package from the fragment
 * arguments into the presenter and throws if it is missing. The binding and the presenter are both
 * read through delegates keyed by entries of $$delegatedProperties, and onViewCreated wires the
 * icon to the activity's back handling and the button to the presenter's continue action.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.purchasesuccess;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.recipemanager.R;
import com.solrilia.kitchenstories.feature.recipemanager.databinding.FragmentPurchaseSuccessSingleColumnBinding;
import com.solrilia.kitchenstories.feature.recipemanager.presentation.purchasesuccess.PresenterMethods;
import com.solrilia.kitchenstories.feature.recipemanager.presentation.purchasesuccess.PurchaseSuccessPresenter;
import com.solrilia.kitchenstories.repository.common.model.subscription.SubscriptionPackage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class PurchaseSuccessFragment extends BaseFragment {
    /**
     * Property descriptors for the two delegates, with index 0 for binding and index 1 for
     * presenter. getBinding and getPresenter must pass the matching entry.
     */
    static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PurchaseSuccessFragment.class), "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/recipemanager/databinding/FragmentPurchaseSuccessSingleColumnBinding;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PurchaseSuccessFragment.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/recipemanager/presentation/purchasesuccess/PresenterMethods;"))};
    private final PresenterInjectionDelegate presenterDelegate;
    /**
     * Builds the binding from the fragment's root view using the shared bind function reference;
     * no extra argument is passed.
     */
    private final FragmentViewBindingProperty binding$delegate = FragmentViewBindingPropertyKt.viewBindingProperty(this, PurchaseSuccessFragment$binding$2.INSTANCE, null);
    /**
     * Created once, so every getTransition call returns this same object. The four animation
     * resources go to FragmentTransition in its constructor order.
     */
    private final FragmentTransition transition = new FragmentTransition(R.anim.b, R.anim.b, R.anim.b, R.anim.a);

    public PurchaseSuccessFragment() {
        super(R.layout.d);
        // Supplies this fragment as the presenter's view
        final class _presenter$2 extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
            _presenter$2() {
                super(0);
            }

            @Override
            public final BaseViewMethods invoke() {
                return PurchaseSuccessFragment.this;
            }
        }
        // Hands the subscription package from the fragment arguments to the presenter
        final class _presenter$3 extends Lambda implements Function1 {
            _presenter$3() {
                super(1);
            }

            public final void initialize(PurchaseSuccessPresenter $this$injectPresenter) {
                Intrinsics.checkNotNullParameter($this$injectPresenter, "$this$injectPresenter");
                // Arguments can be null. A null bundle and a bundle without
                // EXTRA_SUBSCRIPTION_PACKAGE both end in the IllegalArgumentException below, so
                // whoever opens this screen must put a SubscriptionPackage under that key.
                Bundle bundle = PurchaseSuccessFragment.this.getArguments();
                SubscriptionPackage subscriptionPackage;
                if (bundle == null) {
                    subscriptionPackage = null;
                } else {
                    subscriptionPackage = (SubscriptionPackage) bundle.getParcelable("EXTRA_SUBSCRIPTION_PACKAGE");
                }
                if (subscriptionPackage == null) {
                    throw new IllegalArgumentException("PurchaseSuccessFragment needs a subscription package");
                }
                $this$injectPresenter.setPurchasedSubscriptionPackage(subscriptionPackage);
            }

            @Override
            public Object invoke(Object o) {
                initialize((PurchaseSuccessPresenter) o);
                return Unit.INSTANCE;
            }
        }
        // The presenter is requested by class and only receives its package through the
        // _presenter$3 initializer; getPresenter then exposes it through the narrower
        // PresenterMethods interface.
        this.presenterDelegate = new PresenterInjectionDelegate<>(this, new _presenter$2(), PurchaseSuccessPresenter.class, new _presenter$3());
    }

    private final FragmentPurchaseSuccessSingleColumnBinding getBinding() {
        return (FragmentPurchaseSuccessSingleColumnBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private final PresenterMethods getPresenter() {
        return (PresenterMethods) this.presenterDelegate.getValue(this, $$delegatedProperties[1]);
    }

    private static final void onBackClicked(PurchaseSuccessFragment purchaseSuccessFragment, View view) {
        Intrinsics.checkNotNullParameter(purchaseSuccessFragment, "this$0");
        // getActivity returns null when the fragment has no activity, and in that case the back
        // tap is silently ignored.
        ComponentActivity activity = purchaseSuccessFragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.onBackPressed();
    }

    private static final void onContinueClicked(PurchaseSuccessFragment purchaseSuccessFragment, View view) {
        Intrinsics.checkNotNullParameter(purchaseSuccessFragment, "this$0");
        // Continue handling is left entirely to the presenter; the fragment does not navigate
        // itself.
        purchaseSuccessFragment.getPresenter().onContinueClick();
    }

    @Override
    public FragmentTransition getTransition() {
        return this.transition;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Both listeners call static helpers with this fragment. Each tap therefore looks up the
        // activity or presenter at click time, not when the listeners are set.
        getBinding().icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                PurchaseSuccessFragment.onBackClicked(PurchaseSuccessFragment.this, view2);
            }
        });
        getBinding().button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                PurchaseSuccessFragment.onContinueClicked(PurchaseSuccessFragment.this, view2);
            }
        });
    }
}
