/*
 * Holds a non-null uuid string paired with a non-null UltronPersonalizationOption, with value
 * equality over both fields; the annotation has Moshi map it to JSON through
 * UltronPersonalizationPreferenceJsonAdapter.
 */
package com.solrilia.kitchenstories.ultron.model.personalisation;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class UltronPersonalizationPreference {

  private final String uuid;

  private final UltronPersonalizationOption option;

  public UltronPersonalizationPreference(String uuid, UltronPersonalizationOption ultronPersonalizationOption) {
    // Nulls are rejected up front, which lets equals, hashCode and toString use both fields
    // without null checks.
    Intrinsics.checkNotNullParameter(uuid, "uuid");
    Intrinsics.checkNotNullParameter(ultronPersonalizationOption, "option");
    this.uuid = uuid;
    this.option = ultronPersonalizationOption;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof UltronPersonalizationPreference)) {
      return false;
    }
    UltronPersonalizationPreference ultronPersonalizationPreference = (UltronPersonalizationPreference) obj;
    // The double negations reduce to a plain AND: equal only when both uuid and option are equal.
    return !(!Intrinsics.areEqual(this.uuid, ultronPersonalizationPreference.uuid)) && !(!Intrinsics.areEqual(this.option, ultronPersonalizationPreference.option));
  }

  public final UltronPersonalizationOption getOption() {
    return this.option;
  }

  public final String getUuid() {
    return this.uuid;
  }

  @Override
  public int hashCode() {
    // Combines the two hashes as uuid*31+option with wrapping int arithmetic; for example, hashes
    // 2 and 5 give 67, and equal objects always hash equally.
    return (this.uuid.hashCode() * 31) + this.option.hashCode();
  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("UltronPersonalizationPreference(uuid=");
    stringBuilder.append(this.uuid);
    stringBuilder.append(", option=");
    stringBuilder.append(this.option);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
