/*
 * Function object wrapping FragmentSubFeedBrowserBinding.bind, which the fragment hands to its
 * view binding delegate as the factory that turns the inflated root view into its binding.
 */
package com.solrilia.kitchenstories.feature.search.ui.subfeed.browser;

import android.view.View;

import com.solrilia.kitchenstories.feature.search.databinding.FragmentSubFeedBrowserBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class SubFeedBrowserFragment$binding$2 extends FunctionReferenceImpl implements Function1 {
    public static final SubFeedBrowserFragment$binding$2 INSTANCE = new SubFeedBrowserFragment$binding$2();

    SubFeedBrowserFragment$binding$2() {
        // Arity 1, owner class, name and JVM signature describe the referenced bind method to
        // Kotlin reflection.
        super(1, FragmentSubFeedBrowserBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/search/databinding/FragmentSubFeedBrowserBinding;", 0);
    }

    @Override
    public final Object invoke(Object view) {
        // A null view fails this check before bind runs.
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentSubFeedBrowserBinding.bind((View) view);
    }
}
