package com.solrilia.kitchenstories.feature.common.util.inputfilters;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * An input filter that drops emoji (symbols and pictographs, surrogate pairs and their joiners and
 * variation selectors) from the typed text.
 */
public final class EmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source == null || source.length() == 0) return source;

        StringBuilder kept = new StringBuilder(source.length());
        int i = 0;
        while (i < source.length()) {
            int codePoint = Character.codePointAt(source, i);
            if (!isEmoji(codePoint)) {
                kept.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        // Unchanged text is handed back as it came, so the filters after this one see it whole.
        return kept.length() == source.length() ? source : kept;
    }

    private static boolean isEmoji(int codePoint) {
        int type = Character.getType(codePoint);
        return Character.isSupplementaryCodePoint(codePoint) && type == Character.OTHER_SYMBOL
                || type == Character.SURROGATE
                || codePoint == 0x200D
                || codePoint >= 0xFE00 && codePoint <= 0xFE0F
                || codePoint >= 0x2600 && codePoint <= 0x27BF;
    }
}
