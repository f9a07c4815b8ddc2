/*
 * Writes a Tag to a Parcel as three strings, slug, title and type, and CREATOR reads them back in
 * the same order to construct a new Tag.
 */
package com.solrilia.kitchenstories.ultron.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelTag {
  static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {
    @Override
    public Tag createFromParcel(Parcel parcel) {
      // All three fields are strings, so reading them out of order would swap values without any
      // error; this order must track writeToParcel.
      String _slug = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String _title = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String _type = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      return new Tag(_slug, _title, _type);
    }

    @Override
    public Tag[] newArray(int size) {
      return new Tag[size];
    }
  };

  private PaperParcelTag() {
  }

  static void writeToParcel(Tag value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSlug(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTitle(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getType(), dest, flags);
  }
}
