/*
 * Converts text with bold markdown into an immutable styled string: the matcher's cleanText is
 * appended as the visible text, and each of its boldIndices ranges then gets a custom typeface
 * span.
 */
package com.solrilia.kitchenstories.feature.common.extension

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString

import com.solrilia.kitchenstories.feature.common.util.BoldMarkdownMatcher
import com.solrilia.kitchenstories.feature.common.util.view.CustomTypefaceSpan

fun String.boldMarkdownToSpannable(boldTypeface: Typeface?): SpannedString {
    val spannableStringBuilder = SpannableStringBuilder()
    val result = BoldMarkdownMatcher(this).match
    spannableStringBuilder.append(result.cleanText)
    // With a null typeface the clean text is returned without any spans.
    boldTypeface?.let { typeface ->
        result.boldIndices.forEach {
            // With exclusive-inclusive flags, text inserted at the span's end extends it, while
            // text inserted at its start does not.
            spannableStringBuilder.setSpan(
                CustomTypefaceSpan(typeface),
                it.first,
                it.last,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }
    return SpannedString(spannableStringBuilder)
}
