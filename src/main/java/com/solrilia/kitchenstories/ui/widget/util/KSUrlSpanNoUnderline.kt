package com.solrilia.kitchenstories.ui.widget.util

import android.text.TextPaint

/**
 * A link span that hands its URL to the listener and draws the link without an underline.
 */
class KSUrlSpanNoUnderline(url: String, listener: OnClickUrlListener) : KSUrlSpan(url, listener) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
