/*
 * Flattens a FeedIngredient into an Android Parcel and rebuilds it, field by field, with
 * paperparcel's static adapters. writeToParcel and CREATOR must visit the same five fields in the
 * same order (name, unit, amount, usUnit, usAmount), because a parcel stores bare values with no
 * field names.
 */
package com.solrilia.kitchenstories.ultron.model.recipe;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelFeedIngredient {

  static final Parcelable.Creator<FeedIngredient> CREATOR = new Parcelable.Creator<FeedIngredient>() {
    @Override
    public FeedIngredient createFromParcel(Parcel parcel) {
      String name = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String unit = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // The amount goes through the nullable helper so that a null amount round-trips. For
      // example, with amount null the reader gets null here and then reads usUnit next, rather
      // than misreading it as a double.
      Double amount = Utils.<Double>readNullable(parcel, StaticAdapters.DOUBLE_ADAPTER);
      String usUnit = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      Double usAmount = Utils.<Double>readNullable(parcel, StaticAdapters.DOUBLE_ADAPTER);
      return new FeedIngredient(name, unit, amount, usUnit, usAmount);
    }

    @Override
    public FeedIngredient[] newArray(int size) {
      return new FeedIngredient[size];
    }
  };

  private PaperParcelFeedIngredient() {
  }

  static void writeToParcel(FeedIngredient value, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUnit(), parcel, flags);
    Utils.<Double>writeNullable(value.getAmount(), parcel, flags, StaticAdapters.DOUBLE_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUsUnit(), parcel, flags);
    Utils.<Double>writeNullable(value.getUsAmount(), parcel, flags, StaticAdapters.DOUBLE_ADAPTER);
  }
}
