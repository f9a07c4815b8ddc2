/*
 * Kinds of feed module content, passed through a Parcel as their ordinal and restored by index
 * into values().
 */
package com.solrilia.kitchenstories.model.ultron.feed.content;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Written to a parcel by its ordinal.
 */
public enum FeedModuleContentType implements Parcelable {
    /**
     * Position is the parcel format: recipe is written as 0, article as 1 and featured_search as
     * 2, so new constants go at the end to keep written values meaning the same.
     */
    recipe,
    article,
    featured_search;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<FeedModuleContentType> CREATOR = new Creator<FeedModuleContentType>() {
        @Override
        public FeedModuleContentType createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public FeedModuleContentType[] newArray(int size) {
            return new FeedModuleContentType[size];
        }
    };
}
