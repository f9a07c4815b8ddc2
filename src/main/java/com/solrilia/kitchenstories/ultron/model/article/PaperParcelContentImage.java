/*
 * Moves a ContentImage through a Parcel as three fields in a fixed order: the nested Image through
 * a Parcelable adapter, then the subtitle, then the link. writeToParcel and createFromParcel must
 * list these fields in the same sequence, since the parcel carries no field names.
 */
package com.solrilia.kitchenstories.ultron.model.article;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.base.Image;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelContentImage {
  /**
   * One adapter instance is shared by both directions, so the Image is written and read the same
   * way.
   */
  static final TypeAdapter<Image> IMAGE_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final Parcelable.Creator<ContentImage> CREATOR = new Parcelable.Creator<ContentImage>() {
    @Override
    public ContentImage createFromParcel(Parcel parcel) {
      Image _image = IMAGE_PARCELABLE_ADAPTER.readFromParcel(parcel);
      String _subtitle = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String _link = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      return new ContentImage(_image, _subtitle, _link);
    }

    @Override
    public ContentImage[] newArray(int size) {
      return new ContentImage[size];
    }
  };

  private PaperParcelContentImage() {
  }

  static void writeToParcel(ContentImage value, Parcel dest, int flags) {
    IMAGE_PARCELABLE_ADAPTER.writeToParcel(value.getImage(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSubtitle(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLink(), dest, flags);
  }
}
