/*
 * Sends a ContentVideo through a Parcel as its nested Video, via a Parcelable adapter, followed by
 * its subtitle string. The write and read sides must keep this video-then-subtitle order.
 */
package com.solrilia.kitchenstories.ultron.model.article;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.video.Video;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelContentVideo {
  static final TypeAdapter<Video> VIDEO_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final Parcelable.Creator<ContentVideo> CREATOR = new Parcelable.Creator<ContentVideo>() {
    @Override
    public ContentVideo createFromParcel(Parcel parcel) {
      // The video is read first because writeToParcel writes it first; the subtitle is read only
      // after the nested Video's data has been consumed.
      Video _video = VIDEO_PARCELABLE_ADAPTER.readFromParcel(parcel);
      String _subtitle = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      return new ContentVideo(_video, _subtitle);
    }

    @Override
    public ContentVideo[] newArray(int size) {
      return new ContentVideo[size];
    }
  };

  private PaperParcelContentVideo() {
  }

  static void writeToParcel(ContentVideo value, Parcel dest, int flags) {
    VIDEO_PARCELABLE_ADAPTER.writeToParcel(value.getVideo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSubtitle(), dest, flags);
  }
}
