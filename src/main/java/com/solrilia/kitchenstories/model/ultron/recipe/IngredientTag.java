/*
 * Dietary and meat tags for ingredients, parcelled as their ordinal.
 */
package com.solrilia.kitchenstories.model.ultron.recipe;

import android.os.Parcel;
import android.os.Parcelable;

public enum IngredientTag implements Parcelable {
    unknown,
    gluten_free,
    vegetarian,
    lactose_free,
    beef,
    poultry,
    vegan,
    pork,
    seafood;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the ordinal, so reordering or inserting constants changes what existing
        // parcels decode to.
        dest.writeInt(this.ordinal());
    }

    public static final Parcelable.Creator<IngredientTag> CREATOR = new Parcelable.Creator<IngredientTag>() {
        @Override
        public IngredientTag createFromParcel(Parcel in) {
            // Maps the int back through values(): for example, 4 gives beef. Any value outside 0
            // to 8 throws ArrayIndexOutOfBoundsException.
            return IngredientTag.values()[in.readInt()];
        }

        @Override
        public IngredientTag[] newArray(int size) {
            return new IngredientTag[size];
        }
    };
}
