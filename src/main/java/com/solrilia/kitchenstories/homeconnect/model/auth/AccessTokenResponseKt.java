package com.solrilia.kitchenstories.homeconnect.model.auth;

import kotlin.jvm.internal.Intrinsics;

public final class AccessTokenResponseKt {
  public static final HomeConnectAccessToken toHomeConnectAccessToken(AccessTokenResponse receiver,
      long nowMillis) {
    Intrinsics.checkNotNullParameter(receiver, "<this>");
    // expires_in counts seconds. For example, 3600 with nowMillis 1,000 gives expiresAt 3,601,000
    // ms.
    return new HomeConnectAccessToken(receiver.accessToken(), nowMillis + receiver.expiresIn() * 1000L, receiver.refreshToken());
  }
}
