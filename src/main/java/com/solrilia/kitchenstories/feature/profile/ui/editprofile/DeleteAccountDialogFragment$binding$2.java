package com.solrilia.kitchenstories.feature.profile.ui.editprofile;

import android.view.View;

import com.solrilia.kitchenstories.feature.profile.databinding.DialogDeleteAccountBinding;

import unnamed.bz0;
import unnamed.e01;
import unnamed.ef1;

/**
 * Maps the dialog's root view to its binding. There is a single shared INSTANCE because it holds
 * no state.
 */
final class DeleteAccountDialogFragment$binding$2 extends e01 implements bz0<View, DialogDeleteAccountBinding> {
    public static final DeleteAccountDialogFragment$binding$2 INSTANCE = new DeleteAccountDialogFragment$binding$2();

    DeleteAccountDialogFragment$binding$2() {
        // Declares a one-argument function that stands for DialogDeleteAccountBinding.bind.
        super(1, DialogDeleteAccountBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/profile/databinding/DialogDeleteAccountBinding;", 0);
    }

    @Override
    public final DialogDeleteAccountBinding invoke(View view) {
        ef1.f(view, "p0");
        return DialogDeleteAccountBinding.bind(view);
    }
}
