/*
 * Function object that turns a root View into a FragmentEmptyStateRecyclerViewBinding by calling
 * its bind method; FeedFragment hands the shared INSTANCE to its view binding property as the
 * binder.
 */
package com.solrilia.kitchenstories.feature.feed.ui;

import android.view.View;

import com.solrilia.kitchenstories.feature.common.databinding.FragmentEmptyStateRecyclerViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class FeedFragment$binding$2 extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object p0) {
        return invoke((View) p0);
    }

    /**
     * It holds no state, so one shared instance serves every fragment.
     */
    public static final FeedFragment$binding$2 INSTANCE = new FeedFragment$binding$2();

    FeedFragment$binding$2() {
        super(1, FragmentEmptyStateRecyclerViewBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/common/databinding/FragmentEmptyStateRecyclerViewBinding;", 0);
    }

    public final FragmentEmptyStateRecyclerViewBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentEmptyStateRecyclerViewBinding.bind(view);
    }
}
