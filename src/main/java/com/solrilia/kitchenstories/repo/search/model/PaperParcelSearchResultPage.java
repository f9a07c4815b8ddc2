/*
 * Parcels a SearchResultPage as its list of result items followed by three ints: the hit count,
 * the page number and the page count. createFromParcel reads them in the order writeToParcel
 * writes them.
 */
package com.solrilia.kitchenstories.repo.search.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Parcelable.Creator;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;

final class PaperParcelSearchResultPage {
  static final TypeAdapter<SearchResultItem> SEARCH_RESULT_ITEM_PARCELABLE_ADAPTER =
      new ParcelableAdapter<SearchResultItem>(null);

  /**
   * Each list entry is handled by the SearchResultItem adapter declared above, which is built with
   * a null creator argument.
   */
  static final TypeAdapter<List<SearchResultItem>> SEARCH_RESULT_ITEM_LIST_ADAPTER =
      new ListAdapter<SearchResultItem>(SEARCH_RESULT_ITEM_PARCELABLE_ADAPTER);

  static final Parcelable.Creator<SearchResultPage> CREATOR = new Creator<SearchResultPage>() {
    @Override
    public SearchResultPage createFromParcel(Parcel parcel) {
      List<SearchResultItem> searchResults = SEARCH_RESULT_ITEM_LIST_ADAPTER.readFromParcel(parcel);
      // The three ints come after the list in the parcel, so the list must be read in full before
      // them.
      int numberOfHits = parcel.readInt();
      int pageNumber = parcel.readInt();
      int pageCount = parcel.readInt();
      return new SearchResultPage(searchResults, numberOfHits, pageNumber, pageCount);
    }

    @Override
    public SearchResultPage[] newArray(int size) {
      return new SearchResultPage[size];
    }
  };

  private PaperParcelSearchResultPage() {
  }

  static void writeToParcel(SearchResultPage value, Parcel dest, int flags) {
    SEARCH_RESULT_ITEM_LIST_ADAPTER.writeToParcel(value.getSearchResults(), dest, flags);
    dest.writeInt(value.getNumberOfHits());
    dest.writeInt(value.getPageNumber());
    dest.writeInt(value.getPageCount());
  }
}
