/*
 * Enum of video kinds with a lookup by name; it parcels as its ordinal, and Video uses it to
 * choose a category name.
 */
package com.solrilia.kitchenstories.model.base;

import android.os.Parcel;
import android.os.Parcelable;

public enum VideoType implements Parcelable {

    unknown,
    howto,
    recipe,
    article;


    /**
     * Only exact names match, so "Recipe" or any unmatched text returns unknown.
     */
    public static VideoType get(String name) {
        if (name.equals(recipe.name())) {
            return recipe;
        } else if (name.equals(article.name())) {
            return article;
        } else if (name.equals(howto.name())) {
            return howto;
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

    public static final Creator<VideoType> CREATOR = new Creator<VideoType>() {

        @Override
        public VideoType createFromParcel(final Parcel in) {
            // The ordinal indexes values(), so the reader depends on the same constant order as
            // the writer.
            return values()[in.readInt()];
        }

        @Override
        public VideoType[] newArray(final int size) {
            return new VideoType[size];
        }

    };
}
