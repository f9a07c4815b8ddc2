/*
 * A link-style text span that runs a supplied callback on click instead of opening a URL. The
 * caller chooses whether it is underlined, while the rest of the link styling is kept.
 */
package com.solrilia.kitchenstories.feature.common.util.view;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public class KSClickableSpan extends URLSpan {
    private final Function0<Unit> clickListener;
    private final boolean underlined;

    public KSClickableSpan(Function0<Unit> clickListener, boolean underlined) {
        super("");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = clickListener;
        this.underlined = underlined;
    }

    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        clickListener.invoke();
    }

    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // super applies the link color and turns on underline. The next line then sets only the
        // underline to the caller's choice.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(underlined);
    }
}
