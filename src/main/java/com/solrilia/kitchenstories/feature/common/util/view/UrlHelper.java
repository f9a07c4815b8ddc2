/*
 * Turns links in styled text into clickable spans that report to an OnClickUrlListener. It also
 * decides, from the host and from deep-link parsing, whether a link gets an external-link icon.
 * replaceUrlSpans walks the existing URLSpan ranges and rebuilds each one through
 * createUrlSpannable, which asks shouldShowLinkIcon about the icon. shouldShowLinkIcon combines
 * the KNOWN_HOSTS check with parseDeepLink. openUrlInCustomTab opens a URL in a themed Custom Tab.
 */
package com.solrilia.kitchenstories.feature.common.util.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;

import androidx.core.content.ContextCompat;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.listener.OnClickUrlListener;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLinkExtensions;

import java.net.URL;
import java.util.List;

import androidx.browser.customtabs.CustomTabsIntent;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.browser.customtabs.CustomTabColorSchemeParams;

public final class UrlHelper {
    /**
     * Hosts treated as the app's own; a link to any other host gets the external-link icon.
     */
    private static final List<String> KNOWN_HOSTS = CollectionsKt.listOf(new String[]{"app.recipehub.example", "app.cookhub.example", "recipehub-io.example", "www.recipehub-io.example", "recipehub.example", "www.recipehub.example", "cookhub.example", "www.cookhub.example"});

