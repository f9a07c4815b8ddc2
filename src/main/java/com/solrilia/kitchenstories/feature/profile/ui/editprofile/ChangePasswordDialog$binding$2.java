package com.solrilia.kitchenstories.feature.profile.ui.editprofile;

import android.view.View;

import com.solrilia.kitchenstories.feature.profile.databinding.DialogChangePasswordBinding;

import unnamed.bz0;
import unnamed.e01;
import unnamed.ef1;

/**
 * Maps the dialog's root view to its binding. There is a single shared INSTANCE because it holds
 * no state.
 */
final class ChangePasswordDialog$binding$2 extends e01 implements bz0<View, DialogChangePasswordBinding> {
    public static final ChangePasswordDialog$binding$2 INSTANCE = new ChangePasswordDialog$binding$2();

    ChangePasswordDialog$binding$2() {
        // Declares a one-argument function that stands for DialogChangePasswordBinding.bind.
        super(1, DialogChangePasswordBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/profile/databinding/DialogChangePasswordBinding;", 0);
    }

    @Override
    public final DialogChangePasswordBinding invoke(View view) {
        ef1.f(view, "p0");
        return DialogChangePasswordBinding.bind(view);
    }
}
