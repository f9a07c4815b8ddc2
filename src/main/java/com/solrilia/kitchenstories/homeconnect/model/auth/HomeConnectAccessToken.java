/*
 * Immutable token record that the app works with after a token reply has been converted. It keeps
 * the access token, an absolute expiry and the refresh token. The constructor rejects null
 * strings, and equality and hashing compare all three fields.
 */
package com.solrilia.kitchenstories.homeconnect.model.auth;

import kotlin.jvm.internal.Intrinsics;

public final class HomeConnectAccessToken {
  private final String token;

  /**
   * Absolute expiry in milliseconds, measured on the same clock as the nowMillis passed to
   * toHomeConnectAccessToken.
   */
  private final long expiresAt;

  private final String refreshToken;

  public HomeConnectAccessToken(String token, long expiresAt, String refreshToken) {
    Intrinsics.checkNotNullParameter(token, "token");
    Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
    this.token = token;
    this.expiresAt = expiresAt;
    this.refreshToken = refreshToken;
  }

  public final long expiresAt() {
    return this.expiresAt;
  }

  public final String refreshToken() {
    return this.refreshToken;
  }

  public final String token() {
    return this.token;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof HomeConnectAccessToken)) {
      return false;
    }
    HomeConnectAccessToken homeConnectAccessToken = (HomeConnectAccessToken) other;
    if (!Intrinsics.areEqual(this.token, homeConnectAccessToken.token)) {
      return false;
    }
    if (this.expiresAt != homeConnectAccessToken.expiresAt) {
      return false;
    }
    if (!Intrinsics.areEqual(this.refreshToken, homeConnectAccessToken.refreshToken)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    // Long.hashCode folds all 64 bits of expiresAt, so tokens whose expiries differ only in their
    // high bits still hash differently.
    return (this.token.hashCode() * 31 + Long.hashCode(this.expiresAt)) * 31 + this.refreshToken.hashCode();
  }

  public String toString() {
    return "HomeConnectAccessToken(token=" + this.token + ", expiresAt=" + this.expiresAt + ", refreshToken=" + this.refreshToken + ')';
  }
}
