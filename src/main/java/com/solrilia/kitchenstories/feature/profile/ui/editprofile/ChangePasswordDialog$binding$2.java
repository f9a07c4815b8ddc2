/*
 * Wraps DialogChangePasswordBinding.bind as a one-argument Kotlin function object.
 * ChangePasswordDialog's view-binding property uses the single shared INSTANCE to turn the
 * dialog's root View into its typed binding.
 */
package com.solrilia.kitchenstories.feature.profile.ui.editprofile;

import android.view.View;

import com.solrilia.kitchenstories.feature.profile.databinding.DialogChangePasswordBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ChangePasswordDialog$binding$2 extends FunctionReferenceImpl implements Function1 {
    public static final ChangePasswordDialog$binding$2 INSTANCE = new ChangePasswordDialog$binding$2();

    ChangePasswordDialog$binding$2() {
        // Arity 1, the owner class, the name and the JVM signature describe the referenced bind
        // method to FunctionReferenceImpl.
        super(1, DialogChangePasswordBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/profile/databinding/DialogChangePasswordBinding;", 0);
    }

    @Override
    public Object invoke(Object p0) {
        return invoke((View) p0);
    }

    public final DialogChangePasswordBinding invoke(View view) {
        // A null view fails here, before bind runs.
        Intrinsics.checkNotNullParameter(view, "p0");
        return DialogChangePasswordBinding.bind(view);
    }
}
