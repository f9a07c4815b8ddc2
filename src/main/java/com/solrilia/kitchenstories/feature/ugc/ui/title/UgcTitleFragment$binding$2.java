/*
 * Adapts the static FragmentUgcTitleBinding.bind method into a one-argument Kotlin function, so
 * the fragment's view-binding property can turn its root View into a FragmentUgcTitleBinding.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.title;

import android.view.View;

import com.solrilia.kitchenstories.feature.ugc.databinding.FragmentUgcTitleBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class UgcTitleFragment$binding$2 extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object p0) {
        return invoke((View) p0);
    }

    /**
     * A single stateless instance is shared by every fragment instance.
     */
    public static final UgcTitleFragment$binding$2 INSTANCE = new UgcTitleFragment$binding$2();

    UgcTitleFragment$binding$2() {
        super(1, FragmentUgcTitleBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/ugc/databinding/FragmentUgcTitleBinding;", 0);
    }

        public final FragmentUgcTitleBinding invoke(View view) {
        // A null view fails here with the name p0, before bind runs.
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentUgcTitleBinding.bind(view);
    }
}
