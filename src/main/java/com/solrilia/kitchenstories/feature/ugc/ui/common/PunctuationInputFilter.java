/*
 * Strips every '.', ';' and '!' from typed or pasted text and returns the rest as a
 * SpannableString, carrying spans over when the source has them.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.common;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import kotlin.text.Regex;

/**
 * An input filter that replaces '.', ';' and '!' with ''
 */
public final class PunctuationInputFilter implements InputFilter {
    private final Regex punctuationRegex = new Regex("[.;!]");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Null or empty source, as in a deletion, is passed back unchanged, so there is nothing to
        // strip.
        if (source == null || source.length() == 0) return source;

        SpannableString ss = new SpannableString(punctuationRegex.replace(source, ""));

        if (source instanceof Spanned) {
            TextUtils.copySpansFrom((Spanned) source, start, ss.length(), null, ss, 0);
        }

        return ss;
    }
}
