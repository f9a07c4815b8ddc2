/*
 * Names the video hosting service and parcels each constant as its ordinal.
 */
package com.solrilia.kitchenstories.model.ultron.base;

import android.os.Parcel;
import android.os.Parcelable;

public enum VideoService implements Parcelable {
    unknown,
    vimeo,
    cn,
    youtube;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores only the ordinal, so inserting or reordering constants changes what an existing
        // parcel decodes to; youtube, for example, is written as 3.
        dest.writeInt(ordinal());
    }

    public static final Creator<VideoService> CREATOR = new Creator<VideoService>() {
        @Override
        public VideoService createFromParcel(Parcel in) {
            return VideoService.values()[in.readInt()];
        }

        @Override
        public VideoService[] newArray(int size) {
            return new VideoService[size];
        }
    };
}
