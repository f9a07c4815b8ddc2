/*
 * An article's headline block, a level number and its text, which travels in a Parcel through
 * writeToParcel and CREATOR.
 */
package com.solrilia.kitchenstories.model.feed.article;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcel holds level, text in this order.
 */
public class ContentHeadline implements Parcelable {
    public int level;
    public String text;

    public ContentHeadline() {
    }

    /**
     * Reads follow the order writeToParcel writes, the int before the string. A new field must go
     * at the same place in both, or every later value is read from the wrong bytes.
     */
    protected ContentHeadline(Parcel in) {
        level = in.readInt();
        text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level);
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContentHeadline> CREATOR = new Creator<ContentHeadline>() {
        @Override
        public ContentHeadline createFromParcel(Parcel in) {
            return new ContentHeadline(in);
        }

        @Override
        public ContentHeadline[] newArray(int size) {
            return new ContentHeadline[size];
        }
    };
}
