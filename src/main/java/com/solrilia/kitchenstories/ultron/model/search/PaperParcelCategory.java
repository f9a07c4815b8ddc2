/*
 * Flattens a Category into a Parcel as id, title, search query and image, and CREATOR rebuilds it
 * from the same sequence. The nested SearchFilterQuery and Image go through parcelable adapters,
 * so their own parcel code runs inside this one. SearchFilterQuery's strings therefore sit in the
 * parcel between the title and the image.
 */
package com.solrilia.kitchenstories.ultron.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.base.Image;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelCategory {

  private PaperParcelCategory() {
  }

  static final TypeAdapter<SearchFilterQuery> SEARCH_FILTER_QUERY_PARCELABLE_ADAPTER =
      new ParcelableAdapter<SearchFilterQuery>(null);

  static final TypeAdapter<Image> IMAGE_PARCELABLE_ADAPTER =
      new ParcelableAdapter<Image>(null);

  static final Parcelable.Creator<Category> CREATOR
      = new Parcelable.Creator<Category>() {
    @Override
    public Category createFromParcel(Parcel parcel) {
      // The first string read becomes the id and the second becomes the title. Keeping this order
      // tied to writeToParcel is the only thing that stops the two from swapping.
      return new Category(
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          SEARCH_FILTER_QUERY_PARCELABLE_ADAPTER.readFromParcel(parcel),
          IMAGE_PARCELABLE_ADAPTER.readFromParcel(parcel)
      );
    }

    @Override
    public Category[] newArray(int size) {
      return new Category[size];
    }
  };

  static void writeToParcel(Category value, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTitle(), parcel, flags);
    SEARCH_FILTER_QUERY_PARCELABLE_ADAPTER.writeToParcel(value.getSearch(), parcel, flags);
    IMAGE_PARCELABLE_ADAPTER.writeToParcel(value.getImage(), parcel, flags);
  }
}
