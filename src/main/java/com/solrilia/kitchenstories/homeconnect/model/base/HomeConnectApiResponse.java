/*
 * Generic immutable holder for one response value of type T. Equality and hash depend only on that
 * value, so responses with equal data are equal regardless of their type arguments. A null value,
 * which the constructor allows, hashes to 0.
 */
package com.solrilia.kitchenstories.homeconnect.model.base;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class HomeConnectApiResponse<T> {
  private final T data;

  public HomeConnectApiResponse(T data) {
    this.data = data;
  }

  public final T getData() {
    return this.data;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HomeConnectApiResponse)) return false;
    HomeConnectApiResponse that = (HomeConnectApiResponse) o;
    return Intrinsics.areEqual(this.data, that.data);
  }

  @Override
  public int hashCode() {
    T data = this.data;
    return data != null ? data.hashCode() : 0;
  }

  @Override
  public String toString() {
    return "HomeConnectApiResponse(data=" + this.data + ")";
  }
}
