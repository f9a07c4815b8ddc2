/*
 * Lists video kinds and parcels each constant as its ordinal.
 */
package com.solrilia.kitchenstories.model.ultron.base;

import android.os.Parcel;
import android.os.Parcelable;

public enum VideoType implements Parcelable {
    unknown, howto, recipe, article;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<VideoType> CREATOR = new Creator<VideoType>() {
        @Override
        public VideoType createFromParcel(Parcel in) {
            // Rebuilds the constant from its ordinal, so recipe, written as 2, reads back as
            // recipe only while it stays third in the declaration list.
            return VideoType.values()[in.readInt()];
        }

        @Override
        public VideoType[] newArray(int size) {
            return new VideoType[size];
        }
    };
}
