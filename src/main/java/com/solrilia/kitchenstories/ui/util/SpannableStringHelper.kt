/*
 * Wraps text in a SpannableString whose start-to-end range (the whole text by default) is drawn in
 * one typeface via CustomTypefaceSpan. The font-resource overload loads the Typeface and then
 * hands off to the Typeface overload.
 */
@file:JvmName("SpannableStringHelper")

package com.solrilia.kitchenstories.ui.util

import android.content.Context
import android.graphics.Typeface
import android.support.annotation.FontRes
import android.support.v4.content.res.ResourcesCompat
import android.text.SpannableString
import android.text.Spanned

import com.solrilia.kitchenstories.ui.widget.util.CustomTypefaceSpan

@JvmOverloads
fun createSpannableStringWithTypeface(context: Context, @FontRes font: Int, text: CharSequence, start: Int = 0,
                                      end: Int = text.length): SpannableString {
  val typeface = ResourcesCompat.getFont(context, font)
  return when (typeface) {
    // When getFont returns null, the text comes back with no span attached.
    null -> SpannableString(text)
    else -> createSpannableStringWithTypeface(typeface, text, start, end)
  }
}

@JvmOverloads
fun createSpannableStringWithTypeface(typeface: Typeface, text: CharSequence, start: Int = 0,
                                      end: Int = text.length): SpannableString {
  val result = SpannableString(text)
  // Exclusive-exclusive flags keep text inserted at either edge outside the span.
  result.setSpan(CustomTypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
  return result
}
