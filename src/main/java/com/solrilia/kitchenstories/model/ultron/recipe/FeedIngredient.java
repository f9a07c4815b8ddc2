/*
 * Ingredient entry with a name and two unit and amount pairs, one plain and one with a us_ prefix.
 * It is parcelable so it can travel inside a Recipe's ingredients list. Every field may be null.
 */
package com.solrilia.kitchenstories.model.ultron.recipe;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedIngredient implements Parcelable {
    public String name;
    public String unit;
    public String us_unit;
    public Double amount;
    public Double us_amount;

    /**
     * Leaves every field null.
     */
    public FeedIngredient() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.unit);
        dest.writeString(this.us_unit);
        // The amounts are boxed Doubles, so writeValue is used: it writes a type tag and lets null
        // survive the round trip.
        dest.writeValue(this.amount);
        dest.writeValue(this.us_amount);
    }

    /**
     * Reads in the same order as writeToParcel. Each cast expects a Double or null at that
     * position.
     */
    protected FeedIngredient(Parcel in) {
        this.name = in.readString();
        this.unit = in.readString();
        this.us_unit = in.readString();
        this.amount = (Double) in.readValue(Double.class.getClassLoader());
        this.us_amount = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Parcelable.Creator<FeedIngredient> CREATOR = new Parcelable.Creator<FeedIngredient>() {
        @Override
        public FeedIngredient createFromParcel(Parcel source) {
            return new FeedIngredient(source);
        }

        @Override
        public FeedIngredient[] newArray(int size) {
            return new FeedIngredient[size];
        }
    };
}
