/*
 * Writes a Utensil's name as its only parcel field and rebuilds a Utensil from that single string.
 * If Utensil gains a field, CREATOR and writeToParcel must both be extended in the same position.
 */
package com.solrilia.kitchenstories.ultron.model.recipe;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelUtensil {

  private PaperParcelUtensil() {
  }

  static final Parcelable.Creator<Utensil> CREATOR
      = new Parcelable.Creator<Utensil>() {
    @Override
    public Utensil createFromParcel(Parcel parcel) {
      return new Utensil(
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel)
      );
    }

    @Override
    public Utensil[] newArray(int size) {
      return new Utensil[size];
    }
  };

  static void writeToParcel(Utensil value, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), parcel, flags);
  }
}
