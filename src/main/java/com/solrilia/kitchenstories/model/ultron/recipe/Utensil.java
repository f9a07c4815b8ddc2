/*
 * A utensil known only by its name, parcelable so it can travel inside a Recipe's utensils list.
 */
package com.solrilia.kitchenstories.model.ultron.recipe;

import android.os.Parcel;
import android.os.Parcelable;

public class Utensil implements Parcelable {
    /**
     * Final, and the only constructor reads it from a Parcel, so name is set only during
     * unparcelling.
     */
    public final String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
