/*
 * Search request of the server models, kept as three strings: the query text, the filter string
 * and the index name. It passes between Android components through a Parcel.
 */
package com.solrilia.kitchenstories.model.ultron.search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcel holds query, filters, index in this order.
 */
public class SearchFilterQuery implements Parcelable {
    public String query;
    public String filters;
    public String index;

    public SearchFilterQuery() {
    }

    protected SearchFilterQuery(Parcel in) {
        // The strings are read in write order. All three are String, so a changed order would not
        // fail but would swap values, for example putting the filter string into query.
        query = in.readString();
        filters = in.readString();
        index = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(query);
        dest.writeString(filters);
        dest.writeString(index);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchFilterQuery> CREATOR = new Creator<SearchFilterQuery>() {
        @Override
        public SearchFilterQuery createFromParcel(Parcel in) {
            return new SearchFilterQuery(in);
        }

        @Override
        public SearchFilterQuery[] newArray(int size) {
            return new SearchFilterQuery[size];
        }
    };
}
