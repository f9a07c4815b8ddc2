/*
 * Holds the content items of an automated feed module together with a search filter query, on top
 * of the fields of BaseFeedModuleItem. Both are parcelled after the base class data.
 */
package com.solrilia.kitchenstories.model.ultron.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.ultron.feed.content.FeedModuleContentItem;
import com.solrilia.kitchenstories.model.ultron.search.SearchFilterQuery;

import java.util.List;

public class FeedModuleAutomated extends BaseFeedModuleItem implements Parcelable {
    public final List<FeedModuleContentItem> content;
    public final SearchFilterQuery search;

    protected FeedModuleAutomated(Parcel in) {
        // The base fields are read first, mirroring super.writeToParcel, which runs first in
        // writeToParcel. Swapping either call would misalign every later read.
        super(in);
        content = in.createTypedArrayList(FeedModuleContentItem.CREATOR);
        // The search query is read last, after the content list, in the order it is written.
        search = in.readParcelable(SearchFilterQuery.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(content);
        dest.writeParcelable(search, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeedModuleAutomated> CREATOR = new Creator<FeedModuleAutomated>() {
        @Override
        public FeedModuleAutomated createFromParcel(Parcel in) {
            return new FeedModuleAutomated(in);
        }

        @Override
        public FeedModuleAutomated[] newArray(int size) {
            return new FeedModuleAutomated[size];
        }
    };
}
