/*
 * Function object that turns a dialog's root View into its DialogFeedbackRequestBinding by calling
 * the binding class's static bind method. The feedback request fragment hands its single shared
 * INSTANCE to its view-binding property, which calls it to create the binding.
 */
package com.solrilia.kitchenstories.feature.common.dialog;

import android.view.View;

import com.solrilia.kitchenstories.feature.common.databinding.DialogFeedbackRequestBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class FeedbackRequestDialogFragment$binding$2 extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object p0) {
        // Untyped entry point: casts the argument to View and delegates to the typed overload, so
        // an argument that is not a View fails with ClassCastException.
        return invoke((View) p0);
    }

    public static final FeedbackRequestDialogFragment$binding$2 INSTANCE = new FeedbackRequestDialogFragment$binding$2();
    FeedbackRequestDialogFragment$binding$2() {
        // Arity 1, the method name and its JVM signature describe the referenced bind method for
        // Kotlin reflection.
        super(1, DialogFeedbackRequestBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/common/databinding/DialogFeedbackRequestBinding;", 0);
    }

    public final DialogFeedbackRequestBinding invoke(View view) {
        return DialogFeedbackRequestBinding.bind(view);
    }
}
