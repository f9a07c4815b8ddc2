/*
 * Converts a parsed token reply into a HomeConnectAccessToken that carries an absolute expiry
 * time.
 */
package com.solrilia.kitchenstories.homeconnect.model.auth;

import kotlin.jvm.internal.Intrinsics;

public final class AccessTokenResponseKt {
  public static final HomeConnectAccessToken toHomeConnectAccessToken(AccessTokenResponse response,
      long nowMillis) {
    Intrinsics.checkNotNullParameter(response, "<this>");
    // Seconds become milliseconds added to nowMillis; for example 3600 with nowMillis 1000 gives
    // 3601000. The 1000L keeps the multiplication in long.
    return new HomeConnectAccessToken(response.accessToken(), nowMillis + response.expiresIn() * 1000L, response.refreshToken());
  }
}
