/*
 * The kinds of block an article's content can be, from unknown through recipes.
 */
package com.solrilia.kitchenstories.model.feed.article;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Written to a parcel by its ordinal.
 */
public enum ContentType implements Parcelable {
    unknown,
    headline,
    text,
    image_collection,
    quote,
    video,
    recipes;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<ContentType> CREATOR = new Creator<ContentType>() {
        @Override
        public ContentType createFromParcel(Parcel in) {
            // Maps the int back by position, so 3 gives image_collection. Reordering or inserting
            // constants shifts every later value, and an int outside 0 to 6 throws.
            return values()[in.readInt()];
        }

        @Override
        public ContentType[] newArray(int size) {
            return new ContentType[size];
        }
    };
}
