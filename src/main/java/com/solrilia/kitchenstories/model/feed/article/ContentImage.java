/*
 * An article's image block: the nested image plus a subtitle and a link, parceled in one pass.
 */
package com.solrilia.kitchenstories.model.feed.article;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.feed.base.Image;

/**
 * The parcel holds image, subtitle, link in this order.
 */
public class ContentImage implements Parcelable {
    public Image image;
    public String subtitle;
    public String link;

    public ContentImage() {
    }

    protected ContentImage(Parcel in) {
        // readParcelable needs a class loader that can find Image, because writeParcelable stores
        // the nested object's class name ahead of its fields. A null image is written as a marker
        // and read back as null.
        image = in.readParcelable(Image.class.getClassLoader());
        subtitle = in.readString();
        link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(image, flags);
        dest.writeString(subtitle);
        dest.writeString(link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContentImage> CREATOR = new Creator<ContentImage>() {
        @Override
        public ContentImage createFromParcel(Parcel in) {
            return new ContentImage(in);
        }

        @Override
        public ContentImage[] newArray(int size) {
            return new ContentImage[size];
        }
    };
}
