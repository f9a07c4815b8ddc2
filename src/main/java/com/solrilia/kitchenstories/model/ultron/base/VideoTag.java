/*
 * Lists the video tag categories and parcels each constant as its ordinal.
 */
package com.solrilia.kitchenstories.model.ultron.base;

import android.os.Parcel;
import android.os.Parcelable;

public enum VideoTag implements Parcelable {
    unknown, baking, homemade, cutting, noCategory, basics;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<VideoTag> CREATOR = new Creator<VideoTag>() {
        @Override
        public VideoTag createFromParcel(Parcel in) {
            // Looks up the constant by the stored ordinal, so the declaration order must match the
            // writer; basics, written as 5, reads back as values()[5].
            return VideoTag.values()[in.readInt()];
        }

        @Override
        public VideoTag[] newArray(int size) {
            return new VideoTag[size];
        }
    };
}
