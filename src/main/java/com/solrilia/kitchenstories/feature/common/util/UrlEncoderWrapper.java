package com.solrilia.kitchenstories.feature.common.util;

import android.net.Uri;

import unnamed.Intrinsics;

public final class UrlEncoderWrapper
  implements UrlEncoderWrapperApi
{
  @Override
  public String encode(String string)
  {
    Intrinsics.f(string, "string");
    // Uri.encode keeps letters, digits and _-!.~'()* unchanged and percent-encodes everything else
    // as UTF-8.
    String encoded = Uri.encode(string);
    Intrinsics.e(encoded, "encode(string)");
    return encoded;
  }
}
