/*
 * Dietary and meat tags for recipes that parcel as their ordinal, so reading rebuilds the constant
 * by its index.
 */
package com.solrilia.kitchenstories.model.feed.recipe;

import android.os.Parcel;
import android.os.Parcelable;

public enum IngredientTag implements Parcelable {
    unknown, gluten_free, vegetarian, lactose_free, beef, poultry, vegan, pork, seafood;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<IngredientTag> CREATOR = new Creator<IngredientTag>() {
        @Override
        public IngredientTag createFromParcel(Parcel in) {
            // The index comes from ordinal() in writeToParcel, so reordering or inserting
            // constants maps parcelled tags to different values.
            return IngredientTag.values()[in.readInt()];
        }

        @Override
        public IngredientTag[] newArray(int size) {
            return new IngredientTag[size];
        }
    };
}
