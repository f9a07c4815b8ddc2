/*
 * Parcelable wrapper around a list of ContentImage items. Its only constructor reads from a
 * Parcel, and writeToParcel writes the list back as a typed list.
 */
package com.solrilia.kitchenstories.model.ultron.article;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ContentImageCollection implements Parcelable {
    public final List<ContentImage> images;

    protected ContentImageCollection(Parcel in) {
        // createTypedArrayList with ContentImage.CREATOR mirrors writeTypedList; a null list that
        // was written comes back as null.
        images = in.createTypedArrayList(ContentImage.CREATOR);
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(images);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<ContentImageCollection> CREATOR = new Creator<ContentImageCollection>() {
        @Override
        public ContentImageCollection createFromParcel(Parcel in) {
            return new ContentImageCollection(in);
        }

        @Override
        public ContentImageCollection[] newArray(int size) {
            return new ContentImageCollection[size];
        }
    };
}
