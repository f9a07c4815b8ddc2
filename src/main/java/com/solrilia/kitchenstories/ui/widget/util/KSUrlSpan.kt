/*
 * URL span that passes the clicked URL to a listener instead of URLSpan's default handling.
 */
package com.solrilia.kitchenstories.ui.widget.util

import android.text.style.URLSpan
import android.view.View

open class KSUrlSpan(url: String, private val listener: OnClickUrlListener) : URLSpan(url) {
  override fun onClick(v: View) {
    listener.onClickUrl(url)
  }
}
