/*
 * Plain text block of an article body: one string, which may be null, written to a Parcel and
 * rebuilt through CREATOR and the protected constructor.
 */
package com.solrilia.kitchenstories.model.ultron.article;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcel holds text in this order.
 */
public class ContentText implements Parcelable {
    public String text;

    public ContentText() {
    }

    protected ContentText(Parcel in) {
        text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContentText> CREATOR = new Creator<ContentText>() {
        @Override
        public ContentText createFromParcel(Parcel in) {
            return new ContentText(in);
        }

        // Gives Parcel a typed array of size null slots to fill when it reads arrays of this
        // class.
        @Override
        public ContentText[] newArray(int size) {
            return new ContentText[size];
        }
    };
}
