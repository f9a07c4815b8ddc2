/*
 * Quote block of an article body, made of two strings sent through a Parcel. Both are written with
 * writeString, so either may be null and comes back as null.
 */
package com.solrilia.kitchenstories.model.ultron.article;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcel holds text, author in this order.
 */
public class ContentQuote implements Parcelable {
    public String text;
    public String author;

    public ContentQuote() {
    }

    /**
     * The Parcel constructor is protected, so other code gets instances from a parcel through
     * CREATOR.
     */
    protected ContentQuote(Parcel in) {
        text = in.readString();
        author = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(author);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContentQuote> CREATOR = new Creator<ContentQuote>() {
        @Override
        public ContentQuote createFromParcel(Parcel in) {
            return new ContentQuote(in);
        }

        @Override
        public ContentQuote[] newArray(int size) {
            return new ContentQuote[size];
        }
    };
}
