/*
 * Converts a FeedModuleCollection to and from an Android Parcel as a title string followed by a
 * content list. writeToParcel appends the two values and CREATOR.createFromParcel reads them back
 * in the same order, so both sides must change together.
 */
package com.solrilia.kitchenstories.ultron.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleContentItem;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelFeedModuleCollection {
  static final TypeAdapter<FeedModuleContentItem> FEED_MODULE_CONTENT_ITEM_PARCELABLE_ADAPTER = new ParcelableAdapter<FeedModuleContentItem>(null);

  /**
   * Hands each list element to the item adapter above, so that field has to be initialized first
   * and stays declared before this one.
   */
  static final TypeAdapter<List<FeedModuleContentItem>> FEED_MODULE_CONTENT_ITEM_LIST_ADAPTER = new ListAdapter<FeedModuleContentItem>(FEED_MODULE_CONTENT_ITEM_PARCELABLE_ADAPTER);

  private PaperParcelFeedModuleCollection() { }

  static final Parcelable.Creator<FeedModuleCollection> CREATOR = new Parcelable.Creator<FeedModuleCollection>() {
    @Override
    public FeedModuleCollection createFromParcel(Parcel source) {
      String title = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      List<FeedModuleContentItem> content = FEED_MODULE_CONTENT_ITEM_LIST_ADAPTER.readFromParcel(source);
      return new FeedModuleCollection(title, content);
    }

    @Override
    public FeedModuleCollection[] newArray(int size) {
      // Allocates an array of the requested length, as the Parcelable contract requires; every
      // slot starts out null.
      return new FeedModuleCollection[size];
    }
  };

  static void writeToParcel(FeedModuleCollection value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTitle(), dest, flags);
      FEED_MODULE_CONTENT_ITEM_LIST_ADAPTER.writeToParcel(value.getContent(), dest, flags);
  }
}
