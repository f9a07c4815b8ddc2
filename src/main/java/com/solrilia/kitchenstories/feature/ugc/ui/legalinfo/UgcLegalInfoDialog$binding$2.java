package com.solrilia.kitchenstories.feature.ugc.ui.legalinfo;

import android.view.View;

import com.solrilia.kitchenstories.feature.ugc.databinding.DialogUgcLegalInfoSingleColumnBinding;

import unnamed.bz0;
import unnamed.e01;
import unnamed.ef1;

/**
 * Maps the dialog's root View to its binding. It holds no state, so one shared INSTANCE serves
 * every dialog.
 */
final class UgcLegalInfoDialog$binding$2 extends e01 implements bz0<View, DialogUgcLegalInfoSingleColumnBinding> {
    public static final UgcLegalInfoDialog$binding$2 INSTANCE = new UgcLegalInfoDialog$binding$2();

    UgcLegalInfoDialog$binding$2() {
        // Arity 1 plus the name and signature of the referenced bind method.
        super(1, DialogUgcLegalInfoSingleColumnBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/ugc/databinding/DialogUgcLegalInfoSingleColumnBinding;", 0);
    }

    @Override
    public final DialogUgcLegalInfoSingleColumnBinding invoke(View view) {
        ef1.f(view, "p0");
        return DialogUgcLegalInfoSingleColumnBinding.bind(view);
    }
}
