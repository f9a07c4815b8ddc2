/*
 * Percent-encodes a string with Uri.encode behind the UrlEncoderWrapperApi interface.
 */
package com.solrilia.kitchenstories.feature.common.util;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class UrlEncoderWrapper
  implements UrlEncoderWrapperApi
{
  @Override
  public String encode(String string)
  {
    Intrinsics.checkNotNullParameter(string, "string");
    // Uri.encode keeps letters, digits and _-!.~'()* as they are and turns other characters into
    // UTF-8 percent escapes; for example, a space becomes %20.
    String encoded = Uri.encode(string);
    Intrinsics.checkNotNullExpressionValue(encoded, "encode(string)");
    return encoded;
  }
}
