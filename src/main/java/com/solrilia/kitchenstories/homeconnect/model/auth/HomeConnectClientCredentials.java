/*
 * Immutable set of client credentials: an id, a secret and an optional scope. The id and secret
 * are null-checked on construction, while scope may be null. Equality and hashing take that
 * nullable field into account.
 */
package com.solrilia.kitchenstories.homeconnect.model.auth;

import kotlin.jvm.internal.Intrinsics;

public final class HomeConnectClientCredentials {
  private final String clientId;

  private final String clientSecret;

  /**
   * This is the only field with no null check, so it may hold null.
   */
  private final String scope;

  public HomeConnectClientCredentials(String clientId, String clientSecret, String scope) {
    Intrinsics.checkNotNullParameter(clientId, "clientId");
    Intrinsics.checkNotNullParameter(clientSecret, "clientSecret");
    this.clientId = clientId;
    this.clientSecret = clientSecret;
    this.scope = scope;
  }

  public final String clientId() {
    return this.clientId;
  }

  public final String clientSecret() {
    return this.clientSecret;
  }

  public final String scope() {
    return this.scope;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof HomeConnectClientCredentials)) {
      return false;
    }
    HomeConnectClientCredentials homeConnectClientCredentials = (HomeConnectClientCredentials) other;
    if (!Intrinsics.areEqual(this.clientId, homeConnectClientCredentials.clientId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.clientSecret, homeConnectClientCredentials.clientSecret)) {
      return false;
    }
    // Intrinsics.areEqual treats two nulls as equal, so two credentials that both lack a scope
    // still compare equal.
    if (!Intrinsics.areEqual(this.scope, homeConnectClientCredentials.scope)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    int hashCode = (this.clientId.hashCode() * 31 + this.clientSecret.hashCode()) * 31;
    String scope = this.scope;
    // A null scope adds 0, keeping hashCode free of NullPointerException and consistent with
    // equals.
    return hashCode + (scope== null ? 0 : scope.hashCode());
  }

  public String toString() {
    return "HomeConnectClientCredentials(clientId=" + this.clientId + ", clientSecret=" + this.clientSecret + ", scope=" + this.scope + ')';
  }
}
