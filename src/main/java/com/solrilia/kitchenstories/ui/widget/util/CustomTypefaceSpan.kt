/*
 * Span that applies a fixed Typeface both when text is measured and when it is drawn, so laid-out
 * widths match the drawn glyphs.
 */
package com.solrilia.kitchenstories.ui.widget.util

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
  override fun updateMeasureState(paint: TextPaint) {
    paint.typeface = typeface
  }

  override fun updateDrawState(ds: TextPaint) {
    ds.typeface = typeface
  }
}
