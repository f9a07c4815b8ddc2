/*
 * Immutable holder for an OAuth-style error reply: an error code and a human-readable description.
 * The @JsonClass marker pairs it with AuthorizationErrorResponseJsonAdapter, which builds it only
 * when both values are present and non-null. Equality, hashing and toString use both fields.
 */
package com.solrilia.kitchenstories.homeconnect.model.auth;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
  generateAdapter = true
)
public final class AuthorizationErrorResponse {
  private final String error;

  private final String description;

  public AuthorizationErrorResponse(String error, @Json(name = "error_description") String description) {
    Intrinsics.checkNotNullParameter(error, "error");
    Intrinsics.checkNotNullParameter(description, "description");
    this.error = error;
    this.description = description;
  }

  public final String description() {
    return this.description;
  }

  public final String error() {
    return this.error;
  }

  /**
   * Returns a new instance with the given values and the same null checks; this instance is not
   * changed.
   */
  public final AuthorizationErrorResponse copy(String error,
      @Json(name = "error_description") String description) {
    Intrinsics.checkNotNullParameter(error, "error");
    Intrinsics.checkNotNullParameter(description, "description");
    return new AuthorizationErrorResponse(error, description);
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AuthorizationErrorResponse)) {
      return false;
    }
    AuthorizationErrorResponse authorizationErrorResponse = (AuthorizationErrorResponse) other;
    if (!Intrinsics.areEqual(this.error, authorizationErrorResponse.error)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.description, authorizationErrorResponse.description)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    // Combines error then description with multiplier 31, matching the two fields that equals
    // compares.
    return this.error.hashCode() * 31 + this.description.hashCode();
  }

  public String toString() {
    return "AuthorizationErrorResponse(error=" + this.error + ", description=" + this.description + ')';
  }
}
