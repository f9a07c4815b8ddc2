package com.solrilia.kitchenstories.ui.widget.util;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * A link span that opens its URL like URLSpan and draws the link without an underline. Callers
 * name the page (and item id) the link is shown on; the span itself needs neither.
 */
public class UrlSpanNoUnderline extends URLSpan {

    public UrlSpanNoUnderline(String url, String page) {
        super(url);
    }

    public UrlSpanNoUnderline(String url, String page, String itemId) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
