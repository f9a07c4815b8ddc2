/*
 * Converts a VideoPage to and from a Parcel as two values: first its page links, then its list of
 * videos. writeToParcel and CREATOR.createFromParcel use the same adapters in the same order. Each
 * Video in the list is encoded through Video's own Parcelable implementation.
 */
package com.solrilia.kitchenstories.ultron.model.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.base.PageLinks;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;

/**
 * Provides access to {@link VideoPage}'s {@link android.os.Parcelable} implementation.
 *
 * @see VideoPage
 */
final class PaperParcelVideoPage {

  private PaperParcelVideoPage() {
  }

  static final TypeAdapter<PageLinks> PAGE_LINKS_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<Video> VIDEO_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  /**
   * Wraps VIDEO_PARCELABLE_ADAPTER, which must stay declared above this field, because static
   * fields initialize from top to bottom.
   */
  static final TypeAdapter<List<Video>> VIDEO_LIST_ADAPTER =
      new ListAdapter<>(VIDEO_PARCELABLE_ADAPTER);

  @SuppressWarnings("all")
  static final Parcelable.Creator<VideoPage> CREATOR = new Parcelable.Creator<VideoPage>() {
    // Links are read before data because writeToParcel writes them in that order.
    @Override public VideoPage createFromParcel(Parcel source) {
      PageLinks links = PAGE_LINKS_PARCELABLE_ADAPTER.readFromParcel(source);
      List<Video> data = VIDEO_LIST_ADAPTER.readFromParcel(source);
      return new VideoPage(links, data);
    }

    // Returns an array of the requested size whose slots are all null, as the Creator contract
    // requires.
    @Override public VideoPage[] newArray(int size) {
      return new VideoPage[size];
    }
  };

  /**
   * Write order (links, then data) must stay the same as the read order in createFromParcel.
   */
  static void writeToParcel(VideoPage value, Parcel dest, int flags) {
    PAGE_LINKS_PARCELABLE_ADAPTER.writeToParcel(value.getLinks(), dest, flags);
    VIDEO_LIST_ADAPTER.writeToParcel(value.getData(), dest, flags);
  }
}
