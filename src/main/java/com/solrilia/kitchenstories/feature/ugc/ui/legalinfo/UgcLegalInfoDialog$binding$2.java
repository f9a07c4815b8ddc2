/*
 * Singleton function that turns the dialog's root view into its view binding by calling the
 * binding class's static bind method. The dialog hands INSTANCE to its view-binding property.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.legalinfo;

import android.view.View;

import com.solrilia.kitchenstories.feature.ugc.databinding.DialogUgcLegalInfoSingleColumnBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class UgcLegalInfoDialog$binding$2 extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object p0) {
        return invoke((View) p0);
    }

    public static final UgcLegalInfoDialog$binding$2 INSTANCE = new UgcLegalInfoDialog$binding$2();

    UgcLegalInfoDialog$binding$2() {
        // The arity of 1, the owner class, the name and the JVM signature all describe the
        // referenced bind method.
        super(1, DialogUgcLegalInfoSingleColumnBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/ugc/databinding/DialogUgcLegalInfoSingleColumnBinding;", 0);
    }

        public final DialogUgcLegalInfoSingleColumnBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return DialogUgcLegalInfoSingleColumnBinding.bind(view);
    }
}
