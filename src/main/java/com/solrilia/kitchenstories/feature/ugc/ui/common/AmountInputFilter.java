package com.solrilia.kitchenstories.feature.ugc.ui.common;

import android.text.Spanned;
import android.text.method.NumberKeyListener;

import kotlin.collections.ArraysKt;

/**
 * A filter for amount inputs
 */
public final class AmountInputFilter extends NumberKeyListener {
    private final char[] acceptedChars;
    /**
     * These chars will not be input if a char of fractionChars was already input
     */
    private final char[] fractionChars;

    /**
     * acceptedChars depends on enableFractions, but fractionChars is always the six fraction
     * glyphs, so the check in filter looks for them either way.
     */
    public AmountInputFilter(boolean enableFractions) {
        acceptedChars = enableFractions ?
                        new char[]{'⅛', '¼', '⅓', '½', '⅔', '¾', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'} :
                        new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
        fractionChars = new char[]{'⅛', '¼', '⅓', '½', '⅔', '¾'};
    }

    @Override
    protected char[] getAcceptedChars() {
        return acceptedChars;
    }

    @Override
    public int getInputType() {
        return 0;
    }

    /**
     * Removes leading zeros and prevents entering more than one fraction
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // An insert at position 0 skips the fraction check but still goes through
        // super.filter. Pasting "007" there gives "7", and an all-zero source gives "", so no
        // leading 0 can be typed.
        if (dstart == 0) {
            //inserting at the start -> strip leading zeros from source
            CharSequence ret = "";
            if (source != null) {
                for (int i = 0, l = source.length(); i < l; i++) {
                    if (source.charAt(i) != '0') {
                        ret = source.subSequence(i, source.length());
                        break;
                    }
                }
            }
            CharSequence filtered = super.filter(ret, 0, ret.length(), dest, dstart, dend);
            return filtered != null ? filtered : ret;
        }
        // Any fraction char already in dest blocks every edit that reaches the end, digits
        // included. For example, "1½" plus "2" stays "1½".
        if (dest != null && dend == dest.length()) {
            //change reaches the end of dest -> reject it if dest already contains a fraction char
            boolean ok = true;
            for (int i = 0; i < dest.length(); i++) {
                if (ArraysKt.contains(fractionChars, dest.charAt(i))) {
                    ok = false;
                    break;
                }
            }
            if (!ok) return "";
        }
        return super.filter(source, start, end, dest, dstart, dend);
    }
}
