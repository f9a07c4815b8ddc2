/*
 * Parcels a ContentImageCollection as a single list of ContentImage items. The list adapter is
 * built on the element adapter, so each item is written and read by the same ContentImage adapter
 * that writeToParcel and CREATOR both go through.
 */
package com.solrilia.kitchenstories.ultron.model.article;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;

final class PaperParcelContentImageCollection {
  static final TypeAdapter<ContentImage> CONTENT_IMAGE_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  /**
   * Must stay below CONTENT_IMAGE_PARCELABLE_ADAPTER, because static fields are set up in textual
   * order and this list adapter is built from that element adapter.
   */
  static final TypeAdapter<List<ContentImage>> CONTENT_IMAGE_LIST_ADAPTER = new ListAdapter<>(CONTENT_IMAGE_PARCELABLE_ADAPTER);

  static final Parcelable.Creator<ContentImageCollection> CREATOR = new Parcelable.Creator<ContentImageCollection>() {
    @Override
    public ContentImageCollection createFromParcel(Parcel parcel) {
      List<ContentImage> _images = CONTENT_IMAGE_LIST_ADAPTER.readFromParcel(parcel);
      return new ContentImageCollection(_images);
    }

    @Override
    public ContentImageCollection[] newArray(int size) {
      return new ContentImageCollection[size];
    }
  };

  private PaperParcelContentImageCollection() {
  }

  static void writeToParcel(ContentImageCollection value, Parcel dest,
      int flags) {
    CONTENT_IMAGE_LIST_ADAPTER.writeToParcel(value.getImages(), dest, flags);
  }
}
