/*
 * URL span whose clicks go to the given listener with the span's url instead of URLSpan's default
 * handling, and whose underline follows the underlineText flag, on by default.
 */
package com.solrilia.kitchenstories.feature.common.util.view

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

import com.solrilia.kitchenstories.feature.common.listener.OnClickUrlListener

open class KSUrlSpan(
    url: String,
    private val listener: OnClickUrlListener,
    private val underlineText: Boolean = true
) : URLSpan(url) {

    override fun onClick(v: View) = listener.onUrlClick(url)

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = underlineText
    }
}
