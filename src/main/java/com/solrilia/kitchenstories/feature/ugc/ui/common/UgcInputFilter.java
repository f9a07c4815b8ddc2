/*
 * Runs each edit through three filters in a fixed order: redundant whitespace, then emoji, then
 * punctuation, each taking the previous one's output as its source. The original start, end, dest,
 * dstart and dend are passed unchanged to all three.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.common;

import android.text.InputFilter;
import android.text.Spanned;

import com.solrilia.kitchenstories.feature.common.util.inputfilters.EmojiInputFilter;
import com.solrilia.kitchenstories.feature.common.util.inputfilters.RedundantWhitespaceInputFilter;

/**
 * Custom input filter for user generated content
 */
public final class UgcInputFilter implements InputFilter {
    /**
     * The three filters are created once per instance and reused for every edit.
     */
    private final RedundantWhitespaceInputFilter whitespaceFilter;
    private final EmojiInputFilter emojiFilter;
    private final PunctuationInputFilter punctuationFilter;

    public UgcInputFilter() {
        whitespaceFilter = new RedundantWhitespaceInputFilter();
        emojiFilter = new EmojiInputFilter();
        punctuationFilter = new PunctuationInputFilter();
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Null or empty source, as in a deletion, skips every filter and is returned as is.
        if (source == null || source.length() == 0) return source;

        CharSequence returnValue = whitespaceFilter.filter(source, start, end, dest, dstart, dend);
        returnValue = emojiFilter.filter(returnValue, start, end, dest, dstart, dend);
        returnValue = punctuationFilter.filter(returnValue, start, end, dest, dstart, dend);
        return returnValue;
    }
}
