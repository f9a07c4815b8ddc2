/*
 * Singleton function reference that turns an inflated paywall view into its FragmentPaywallBinding
 * by calling FragmentPaywallBinding.bind; PaywallFragment hands INSTANCE to its view-binding
 * property.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall;

import android.view.View;

import com.solrilia.kitchenstories.feature.recipemanager.databinding.FragmentPaywallBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class PaywallFragment$binding$2 extends FunctionReferenceImpl implements Function1 {
    public static final PaywallFragment$binding$2 INSTANCE = new PaywallFragment$binding$2();

    PaywallFragment$binding$2() {
        super(1, FragmentPaywallBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/recipemanager/databinding/FragmentPaywallBinding;", 0);
    }

    @Override
    public Object invoke(Object p0) {
        // This generic entry point casts the argument to View, so any other argument type fails
        // with ClassCastException.
        return invoke((View) p0);
    }

    public final FragmentPaywallBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentPaywallBinding.bind(view);
    }
}
