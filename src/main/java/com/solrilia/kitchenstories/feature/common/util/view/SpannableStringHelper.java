/*
 * Wraps text in a SpannableString whose range start..end is drawn in a given typeface. The
 * typeface is either passed in or loaded from a font resource. The $default variants let start
 * default to 0 and end to the text length, so the whole text is styled.
 */
package com.solrilia.kitchenstories.feature.common.util.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.res.ResourcesCompat;

public final class SpannableStringHelper {
    public static final SpannableString createSpannableWithFont(Context context, int fontResId, CharSequence text, int start, int end) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(text, "text");
        Typeface font = ResourcesCompat.getFont(context, fontResId);
        // When the font resource cannot be loaded and getFont returns null, the text comes back
        // unstyled rather than failing.
        return font == null ? new SpannableString(text) : applyTypeface(font, text, start, end);
    }

    public static final SpannableString applyTypeface(Typeface typeface, CharSequence text, int start, int end) {
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        Intrinsics.checkNotNullParameter(text, "text");
        SpannableString ss = new SpannableString(text);
        // Exclusive-exclusive means text inserted later at either edge does not take the font.
        // start and end must lie within the text, or setSpan throws.
        ss.setSpan(new CustomTypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Bit 8 defaults start to 0 and bit 16 defaults end to text.length(); for "Hello" with mask 24
     * the span covers 0..5.
     */
    public static SpannableString createSpannableWithFont$default(Context context, int fontResId, CharSequence text, int start, int end, int mask, Object marker) {
        if ((mask & 8) != 0) {
            start = 0;
        }

        if ((mask & 16) != 0) {
            end = text.length();
        }

        return createSpannableWithFont(context, fontResId, text, start, end);
    }

    /**
     * Same defaults as above, with the bits one step lower because there is no font id parameter:
     * bit 4 for start, bit 8 for end.
     */
    public static SpannableString applyTypeface$default(Typeface typeface, CharSequence text, int start, int end, int mask, Object marker) {
        if ((mask & 4) != 0) {
            start = 0;
        }

        if ((mask & 8) != 0) {
            end = text.length();
        }

        return applyTypeface(typeface, text, start, end);
    }
}
