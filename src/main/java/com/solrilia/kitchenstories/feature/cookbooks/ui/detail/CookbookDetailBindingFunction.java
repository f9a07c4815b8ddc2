/*
 * Adapts the generated FragmentCookbookDetailBinding.bind into a one-argument Kotlin function
 * object, so the detail fragment's view-binding delegate can build its binding from a View; a
 * single shared INSTANCE is used.
 */
package com.solrilia.kitchenstories.feature.cookbooks.ui.detail;

import android.view.View;

import com.solrilia.kitchenstories.feature.cookbooks.databinding.FragmentCookbookDetailBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class CookbookDetailBindingFunction extends FunctionReferenceImpl
        implements Function1 {
    public static final CookbookDetailBindingFunction INSTANCE = new CookbookDetailBindingFunction();

    CookbookDetailBindingFunction() {
        // Arity 1 and the JVM signature describe the referenced bind method for Kotlin reflection;
        // invoke itself does not read them.
        super(1, FragmentCookbookDetailBinding.class, "bind",
                "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/cookbooks/databinding/FragmentCookbookDetailBinding;",
                0);
    }

    @Override
    public Object invoke(Object view) {
        // The untyped entry point casts to View, so any other argument fails with
        // ClassCastException.
        return invoke((View) view);
    }

    public final FragmentCookbookDetailBinding invoke(View view) {
        return FragmentCookbookDetailBinding.bind(view);
    }
}
