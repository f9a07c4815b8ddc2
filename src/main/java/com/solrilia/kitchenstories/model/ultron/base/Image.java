/*
 * Holds two strings carried across a Parcel. The constructors build an empty image, one with only
 * a url, or one read from a parcel.
 */
package com.solrilia.kitchenstories.model.ultron.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image of the API: its address and the credit of its source. The parcel holds url, source.
 */
public class Image implements Parcelable {
    public String url;
    public String source;

    public Image() {
    }

    /**
     * This leaves source null, and the parcel methods write that null and read it back as null.
     */
    public Image(String url) {
        this.url = url;
    }

    protected Image(Parcel in) {
        url = in.readString();
        source = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
