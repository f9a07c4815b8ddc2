/*
 * Function object that turns a dialog's root View into its DialogInAppUpdateFailedBinding by
 * calling the binding class's static bind method. The in-app update failure fragment hands its
 * single shared INSTANCE to its view-binding property, which calls it to create the binding.
 */
package com.solrilia.kitchenstories.feature.common.dialog;

import android.view.View;

import com.solrilia.kitchenstories.feature.common.databinding.DialogInAppUpdateFailedBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class InAppUpdateFailedDialogFragment$binding$2 extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object p0) {
        // Untyped entry point: casts the argument to View and delegates to the typed overload, so
        // an argument that is not a View fails with ClassCastException.
        return invoke((View) p0);
    }

    public static final InAppUpdateFailedDialogFragment$binding$2 INSTANCE = new InAppUpdateFailedDialogFragment$binding$2();
    InAppUpdateFailedDialogFragment$binding$2() {
        // Arity 1, the method name and its JVM signature describe the referenced bind method for
        // Kotlin reflection.
        super(1, DialogInAppUpdateFailedBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/common/databinding/DialogInAppUpdateFailedBinding;", 0);
    }

    public final DialogInAppUpdateFailedBinding invoke(View view) {
        return DialogInAppUpdateFailedBinding.bind(view);
    }
}
