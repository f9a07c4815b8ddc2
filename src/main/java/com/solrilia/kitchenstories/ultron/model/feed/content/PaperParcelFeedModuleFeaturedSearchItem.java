/*
 * Converts a FeedModuleFeaturedSearchItem to and from an Android Parcel as a title, a subtitle and
 * a Category. writeToParcel writes them and CREATOR.createFromParcel reads them back in that
 * order.
 */
package com.solrilia.kitchenstories.ultron.model.feed.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.search.Category;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelFeedModuleFeaturedSearchItem {
  static final TypeAdapter<Category> CATEGORY_PARCELABLE_ADAPTER = new ParcelableAdapter<Category>(null);

  private PaperParcelFeedModuleFeaturedSearchItem() { }

  static final Parcelable.Creator<FeedModuleFeaturedSearchItem> CREATOR = new Parcelable.Creator<FeedModuleFeaturedSearchItem>() {
    @Override
    public FeedModuleFeaturedSearchItem createFromParcel(Parcel source) {
      String title = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String subtitle = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The Category is read last and stored as featuredSearch, matching the getFeaturedSearch
      // call that writeToParcel makes after both strings.
      Category featuredSearch = CATEGORY_PARCELABLE_ADAPTER.readFromParcel(source);
      return new FeedModuleFeaturedSearchItem(title, subtitle, featuredSearch);
    }

    @Override
    public FeedModuleFeaturedSearchItem[] newArray(int size) {
      return new FeedModuleFeaturedSearchItem[size];
    }
  };

  /**
   * Each adapter appends to dest in turn, so the sequence here defines the layout that
   * createFromParcel reads.
   */
  static void writeToParcel(FeedModuleFeaturedSearchItem value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTitle(), dest, flags);
      StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSubtitle(), dest, flags);
      CATEGORY_PARCELABLE_ADAPTER.writeToParcel(value.getFeaturedSearch(), dest, flags);
  }
}
