/*
 * Immutable value pairing an error key with its description. The constructor rejects a null for
 * either string, so every instance carries both. Equality compares both fields, and the hash
 * combines them as keyHash * 31 + descriptionHash.
 */
package com.solrilia.kitchenstories.homeconnect.model.base;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class HomeConnectApiError {
  private final String key;
  private final String description;

  public HomeConnectApiError(String key, String description) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(description, "description");
    this.key = key;
    this.description = description;
  }

  public final String getDescription() {
    return description;
  }

  public final String getKey() {
    return key;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HomeConnectApiError)) return false;
    HomeConnectApiError that = (HomeConnectApiError) o;
    return Intrinsics.areEqual(this.key, that.key) && Intrinsics.areEqual(this.description, that.description);
  }

  @Override
  public int hashCode() {
    // No null guard is needed here because the constructor refuses nulls; for example, a key hash
    // of 2 and a description hash of 5 give 2 * 31 + 5 = 67.
    int keyHash = this.key.hashCode();
    return keyHash * 31 + this.description.hashCode();
  }

  @Override
  public String toString() {
    return "HomeConnectApiError(key=" + this.key + ", description=" + this.description + ")";
  }
}
