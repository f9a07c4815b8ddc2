/*
 * Carries one string that may be null, the next-page reference, through an Android Parcel:
 * writeToParcel writes it, and CREATOR rebuilds the object through the protected constructor,
 * which reads it back.
 */
package com.solrilia.kitchenstories.model.ultron;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcel holds next in this order.
 */
public class PageLinks implements Parcelable {
    public String next;

    public PageLinks() {
    }

    protected PageLinks(Parcel in) {
        next = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(next);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so the content flags are zero.
        return 0;
    }

    public static final Creator<PageLinks> CREATOR = new Creator<PageLinks>() {
        @Override
        public PageLinks createFromParcel(Parcel in) {
            return new PageLinks(in);
        }

        @Override
        public PageLinks[] newArray(int size) {
            return new PageLinks[size];
        }
    };
}
