/*
 * Function object that turns the fragment's root View into a FragmentShoppingListDetailBinding by
 * calling the generated bind method. Its single shared INSTANCE is what the fragment's
 * view-binding property is built with.
 */
package com.solrilia.kitchenstories.feature.shopping.ui.detail;

import android.view.View;

import com.solrilia.kitchenstories.feature.shopping.databinding.FragmentShoppingListDetailBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ShoppingListDetailFragment$binding$2 extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object p0) {
        return invoke((View) p0);
    }

    public static final ShoppingListDetailFragment$binding$2 INSTANCE = new ShoppingListDetailFragment$binding$2();

    ShoppingListDetailFragment$binding$2() {
        // Describes the referenced function as a one-argument reference: the binding class, the
        // name bind, and its JVM signature.
        super(1, FragmentShoppingListDetailBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/shopping/databinding/FragmentShoppingListDetailBinding;", 0);
    }

    public final FragmentShoppingListDetailBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentShoppingListDetailBinding.bind(view);
    }
}
