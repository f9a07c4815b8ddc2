/*
 * Stores an Image in a Parcel as url, source, width and height, in that order. Width and height
 * are boxed Integers that go through the nullable helpers, so a missing width or height can
 * round-trip as null rather than needing a plain int.
 */
package com.solrilia.kitchenstories.ultron.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelImage {
  static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
    @Override
    public Image createFromParcel(Parcel parcel) {
      String _url = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String _source = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // These reads must pair with the writeNullable calls in writeToParcel, and must keep the
      // order width then height.
      Integer _width = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      Integer _height = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      return new Image(_url, _source, _width, _height);
    }

    @Override
    public Image[] newArray(int size) {
      return new Image[size];
    }
  };

  private PaperParcelImage() {
  }

  static void writeToParcel(Image value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUrl(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSource(), dest, flags);
    Utils.writeNullable(value.getWidth(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value.getHeight(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
  }
}
