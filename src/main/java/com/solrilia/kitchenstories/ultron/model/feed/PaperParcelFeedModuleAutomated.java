/*
 * Converts a FeedModuleAutomated to and from an Android Parcel as three values in a fixed order:
 * the title string, the content list and the search query. writeToParcel appends them, and
 * CREATOR.createFromParcel reads them back in the same order before passing them to the
 * constructor. Both directions share the static adapters, and the list adapter hands each element
 * to the item adapter, so the read and write sides must change together.
 */
package com.solrilia.kitchenstories.ultron.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleContentItem;
import com.solrilia.kitchenstories.ultron.model.search.SearchFilterQuery;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelFeedModuleAutomated {
  static final TypeAdapter<FeedModuleContentItem> FEED_MODULE_CONTENT_ITEM_PARCELABLE_ADAPTER = new ParcelableAdapter<FeedModuleContentItem>(null);

  /**
   * Encodes each list element with the item adapter above. It must stay below that field because
   * static fields initialize in textual order.
   */
  static final TypeAdapter<List<FeedModuleContentItem>> FEED_MODULE_CONTENT_ITEM_LIST_ADAPTER = new ListAdapter<FeedModuleContentItem>(FEED_MODULE_CONTENT_ITEM_PARCELABLE_ADAPTER);

  static final TypeAdapter<SearchFilterQuery> SEARCH_FILTER_QUERY_PARCELABLE_ADAPTER = new ParcelableAdapter<SearchFilterQuery>(null);

  private PaperParcelFeedModuleAutomated() { }

  static final Parcelable.Creator<FeedModuleAutomated> CREATOR = new Parcelable.Creator<FeedModuleAutomated>() {
    @Override
    public FeedModuleAutomated createFromParcel(Parcel source) {
      // Reads must follow the order writeToParcel used (title, content, search). A Parcel stores
      // no field names, so swapping two lines on one side alone would misread the data.
      String title = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      List<FeedModuleContentItem> content = FEED_MODULE_CONTENT_ITEM_LIST_ADAPTER.readFromParcel(source);
      SearchFilterQuery search = SEARCH_FILTER_QUERY_PARCELABLE_ADAPTER.readFromParcel(source);
      return new FeedModuleAutomated(title, content, search);
    }

    @Override
    public FeedModuleAutomated[] newArray(int size) {
      return new FeedModuleAutomated[size];
    }
  };

  static void writeToParcel(FeedModuleAutomated value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTitle(), dest, flags);
      FEED_MODULE_CONTENT_ITEM_LIST_ADAPTER.writeToParcel(value.getContent(), dest, flags);
      SEARCH_FILTER_QUERY_PARCELABLE_ADAPTER.writeToParcel(value.getSearch(), dest, flags);
  }
}
