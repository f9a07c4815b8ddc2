/*
 * Enum of video hosting services with a lookup by name; it parcels itself as its ordinal alone.
 */
package com.solrilia.kitchenstories.model.base;

import android.os.Parcel;
import android.os.Parcelable;

public enum VideoService implements Parcelable {

    unknown,
    vimeo,
    cn,
    youtube;

    /**
     * Matching is exact and case-sensitive; any other string falls back to unknown, so "YouTube"
     * gives unknown.
     */
    public static VideoService get(String name) {
        if (name.equals(youtube.name())) {
            return youtube;
        } else if (name.equals(vimeo.name())) {
            return vimeo;
        } else if (name.equals(cn.name())) {
            return cn;
        }
        return unknown;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<VideoService> CREATOR = new Creator<VideoService>() {

        @Override
        public VideoService createFromParcel(final Parcel in) {
            // The ordinal is used as an index into values(), so the constant order must match the
            // order used when writing.
            return values()[in.readInt()];
        }

        @Override
        public VideoService[] newArray(final int size) {
            return new VideoService[size];
        }

    };
}
