/*
 * Wraps FragmentSearchOverviewBinding.bind as a one-argument function object, so a view-binding
 * delegate can turn a root view into the typed binding; the single INSTANCE is shared because the
 * reference holds no state.
 */
package com.solrilia.kitchenstories.feature.search.ui.overview;

import android.view.View;

import com.solrilia.kitchenstories.feature.search.databinding.FragmentSearchOverviewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class SearchOverviewFragment$binding$2 extends FunctionReferenceImpl implements Function1 {
    public static final SearchOverviewFragment$binding$2 INSTANCE = new SearchOverviewFragment$binding$2();

    SearchOverviewFragment$binding$2() {
        super(1, FragmentSearchOverviewBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/search/databinding/FragmentSearchOverviewBinding;", 0);
    }

    @Override
    public final Object invoke(Object view) {
        // A null view fails here with an exception before bind is reached.
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentSearchOverviewBinding.bind((View) view);
    }
}
