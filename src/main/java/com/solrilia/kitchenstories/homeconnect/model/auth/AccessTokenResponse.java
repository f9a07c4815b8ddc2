/*
 * Immutable holder for a token endpoint's JSON reply: an access token, a lifetime count and a
 * refresh token, each bound to its snake_case JSON key by @Json. The @JsonClass marker pairs it
 * with AccessTokenResponseJsonAdapter, which reads those keys and calls this constructor only once
 * all three are present and non-null. Equality, hashing and toString cover all three fields.
 */
package com.solrilia.kitchenstories.homeconnect.model.auth;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
  generateAdapter = true
)
public final class AccessTokenResponse {
  private final String accessToken;

  private final int expiresIn;

  private final String refreshToken;

  /**
   * Both strings are checked with Intrinsics and a null throws at once, so an instance never holds
   * a null token. expiresIn is stored as given; AccessTokenResponseKt later reads it as seconds.
   */
  public AccessTokenResponse(@Json(name = "access_token") String accessToken, @Json(name = "expires_in") int expiresIn, @Json(name = "refresh_token") String refreshToken) {
    Intrinsics.checkNotNullParameter(accessToken, "accessToken");
    Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
    this.accessToken = accessToken;
    this.expiresIn = expiresIn;
    this.refreshToken = refreshToken;
  }

  public final String accessToken() {
    return this.accessToken;
  }

  public final int expiresIn() {
    return this.expiresIn;
  }

  public final String refreshToken() {
    return this.refreshToken;
  }

  /**
   * Returns a new instance built from the given values, with the same null checks as the
   * constructor; this instance is not changed.
   */
  public final AccessTokenResponse copy(@Json(name = "access_token") String accessToken,
      @Json(name = "expires_in") int expiresIn, @Json(name = "refresh_token") String refreshToken) {
    Intrinsics.checkNotNullParameter(accessToken, "accessToken");
    Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
    return new AccessTokenResponse(accessToken, expiresIn, refreshToken);
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AccessTokenResponse)) {
      return false;
    }
    AccessTokenResponse accessTokenResponse = (AccessTokenResponse) other;
    if (!Intrinsics.areEqual(this.accessToken, accessTokenResponse.accessToken)) {
      return false;
    }
    if (this.expiresIn != accessTokenResponse.expiresIn) {
      return false;
    }
    if (!Intrinsics.areEqual(this.refreshToken, accessTokenResponse.refreshToken)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    // Mixes the fields in declaration order with multiplier 31, using the same three fields that
    // equals compares so the two stay consistent.
    return (this.accessToken.hashCode() * 31 + Integer.hashCode(this.expiresIn)) * 31 + this.refreshToken.hashCode();
  }

  public String toString() {
    return "AccessTokenResponse(accessToken=" + this.accessToken + ", expiresIn=" + this.expiresIn + ", refreshToken=" + this.refreshToken + ')';
  }
}
