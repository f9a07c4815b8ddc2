/*
 * Holds one page of search hits together with the current page number and hit count, and carries
 * them across a Parcel. The list may be null, so getNumSearchResultsLoaded and getResult both
 * treat null as empty. clear returns every field to its initial value.
 */
package com.solrilia.kitchenstories.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents the internal structure of Algolias repsonse parsed to Java
 *
 * @see SearchResultItem
 */
public class SearchResultData implements Parcelable {

    public static final Creator<SearchResultData> CREATOR = new Creator<SearchResultData>() {
        @Override
        public SearchResultData createFromParcel(Parcel in) {
            return new SearchResultData(in);
        }

        @Override
        public SearchResultData[] newArray(int size) {
            return new SearchResultData[size];
        }
    };
    public List<SearchResultItem> mSearchResults = null;
    public int mCurrentPage = 0;
    public int mNumHits = 0;

    public SearchResultData() {

    }

    SearchResultData(Parcel in) {
        // The field initialiser has already set the list to null at this point, so a fresh list is
        // always created before readList fills it.
        if (mSearchResults == null) {
            mSearchResults = new ArrayList<>();
        }
        // Reads in the same order writeToParcel writes: the list, then the page, then the hit
        // count.
        in.readList(mSearchResults, SearchResultItem.class.getClassLoader());
        mCurrentPage = in.readInt();
        mNumHits = in.readInt();
    }

    public SearchResultData(List<SearchResultItem> results, int numHits) {
        mSearchResults = results;
        // This constructor leaves mCurrentPage at 0. mNumHits is stored apart from the list, so it
        // need not equal the list size.
        mNumHits = numHits;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(mSearchResults);
        dest.writeInt(mCurrentPage);
        dest.writeInt(mNumHits);
    }

    public void clear() {
        mSearchResults = null;
        mCurrentPage = 0;
        mNumHits = 0;
    }

    public int getNumSearchResultsLoaded() {
        return mSearchResults == null ? 0 : mSearchResults.size();
    }

    public SearchResultItem getResult(int pos) {
        // Returns null for a null list or for a position outside 0..size-1, so pos 3 on a
        // three-item list gives null.
        return mSearchResults != null && pos >= 0 && mSearchResults.size() > pos ? mSearchResults
                .get(pos) : null;
    }
}
