/*
 * A single shared function object that turns a fragment's root View into a
 * FragmentEmptyStateRecyclerViewWithAppBarBinding by calling its static bind. CategoryListFragment
 * hands INSTANCE to its view-binding property, which calls it with the view.
 */
package com.solrilia.kitchenstories.feature.feed.ui.categories;

import android.view.View;

import com.solrilia.kitchenstories.feature.common.databinding.FragmentEmptyStateRecyclerViewWithAppBarBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class CategoryListFragment$binding$2 extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object p0) {
        // Generic entry point: it casts the argument to View and forwards to the typed overload,
        // so a non-View argument fails with a ClassCastException.
        return invoke((View) p0);
    }

    public static final CategoryListFragment$binding$2 INSTANCE = new CategoryListFragment$binding$2();

    CategoryListFragment$binding$2() {
        // Describes the referenced method to the function-reference base: arity 1, the owner
        // class, and the name and JVM signature of bind.
        super(1, FragmentEmptyStateRecyclerViewWithAppBarBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/common/databinding/FragmentEmptyStateRecyclerViewWithAppBarBinding;", 0);
    }

    public final FragmentEmptyStateRecyclerViewWithAppBarBinding invoke(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentEmptyStateRecyclerViewWithAppBarBinding.bind(p0);
    }
}