    /**
     * Builds a new result and leaves text untouched. Plain text between links is copied as is,
     * with its other spans, and each link range is replaced by the output of createUrlSpannable.
     */
    public static final SpannableStringBuilder replaceUrlSpans(Spanned text, Context context, OnClickUrlListener urlClickListener) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(urlClickListener, "urlClickListener");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // nextSpanTransition returns the end bound when no span boundary follows, so a result
        // equal to text.length() means there is no URLSpan and the text is copied unchanged.
        if (nextUrlSpanTransition(text, -1) >= text.length()) {
            builder.append((CharSequence) text);
            return builder;
        } else {
            // The array only sets the loop count and supplies each URL. The ranges come from
            // walking span transitions, so the i-th array entry is paired with the i-th range
            // found in the text.
            Object[] spans = text.getSpans(0, text.length(), URLSpan.class);
            Intrinsics.checkNotNullExpressionValue(spans, "getSpans(start, end, T::class.java)");
            int spanCount = spans.length;
            int previousSpanEnd = -1;

            for (int index = 0; index < spanCount; ++index) {
                URLSpan span = (URLSpan) spans[index];
                // The walk starts from -1 to find the first boundary, and each later search starts
                // at the previous link's end. For "see docs here" with a link on "docs", the first
                // pass gives spanStart 4 and spanEnd 8.
                int spanStart = nextUrlSpanTransition(text, previousSpanEnd);
                int spanEnd = nextUrlSpanTransition(text, spanStart);
                // On the first pass previousSpanEnd is -1, so the prefix is taken from 0; a
                // previous link ending at 0 gives the same result in the other branch.
                if (previousSpanEnd > 0) {
                    builder.append(text.subSequence(previousSpanEnd, spanStart));
                } else {
                    builder.append(text.subSequence(0, spanStart));
                }

                Spannable kSUrlSpan = createUrlSpannable(context, span.getURL(), text.subSequence(spanStart, spanEnd), urlClickListener);
                // Without the icon, the sub-sequence carries the old URLSpan into the new
                // spannable, so it is removed to leave only the KSUrlSpan. With the icon, the text
                // was joined into a plain string and this removal does nothing.
                kSUrlSpan.removeSpan(span);
                builder.append((CharSequence) kSUrlSpan);
                previousSpanEnd = spanEnd;
            }

            // Appends the text after the last link; the clamp to 0 covers the case where no link
            // was processed.
            if (previousSpanEnd < text.length()) {
                if (previousSpanEnd < 0) {
                    previousSpanEnd = 0;
                }

                builder.append(text.subSequence(previousSpanEnd, text.length()));
            }

            return builder;
        }
    }

    /**
     * Finds the next position after start where a URLSpan begins or ends, or text.length() if
     * there is none.
     */
    private static final int nextUrlSpanTransition(Spanned text, int start) {
        return text.nextSpanTransition(start, text.length(), URLSpan.class);
    }

    /**
     * Resolves the path segments and query of url into a DeepLink. When parsing or resolution
     * yields null, it returns resolveSegments(null, null) instead.
     */
    public static final DeepLink parseDeepLink(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Uri uri = Uri.parse(url);
        DeepLink deeplink = null;
        if (uri != null) {
            deeplink = DeepLinkExtensions.resolveSegments(uri.getPathSegments(), uri.getQuery());
        }

        return deeplink == null ? DeepLinkExtensions.resolveSegments((List) null, (String) null) : deeplink;
    }

    /**
     * Returns an empty spannable when url or text is null. Otherwise the whole text becomes one
     * KSUrlSpan, and inclusive-exclusive lets text inserted at its start join the link.
     */
    public static final Spannable createUrlSpannable(Context context, String url, CharSequence text, OnClickUrlListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Spannable spannable;
        if (url != null && text != null) {
            CharSequence after;
            // Two spaces are appended: the first stays a plain gap and the second is covered by
            // the icon. For "docs" the result has length 6, the link covers 0..6 and the icon
            // 5..6.
            if (shouldShowLinkIcon(url)) {
                after = text + "  ";
                spannable = SpannableString.valueOf(after);
                Intrinsics.checkNotNullExpressionValue(spannable, "SpannableString.valueOf(this)");
                spannable.setSpan(new KSUrlSpan(url, listener, false), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                Drawable drawable = ViewHelper.getVectorDrawable(context, R.drawable.ic_external_link);
                if (drawable != null) {
                    // An image span needs drawable bounds to measure; using the intrinsic size
                    // keeps the icon at its natural size.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    drawable.setTint(ContextCompat.getColor(context, R.color.link_icon_tint));
                    spannable.setSpan(new BaselineAlignedImageSpan(drawable), text.length() + 1, text.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                after = text;
                spannable = SpannableString.valueOf(after);
                Intrinsics.checkNotNullExpressionValue(spannable, "SpannableString.valueOf(this)");
                spannable.setSpan(new KSUrlSpan(url, listener, false), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else {
            spannable = SpannableString.valueOf((CharSequence) "");
            Intrinsics.checkNotNullExpressionValue(spannable, "SpannableString.valueOf(this)");
        }

        return spannable;
    }

    /**
     * True when the host is not in KNOWN_HOSTS, when the string cannot be parsed as a
     * java.net.URL, or when the URL does not resolve to a valid deep link. Only a known host with
     * a valid deep link gets no icon.
     */
    public static final boolean shouldShowLinkIcon(String url) {
        Intrinsics.checkNotNullParameter(url, "<this>");
        boolean hostIsUnknown = true;

        try {
            String host = (new URL(url)).getHost();
            hostIsUnknown = !KNOWN_HOSTS.contains(host);
        } catch (Exception e) {
            // a URL that cannot be parsed counts as an unknown host
        }

        return hostIsUnknown || DeepLinkExtensions.isInvalid(parseDeepLink(url));
    }

    public static final void openUrlInCustomTab(Activity context, String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");

        try {
            // The toolbar takes the app's background color, and the enter and exit animations are
            // paired with a shared hold animation.
            CustomTabColorSchemeParams colorScheme = (new CustomTabColorSchemeParams.Builder()).setToolbarColor(ContextCompat.getColor(context, R.color.ks_background_dynamic)).build();
            Intrinsics.checkNotNullExpressionValue(colorScheme, "Builder()\n            .setToolbarColor(ContextCompat.getColor(context, R.color.ks_background_dynamic))\n            .build()");
            CustomTabsIntent intent = (new CustomTabsIntent.Builder()).setDefaultColorSchemeParams(colorScheme).setStartAnimations(context, R.anim.custom_tab_enter, R.anim.custom_tab_hold).setExitAnimations(context, R.anim.custom_tab_hold, R.anim.custom_tab_exit).build();
            if (!StringsKt.startsWith(url, "http", false)) {
                url = Intrinsics.stringPlus("http://", url);
            }

            intent.launchUrl(context, Uri.parse(url));
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "URL could not be opened. HTTPS prefix possibly missing.");
        }

    }
}
