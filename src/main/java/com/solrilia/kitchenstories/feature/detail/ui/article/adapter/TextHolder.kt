/*
 * Renders one HTML text block of an article. The constructor picks a layout from viewType, and
 * bindText turns the HTML into spans, sends link taps to the presenter and swaps bold or italic
 * StyleSpans for spans that carry the app's own fonts. The fonts load lazily once per holder and
 * are reused on later binds.
 */
package com.solrilia.kitchenstories.feature.detail.ui.article.adapter

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.util.HtmlFormatExtensions
import com.solrilia.kitchenstories.feature.common.util.view.CustomTypefaceSpan
import com.solrilia.kitchenstories.feature.common.util.view.UrlHelper
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout
import com.solrilia.kitchenstories.feature.detail.R
import com.solrilia.kitchenstories.feature.detail.presentation.article.PresenterMethods

internal class TextHolder(
    parent: ViewGroup,
    private val presenter: PresenterMethods,
    viewType: Int = -1
) : RecyclerView.ViewHolder(
    parent.inflateLayout(
        when (viewType) {
            /**
             * viewType 0 and 1 pick their own layouts; any other value, including the default -1,
             * falls back to R.layout.j.
             */
            0 -> R.layout.g
            1 -> R.layout.h
            else -> R.layout.j
        }
    )
) {
    private val textView: AppCompatTextView by lazy {
        // The !! makes a layout without this id fail on first use instead of leaving a null view.
        itemView.findViewById<AppCompatTextView>(
            R.id.G
        )!!
    }
    // getFont may return null; applyCustomTypeface then leaves the original StyleSpan in place.
    private val italicTypeface by lazy { ResourcesCompat.getFont(itemView.context, R.font.b) }
    private val boldTypeface by lazy { ResourcesCompat.getFont(itemView.context, R.font.a) }

    fun bindText(text: String) {
        textView.setLinkTextColor(ContextCompat.getColor(textView.context, R.color.a))
        textView.text = buildFormattedText(text)
        enableLinkMovement()
    }

    // Without a LinkMovementMethod the link spans would show but not react to taps; it is only
    // installed when the view allows clickable links and does not already have one.
    private fun enableLinkMovement() {
        val movementMethod = textView.movementMethod
        if ((movementMethod == null || movementMethod !is LinkMovementMethod) && textView.linksClickable) {
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun buildFormattedText(text: String): CharSequence {
        val spanned = HtmlFormatExtensions.toSpanned(text)

        // UrlHelper rebuilds the URL spans so a tap calls onLinkClicked with the url, and it
        // returns a mutable builder that the typeface pass below edits in place.
        val spannableStringBuilder = UrlHelper.replaceUrlSpans(spanned, itemView.context) { url -> onLinkClicked(this, url) }
        val spans = spannableStringBuilder.getSpans(0, spanned.length, StyleSpan::class.java)
        spans.forEach {
            applyCustomTypeface(spannableStringBuilder, it)
        }
        return spannableStringBuilder
    }

    private fun onLinkClicked(holder: TextHolder, url: String) {
        holder.presenter.openProfileById(url, false)
    }

    private fun applyCustomTypeface(
        spannableStringBuilder: SpannableStringBuilder,
        span: StyleSpan
    ) {
        // The replacement span keeps the original start, end and flags, so it covers exactly the
        // same text.
        val start = spannableStringBuilder.getSpanStart(span)
        val end = spannableStringBuilder.getSpanEnd(span)
        val flags = spannableStringBuilder.getSpanFlags(span)

        val spanStyle = span.style
        // BOLD_ITALIC is mapped to the italic font alone; any other style, or a style whose font
        // failed to load, keeps its StyleSpan.
        if (italicTypeface != null && (spanStyle == Typeface.ITALIC || spanStyle == Typeface.BOLD_ITALIC)) {
            val typefaceSpan = CustomTypefaceSpan(italicTypeface!!)
            spannableStringBuilder.setSpan(typefaceSpan, start, end, flags)
            spannableStringBuilder.removeSpan(span)
        } else if (boldTypeface != null && spanStyle == Typeface.BOLD) {
            val typefaceSpan = CustomTypefaceSpan(boldTypeface!!)
            spannableStringBuilder.setSpan(typefaceSpan, start, end, flags)
            spannableStringBuilder.removeSpan(span)
        }
    }
}
