/*
 * Wraps FragmentPurchaseSuccessSingleColumnBinding.bind as a one-argument Kotlin function.
 * PurchaseSuccessFragment passes the single INSTANCE to viewBindingProperty, which uses it to
 * build the screen's binding from the fragment's view.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.purchasesuccess;

import android.view.View;

import com.solrilia.kitchenstories.feature.recipemanager.databinding.FragmentPurchaseSuccessSingleColumnBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class PurchaseSuccessFragment$binding$2 extends FunctionReferenceImpl implements Function1 {
    public static final PurchaseSuccessFragment$binding$2 INSTANCE = new PurchaseSuccessFragment$binding$2();

    PurchaseSuccessFragment$binding$2() {
        super(1, FragmentPurchaseSuccessSingleColumnBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/recipemanager/databinding/FragmentPurchaseSuccessSingleColumnBinding;", 0);
    }

    @Override
    public Object invoke(Object p0) {
        // The untyped entry point casts its argument to View, so any other argument fails with
        // ClassCastException before bind runs.
        return invoke((View) p0);
    }

    public final FragmentPurchaseSuccessSingleColumnBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentPurchaseSuccessSingleColumnBinding.bind(view);
    }
}
