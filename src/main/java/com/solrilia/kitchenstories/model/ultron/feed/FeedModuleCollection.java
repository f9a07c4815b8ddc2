/*
 * Holds the content items of a collection feed module on top of BaseFeedModuleItem's fields,
 * adding one typed list to the parcel after the base data.
 */
package com.solrilia.kitchenstories.model.ultron.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.ultron.feed.content.FeedModuleContentItem;

import java.util.List;

public class FeedModuleCollection extends BaseFeedModuleItem implements Parcelable {
    public final List<FeedModuleContentItem> content;
    /**
     * This is the only declared constructor. The base class reads its part of the Parcel before
     * the content list is read, matching the write order.
     */
    protected FeedModuleCollection(Parcel in) {
        super(in);
        content = in.createTypedArrayList(FeedModuleContentItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeedModuleCollection> CREATOR = new Creator<FeedModuleCollection>() {
        @Override
        public FeedModuleCollection createFromParcel(Parcel in) {
            return new FeedModuleCollection(in);
        }

        @Override
        public FeedModuleCollection[] newArray(int size) {
            return new FeedModuleCollection[size];
        }
    };

}
