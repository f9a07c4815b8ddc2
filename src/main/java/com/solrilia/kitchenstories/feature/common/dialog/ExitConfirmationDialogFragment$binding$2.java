/*
 * Function object that turns a dialog's root View into its DialogExitConfirmationBinding by
 * calling the binding class's static bind method. The exit confirmation fragment hands its single
 * shared INSTANCE to its view-binding property, which calls it to build the binding.
 */
package com.solrilia.kitchenstories.feature.common.dialog;

import android.view.View;

import com.solrilia.kitchenstories.feature.common.databinding.DialogExitConfirmationBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ExitConfirmationDialogFragment$binding$2 extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object p0) {
        // Untyped entry point: casts the argument to View and delegates to the typed overload, so
        // an argument that is not a View fails with ClassCastException.
        return invoke((View) p0);
    }

    public static final ExitConfirmationDialogFragment$binding$2 INSTANCE = new ExitConfirmationDialogFragment$binding$2();
    ExitConfirmationDialogFragment$binding$2() {
        // Arity 1, the method name and its JVM signature describe the referenced bind method for
        // Kotlin reflection.
        super(1, DialogExitConfirmationBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/common/databinding/DialogExitConfirmationBinding;", 0);
    }

    public final DialogExitConfirmationBinding invoke(View view) {
        return DialogExitConfirmationBinding.bind(view);
    }
}
