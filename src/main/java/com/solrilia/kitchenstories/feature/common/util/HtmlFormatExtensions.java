/*
 * Parses an HTML string into styled text with Html.fromHtml using flag 0, the legacy mode.
 */
package com.solrilia.kitchenstories.feature.common.util;

import android.text.Html;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

public final class HtmlFormatExtensions
{
  public static final Spanned toSpanned(String html)
  {
    Spanned spanned = Html.fromHtml(html, 0);
    // Throws if the framework returns null, so callers always get a non-null Spanned.
    Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(initialText, Html.FROM_HTML_MODE_LEGACY)");
    return spanned;
  }
}
