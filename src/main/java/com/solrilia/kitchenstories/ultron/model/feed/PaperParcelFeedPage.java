/*
 * Converts a FeedPage to and from an Android Parcel as its page links followed by its list of feed
 * modules. writeToParcel and CREATOR.createFromParcel handle these two values in the same order.
 */
package com.solrilia.kitchenstories.ultron.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.base.PageLinks;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;

final class PaperParcelFeedPage {
  static final TypeAdapter<PageLinks> PAGE_LINKS_PARCELABLE_ADAPTER = new ParcelableAdapter<PageLinks>(null);

  static final TypeAdapter<FeedModule> FEED_MODULE_PARCELABLE_ADAPTER = new ParcelableAdapter<FeedModule>(null);

  /**
   * Encodes each element through the FeedModule adapter declared above, so that field has to be
   * initialized before this one.
   */
  static final TypeAdapter<List<FeedModule>> FEED_MODULE_LIST_ADAPTER = new ListAdapter<FeedModule>(FEED_MODULE_PARCELABLE_ADAPTER);

  private PaperParcelFeedPage() { }

  static final Parcelable.Creator<FeedPage> CREATOR = new Parcelable.Creator<FeedPage>() {
    @Override
    public FeedPage createFromParcel(Parcel source) {
      // Links are read before data because writeToParcel writes them first; reversing only one
      // side would break decoding.
      PageLinks links = PAGE_LINKS_PARCELABLE_ADAPTER.readFromParcel(source);
      List<FeedModule> data = FEED_MODULE_LIST_ADAPTER.readFromParcel(source);
      return new FeedPage(links, data);
    }

    @Override
    public FeedPage[] newArray(int size) {
      return new FeedPage[size];
    }
  };

  static void writeToParcel(FeedPage value, Parcel dest, int flags) {
    PAGE_LINKS_PARCELABLE_ADAPTER.writeToParcel(value.getLinks(), dest, flags);
      FEED_MODULE_LIST_ADAPTER.writeToParcel(value.getData(), dest, flags);
  }
}
