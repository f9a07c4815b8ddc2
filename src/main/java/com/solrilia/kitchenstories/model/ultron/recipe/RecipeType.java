/*
 * Recipe kinds of the server models, passed through a Parcel by ordinal and read back with
 * values()[ordinal].
 */
package com.solrilia.kitchenstories.model.ultron.recipe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Written to a parcel by its ordinal.
 */
public enum RecipeType implements Parcelable {
    recipe,
    howto,
    community,
    external,
    preview,
    unknown;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<RecipeType> CREATOR = new Creator<RecipeType>() {
        @Override
        public RecipeType createFromParcel(Parcel in) {
            // An int outside 0 to 5 throws ArrayIndexOutOfBoundsException here, and a reordered
            // enum would map a written 0 to another kind.
            return values()[in.readInt()];
        }

        @Override
        public RecipeType[] newArray(int size) {
            return new RecipeType[size];
        }
    };
}
