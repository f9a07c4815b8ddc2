/*
 * A named kitchen utensil that parcels as a single string, read back by the Parcel constructor
 * through CREATOR. The name may be null, since writeString and readString both carry null.
 */
package com.solrilia.kitchenstories.model.feed.recipe;

import android.os.Parcel;
import android.os.Parcelable;

public class Utensil implements Parcelable {
    public final String name;

    public Utensil(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be written here and read in the Parcel constructor at the same
        // position.
        dest.writeString(this.name);
    }

    protected Utensil(Parcel in) {
        this.name = in.readString();
    }

    public static final Parcelable.Creator<Utensil> CREATOR = new Parcelable.Creator<Utensil>() {
        @Override
        public Utensil createFromParcel(Parcel source) {
            return new Utensil(source);
        }

        @Override
        public Utensil[] newArray(int size) {
            return new Utensil[size];
        }
    };
}
