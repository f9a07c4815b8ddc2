/*
 * Parcels a PageLinks as its single next string; writeToParcel stores it and CREATOR reads it back
 * to construct a new PageLinks.
 */
package com.solrilia.kitchenstories.ultron.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelPageLinks {
  static final Parcelable.Creator<PageLinks> CREATOR = new Parcelable.Creator<PageLinks>() {
    @Override
    public PageLinks createFromParcel(Parcel parcel) {
      String _next = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      return new PageLinks(_next);
    }

    @Override
    public PageLinks[] newArray(int size) {
      return new PageLinks[size];
    }
  };

  /**
   * Private, so the class serves only as a holder for the static CREATOR and writeToParcel.
   */
  private PaperParcelPageLinks() {
  }

  static void writeToParcel(PageLinks value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getNext(), dest, flags);
  }
}
