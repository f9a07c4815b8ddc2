/*
 * Immutable pair of an option name and its list of string values, with value equality; Moshi maps
 * it to JSON through UltronPreferenceSetJsonAdapter.
 */
package com.solrilia.kitchenstories.ultron.model.personalisation;

import java.util.List;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class UltronPreferenceSet {

  private final String option;

  private final List<String> values;

  public UltronPreferenceSet(String option, List<String> values) {
    Intrinsics.checkNotNullParameter(option, "option");
    // Both arguments must be non-null; the list's elements are not checked here.
    Intrinsics.checkNotNullParameter(values, "values");
    this.option = option;
    this.values = values;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof UltronPreferenceSet)) {
      return false;
    }
    UltronPreferenceSet ultronPreferenceSet = (UltronPreferenceSet)obj;
    if (!Intrinsics.areEqual(this.option, ultronPreferenceSet.option)) return false;
    // List equality compares elements in order, so ["a","b"] and ["b","a"] make different sets.
    if (!Intrinsics.areEqual(this.values, ultronPreferenceSet.values)) return false;

    return true;
  }

  public final String getOption() {
    return this.option;
  }

  public final List<String> getValues() {
    return this.values;
  }

  @Override
  public int hashCode() {
    // Option hash times 31 plus the list hash, wrapping on int overflow; it stays consistent with
    // equals because both use the same two fields.
    return (this.option.hashCode() * 31) + this.values.hashCode();
  }

  @Override
  public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("UltronPreferenceSet(option=");
        stringBuilder.append(this.option);
        stringBuilder.append(", values=");
        stringBuilder.append(this.values);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
