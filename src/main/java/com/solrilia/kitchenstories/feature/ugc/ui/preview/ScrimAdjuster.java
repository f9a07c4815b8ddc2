/*
 * Callback that UgcPreviewActivity.adjustScrim hands to withStatusBarInsets for its scrim view;
 * the boxed invoke unboxes the Number, and the int overload writes it as the view's top margin.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.preview;

import android.view.View;
import android.view.ViewGroup;


import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Applies the reported top inset to the scrim view.
 */
final class ScrimAdjuster extends Lambda implements Function1 {
    final View view;

    ScrimAdjuster(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int topMargin) {
        ViewGroup.LayoutParams params = this.view.getLayoutParams();
        // Views whose layout params carry no margins are left unchanged; setLayoutParams is called
        // again so the view lays out with the new margin.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = topMargin;
            this.view.setLayoutParams(params);
        }
    }
}
