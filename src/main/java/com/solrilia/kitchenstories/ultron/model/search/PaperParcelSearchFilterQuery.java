/*
 * Stores a search query in a Parcel as three strings (query, filters and index) and reads them
 * back by position into the constructor.
 */
package com.solrilia.kitchenstories.ultron.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelSearchFilterQuery {

  private PaperParcelSearchFilterQuery() {
  }

  static final Parcelable.Creator<SearchFilterQuery> CREATOR
      = new Parcelable.Creator<SearchFilterQuery>() {
    @Override
    public SearchFilterQuery createFromParcel(Parcel parcel) {
      // All three fields use the same string adapter, so a mismatch in order between here and
      // writeToParcel raises no error. For example, a query "soup" with filters "vegan" would come
      // back with those two values exchanged.
      return new SearchFilterQuery(
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel)
      );
    }

    @Override
    public SearchFilterQuery[] newArray(int size) {
      return new SearchFilterQuery[size];
    }
  };

  static void writeToParcel(SearchFilterQuery value, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getQuery(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFilters(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIndex(), parcel, flags);
  }
}
