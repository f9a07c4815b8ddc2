/*
 * Implements Android's InputFilter by passing every edit to trimRedundantWhitespace, so its result
 * replaces the typed or pasted text before it enters the field.
 */
package com.solrilia.kitchenstories.feature.common.util.inputfilters;

import android.text.InputFilter;
import android.text.Spanned;

public final class RedundantWhitespaceInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return RedundantWhitespaceInputFilterKt.trimRedundantWhitespace(source, start, end, dest, dstart, dend);
    }
}
