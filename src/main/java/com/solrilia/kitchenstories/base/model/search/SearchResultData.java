/*
 * Holds a list of search result items together with a page counter and a total hit count, and
 * passes them between Android components as a Parcelable. The parcel constructor reads the three
 * values in the same order that writeToParcel writes them. The getters treat a null list as empty.
 */
package com.solrilia.kitchenstories.base.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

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
    /**
     * Null until a list is supplied or read from a parcel; clear() sets it back to null, which
     * both getters handle.
     */
    public List<SearchResultItem> mSearchResults = null;
    public int mCurrentPage = 0;
    public int mNumHits = 0;

    public SearchResultData() {

    }

    SearchResultData(Parcel in){
        if(mSearchResults == null){
            mSearchResults = new ArrayList<SearchResultItem>();
        }
        // readList appends into the fresh list and uses the item class loader, so the nested
        // parcelable items can be recreated.
        in.readList(mSearchResults,SearchResultItem.class.getClassLoader());
        mCurrentPage = in.readInt();
        mNumHits = in.readInt();
    }

    /**
     * Leaves mCurrentPage at its default of 0.
     */
    public SearchResultData(List<SearchResultItem> searchResults,int numHits){
        this.mSearchResults = searchResults;
        this.mNumHits = numHits;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.mSearchResults);
        dest.writeInt(this.mCurrentPage);
        dest.writeInt(this.mNumHits);
    }

    public void clear() {
        this.mSearchResults = null;
        this.mCurrentPage = 0;
        this.mNumHits = 0;
    }

    public int getNumSearchResultsLoaded() {
        return mSearchResults == null ? 0 : mSearchResults.size();
    }

    public SearchResultItem getResult(int pos) {
        // Out-of-range positions return null rather than throwing; with three loaded items, pos 3
        // and pos -1 both return null.
        if (mSearchResults == null || pos < 0 || mSearchResults.size() <= pos) {
            return null;
        }
        return mSearchResults.get(pos);
    }
}
