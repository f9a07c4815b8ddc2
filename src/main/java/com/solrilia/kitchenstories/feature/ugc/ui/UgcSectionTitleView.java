/*
 * Shows a section heading in upper case, using the first locale of the current configuration. When
 * the markedAsMandatory XML attribute is true, an asterisk is appended in the mandatory_marker
 * colour. The flag is read once in the constructor, and the current text is then pushed back
 * through setText so the formatting also reaches text set from XML. The marker colour is resolved
 * lazily, on the first mandatory render.
 */
package com.solrilia.kitchenstories.feature.ugc.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.solrilia.kitchenstories.feature.ugc.R;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class UgcSectionTitleView extends AppCompatTextView {
    /**
     * Set only from XML attributes; it stays false until readAttributes runs, including throughout
     * the super constructor.
     */
    private boolean mandatory;
    private final Lazy markedAsMandatoryColor$delegate;

    public UgcSectionTitleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Assigned before readAttributes so the mandatory branch can resolve the colour; while the
        // super constructor runs, mandatory is still false, so any setText there takes the plain
        // branch and never touches this still-null field.
        this.markedAsMandatoryColor$delegate = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public final Integer invoke() {
                return Integer.valueOf(ContextCompat.getColor(UgcSectionTitleView.this.getContext(), R.color.mandatory_marker));
            }
        });
        readAttributes(context, attributeSet);
    }

    private final int getMarkedAsMandatoryColor() {
        return ((Number) this.markedAsMandatoryColor$delegate.getValue()).intValue();
    }

    @SuppressLint({"Recycle"})
    private final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.UgcSectionTitleView, 0, 0);
        this.mandatory = obtainStyledAttributes.getBoolean(R.styleable.UgcSectionTitleView_markedAsMandatory, false);
        // Re-runs setText on the existing text now that mandatory is known, e.g. XML text "Steps"
        // is first set as "STEPS" and here becomes "STEPS*" with a coloured asterisk.
        setText(getText());
        obtainStyledAttributes.recycle();
    }

    @Override
    public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        String upperCase;
        // Null text stays null and is never uppercased.
        if (charSequence == null || (upperCase = charSequence.toString()) == null) {
            upperCase = null;
        } else {
            // Case mapping follows the primary configured locale, so letters whose upper case
            // differs by language map the way that language expects.
            Locale locale = getContext().getResources().getConfiguration().getLocales().get(0);
            upperCase = upperCase.toUpperCase(locale);
        }
        if (!this.mandatory) {
            super.setText(upperCase, bufferType);
            return;
        }
        // mandatory sections get a trailing asterisk in the marker colour
        SpannableString spannableString = new SpannableString(Intrinsics.stringPlus(upperCase, "*"));
        // The span covers only the last character, e.g. "STEPS*" has length 6, so it spans [5, 6);
        // flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either edge is not
        // coloured.
        spannableString.setSpan(new ForegroundColorSpan(getMarkedAsMandatoryColor()), spannableString.length() - 1, spannableString.length(), 33);
        super.setText(spannableString, bufferType);
    }
}
