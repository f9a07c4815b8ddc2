/*
 * Holds one ingredient of a feed recipe, with metric and US units and amounts, and carries it
 * through an Android Parcel. writeToParcel writes the fields in a fixed order, the Parcel
 * constructor reads them back in that same order, and CREATOR lets Parcel code such as typed lists
 * build instances.
 */
package com.solrilia.kitchenstories.model.feed.recipe;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedIngredient implements Parcelable {
    public String name;
    public String unit;
    public String us_unit;
    public Double amount;
    public Double us_amount;

    public FeedIngredient() {
        //Default constructor
    }

    public FeedIngredient(String name, String unit, String us_unit, Double amount, Double us_amount) {
        this.name = name;
        this.unit = unit;
        this.us_unit = us_unit;
        this.amount = amount;
        this.us_amount = us_amount;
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
        // writeValue keeps a null amount apart from a number, which writeDouble could not do; the
        // reader must therefore use readValue.
        dest.writeValue(this.amount);
        dest.writeValue(this.us_amount);
    }

    /**
     * Reads must follow the order in writeToParcel exactly, or values land in the wrong fields.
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
