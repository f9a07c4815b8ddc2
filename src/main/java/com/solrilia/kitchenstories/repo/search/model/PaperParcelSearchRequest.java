/*
 * Parcels a SearchRequest as three values: the search term, the filter string and the index type.
 * writeToParcel and createFromParcel must keep the same field order, because a Parcel is read back
 * in sequence with no field names.
 */
package com.solrilia.kitchenstories.repo.search.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Parcelable.Creator;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;

import static paperparcel.internal.StaticAdapters.STRING_ADAPTER;

final class PaperParcelSearchRequest {
  /**
   * The adapter is tied to SearchIndexType.class, so values read back come out as that enum type.
   */
  static final TypeAdapter<SearchIndexType> SEARCH_INDEX_TYPE_ENUM_ADAPTER =
      new EnumAdapter<SearchIndexType>(SearchIndexType.class);

  static final Parcelable.Creator<SearchRequest> CREATOR = new Creator<SearchRequest>() {
    @Override
    public SearchRequest createFromParcel(Parcel parcel) {
      // The read order is term, filters, index, mirroring writeToParcel. Swapping the two string
      // reads would not fail; it would silently exchange term and filters.
      String searchTerm = STRING_ADAPTER.readFromParcel(parcel);
      String searchFilters = STRING_ADAPTER.readFromParcel(parcel);
      SearchIndexType searchIndex = SEARCH_INDEX_TYPE_ENUM_ADAPTER.readFromParcel(parcel);
      return new SearchRequest(searchTerm, searchFilters, searchIndex);
    }

    @Override
    public SearchRequest[] newArray(int size) {
      return new SearchRequest[size];
    }
  };

  private PaperParcelSearchRequest() {
  }

  static void writeToParcel(SearchRequest value, Parcel dest, int flags) {
    STRING_ADAPTER.writeToParcel(value.getSearchTerm(), dest, flags);
    STRING_ADAPTER.writeToParcel(value.getSearchFilters(), dest, flags);
    SEARCH_INDEX_TYPE_ENUM_ADAPTER.writeToParcel(value.getSearchIndex(), dest, flags);
  }
}
