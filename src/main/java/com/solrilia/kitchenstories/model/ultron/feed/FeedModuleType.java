/*
 * Lists the kinds of feed module and parcels each one as its ordinal int.
 */
package com.solrilia.kitchenstories.model.ultron.feed;

import android.os.Parcel;
import android.os.Parcelable;

public enum FeedModuleType implements Parcelable {
    unknown,
    collection,
    automated,
    player;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the position is written, so reordering or inserting constants changes which
        // constant a stored int maps to.
        dest.writeInt(ordinal());
    }

    public static final Parcelable.Creator<FeedModuleType> CREATOR = new Creator<FeedModuleType>() {

        @Override
        public FeedModuleType createFromParcel(Parcel in) {
            // Indexes values() by the stored int, so 3 yields player. An int outside 0 to 3
            // throws.
            return FeedModuleType.values()[in.readInt()];
        }

        @Override
        public FeedModuleType[] newArray(int size) {
            return new FeedModuleType[size];
        }
    };
}
