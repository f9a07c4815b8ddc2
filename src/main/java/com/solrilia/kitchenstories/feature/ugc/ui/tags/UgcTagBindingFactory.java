/*
 * Wraps FragmentUgcTagBinding.bind as one shared Function1 from View to binding, which
 * UgcTagFragment hands to its view-binding property.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.tags;

import android.view.View;

import com.solrilia.kitchenstories.feature.ugc.databinding.FragmentUgcTagBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class UgcTagBindingFactory extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object p0) {
        // The untyped entry point casts its argument to View and delegates to the typed overload
        // below.
        return invoke((View) p0);
    }

    public static final UgcTagBindingFactory INSTANCE = new UgcTagBindingFactory();

    UgcTagBindingFactory() {
        // Arity 1, owner class, name and signature describe the referenced bind method for Kotlin
        // reflection.
        super(1, FragmentUgcTagBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/ugc/databinding/FragmentUgcTagBinding;", 0);
    }

    public final FragmentUgcTagBinding invoke(View p1) {
        Intrinsics.checkNotNullParameter(p1, "p0");
        return FragmentUgcTagBinding.bind(p1);
    }
}
