package com.solrilia.kitchenstories.feature.ugc.ui.tags;

import android.view.View;

import com.solrilia.kitchenstories.feature.ugc.databinding.FragmentUgcTagBinding;

import unnamed.Action1;
import unnamed.FunctionReferenceImpl;
import unnamed.Intrinsics;

/**
 * Single shared function reference to FragmentUgcTagBinding.bind that takes one View.
 * UgcTagFragment uses it to bind its root view.
 */
final class UgcTagBindingFactory extends FunctionReferenceImpl implements Action1<View, FragmentUgcTagBinding> {
    public static final UgcTagBindingFactory INSTANCE = new UgcTagBindingFactory();

    UgcTagBindingFactory() {
        super(1, FragmentUgcTagBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/ugc/databinding/FragmentUgcTagBinding;", 0);
    }

    @Override
    public final FragmentUgcTagBinding invoke(View p1) {
        Intrinsics.checkNotNullParameter(p1, "p0");
        return FragmentUgcTagBinding.bind(p1);
    }
}
