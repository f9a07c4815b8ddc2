/*
 * Parcels a PartnerTag as its single slug string: writeToParcel writes the slug and CREATOR reads
 * it back into a new PartnerTag.
 */
package com.solrilia.kitchenstories.ultron.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelPartnerTag {
  /**
   * A shared Creator that keeps no state; createFromParcel reads exactly one string, matching the
   * one written by writeToParcel.
   */
  static final Parcelable.Creator<PartnerTag> CREATOR = new Parcelable.Creator<PartnerTag>() {
    @Override
    public PartnerTag createFromParcel(Parcel parcel) {
      String _slug = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      return new PartnerTag(_slug);
    }

    @Override
    public PartnerTag[] newArray(int size) {
      return new PartnerTag[size];
    }
  };

  private PaperParcelPartnerTag() {
  }

  static void writeToParcel(PartnerTag value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSlug(), dest, flags);
  }
}
