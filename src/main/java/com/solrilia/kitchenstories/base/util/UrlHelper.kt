/*
 * Decides whether a link opens a screen inside the app or a Custom Tab, and rewrites HTML link
 * text to show that choice. Everything hinges on getActivityDataForUrl: invalid ActivityData means
 * no in-app screen, so the url goes to openUrlInChromeCustomTab and, as a span, gains an
 * external-link icon, while valid data launches the matching activity.
 * applyCustomUrlSpansToHTMLText feeds each linked run of a parsed HTML text to
 * getUrlSpannableString and by default routes clicks to openInternalOrExternalUrl.
 */
@file:JvmName("UrlHelper")

package com.solrilia.kitchenstories.base.util

import android.content.Context
import android.net.Uri
import android.support.customtabs.CustomTabsIntent
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.URLSpan

import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.base.model.ActivityData
import com.solrilia.kitchenstories.ui.base.BaseActivity
import com.solrilia.kitchenstories.ui.widget.util.KSUrlSpanNoUnderline
import com.solrilia.kitchenstories.ui.widget.util.OnClickUrlListener

/*
 * Helper used to open urls.
 */

fun openUrlInChromeCustomTab(context: Context, url: String) {
    // The tab slides in from the bottom and out to the bottom, while the calling screen stays
    // still (do_not_move) in both directions.
    val customTabsIntentBuilder = CustomTabsIntent.Builder()
    val customTabsIntent = customTabsIntentBuilder.setToolbarColor(ContextCompat.getColor(context, R.color.honey_melon))
            .setStartAnimations(context, R.anim.appear_from_bottom, R.anim.do_not_move)
            .setExitAnimations(context, R.anim.do_not_move, R.anim.disappear_to_bottom)
            .build()
    customTabsIntent.launchUrl(context, Uri.parse(url))
}

fun removeHttpPrefix(url: String?) = url?.replaceFirst("http://|https://".toRegex(), "")

fun getActivityDataForUrl(url: String): ActivityData = ActivityDataHelper.getActivityData(url, Uri.parse(url)?.pathSegments)

/**
 * @return 0 if an [ActivityData] was returned by the url (opens the app). 1 if the url should be opened in a Custom Tab
 */
fun openInternalOrExternalUrl(context: Context, url: String): Int {
    val data = getActivityDataForUrl(url)
    return if (data.isInvalid()) {
        openUrlInChromeCustomTab(context, url)
        1
    } else {
        BaseActivity.launchFromExternal(context, data)
        0
    }
}

/**
 * @param listener customizes the reaction on clicks on the url.
 * Typically, this happens in an implementing Activity/Fragment.
 */
fun getUrlSpannableString(context: Context, url: String?, linkDescription: CharSequence?, listener: OnClickUrlListener): SpannableString {
    // If either the url or the description is null, an empty string with no span is returned.
    if (url != null && linkDescription != null) {
        val urlData = getActivityDataForUrl(url)
        return if (urlData.isInvalid()) {
            // If the URL has no internal activity, add the external link icon after the link text
            val iconPlacedURl = SpannableString(linkDescription.toString() + "  ")
            // Two spaces are appended: the link span covers only the description, the first space
            // stays plain as a gap, and the image span sits on the second. For "here" (length 4),
            // the text becomes "here  " with the link on 0..4 and the icon on 5..6. Because of
            // toString(), any other styling the description carried is dropped.
            iconPlacedURl.setSpan(KSUrlSpanNoUnderline(url, listener), 0, linkDescription.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            iconPlacedURl.setSpan(ImageSpan(context, R.drawable.icon_external_link, ImageSpan.ALIGN_BASELINE),
                    linkDescription.length + 1, iconPlacedURl.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            iconPlacedURl
        } else {
            // Copying the description as a SpannableString keeps its existing spans, and the link
            // span then covers the whole text.
            val spannableString = SpannableString(linkDescription)
            spannableString.setSpan(KSUrlSpanNoUnderline(url, listener), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString
        }
    } else
        return SpannableString.valueOf("")
}

/**
 * Uses [getUrlSpannableString] to apply HTML links with external icons (using that [OnClickUrlListener])
 */
@JvmOverloads
fun Spanned.applyCustomUrlSpansToHTMLText(context: Context,
                                          urlClickListener: OnClickUrlListener =
                                          object : OnClickUrlListener {
                                              // Default click handling opens the clicked url
                                              // either in-app or in a Custom Tab; the 0/1 result
                                              // is discarded.
                                              override fun onClickUrl(clickedUrl: String) {
                                                  openInternalOrExternalUrl(context, clickedUrl)
                                              }
                                          }): SpannableStringBuilder {
    val newNonHTMLText = SpannableStringBuilder()
    var currentNonHTMLspanIndex = 0
    // Finds where the first URLSpan begins: 0 if one already covers the start, otherwise the next
    // transition, which equals the length when the text has no URLSpan at all.
    var nextNonUrlSpanIndex = if (getSpans(0, 0, URLSpan::class.java).isNotEmpty()) 0
    else nextSpanTransition(currentNonHTMLspanIndex, this@applyCustomUrlSpansToHTMLText.length, URLSpan::class.java)
    if (nextNonUrlSpanIndex == this@applyCustomUrlSpansToHTMLText.length) {
        newNonHTMLText.append(this@applyCustomUrlSpansToHTMLText)
    } else {
        while (nextNonUrlSpanIndex < this@applyCustomUrlSpansToHTMLText.length) {
            // Each pass appends the plain run before a link, then the linked run itself. For "see
            // here now" with a link on "here", the first pass adds "see " (0..4), replaces 4..8
            // and moves current to 8.
            newNonHTMLText.append(this@applyCustomUrlSpansToHTMLText.subSequence(currentNonHTMLspanIndex, nextNonUrlSpanIndex))

            // Replace span with custom HTMl url span
            val nextURLSpanEnd = this@applyCustomUrlSpansToHTMLText.nextSpanTransition(nextNonUrlSpanIndex, this@applyCustomUrlSpansToHTMLText.length, URLSpan::class.java)
            val initialUrlSpan = getSpans(nextNonUrlSpanIndex, nextURLSpanEnd, URLSpan::class.java)
            if (initialUrlSpan.isNotEmpty()) {
                val spannableUrlString = SpannableString(this@applyCustomUrlSpansToHTMLText.subSequence(nextNonUrlSpanIndex, nextURLSpanEnd))
                // Only the first URLSpan in the run supplies the url, and it is removed from the
                // copy so the result carries just the custom span.
                val url: String = initialUrlSpan[0].url
                spannableUrlString.apply {
                    removeSpan(initialUrlSpan[0])
                }
                newNonHTMLText.append(getUrlSpannableString(context, url, spannableUrlString, urlClickListener))
            } else {
                // Keep text between transitions that carries no url span
                newNonHTMLText.append(this@applyCustomUrlSpansToHTMLText.subSequence(nextNonUrlSpanIndex, nextURLSpanEnd))
            }
            currentNonHTMLspanIndex = nextURLSpanEnd
            nextNonUrlSpanIndex = nextSpanTransition(currentNonHTMLspanIndex, this@applyCustomUrlSpansToHTMLText.length, URLSpan::class.java)
        }
        // Appends whatever follows the last transition, such as " now" (8..12) in the example
        // above.
        newNonHTMLText.append(this@applyCustomUrlSpansToHTMLText.subSequence(currentNonHTMLspanIndex, this@applyCustomUrlSpansToHTMLText.length))
    }
    return newNonHTMLText
}
