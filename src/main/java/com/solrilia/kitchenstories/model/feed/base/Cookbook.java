/*
 * A cookbook reference, its id and title, as a parcelable pair of strings.
 */
package com.solrilia.kitchenstories.model.feed.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcel holds id, title in this order.
 */
public class Cookbook implements Parcelable {
    public String id;
    public String title;

    public Cookbook() {
    }

    /**
     * Reads in the same order writeToParcel writes. Both fields are strings, so a mismatch would
     * swap id and title silently rather than fail.
     */
    protected Cookbook(Parcel in) {
        id = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds Cookbook objects through this static field, found by its name.
     */
    public static final Creator<Cookbook> CREATOR = new Creator<Cookbook>() {
        @Override
        public Cookbook createFromParcel(Parcel in) {
            return new Cookbook(in);
        }

        @Override
        public Cookbook[] newArray(int size) {
            return new Cookbook[size];
        }
    };
}
