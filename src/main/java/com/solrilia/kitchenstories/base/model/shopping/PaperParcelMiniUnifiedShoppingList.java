/*
 * Turns a MiniUnifiedShoppingList into a Parcel and back. writeToParcel writes the image URLs, the
 * aggregated flag, the recipe count, the recipe uid and the title, and CREATOR reads them in that
 * same order to call the constructor. A Parcel carries no field names, so the two methods must
 * change together; reordering or adding a field on one side alone corrupts every later read.
 */
package com.solrilia.kitchenstories.base.model.shopping;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelMiniUnifiedShoppingList {
    static final TypeAdapter<List<String>> STRING_LIST_ADAPTER = new ListAdapter<>(Utils.nullSafeClone(StaticAdapters.STRING_ADAPTER));
    static final Parcelable.Creator<MiniUnifiedShoppingList> CREATOR = new Parcelable.Creator<MiniUnifiedShoppingList>() {
        @Override public MiniUnifiedShoppingList createFromParcel(Parcel source) {
            List<String> imageUrls = STRING_LIST_ADAPTER.readFromParcel(source);
            // The boolean travels as an int: 1 reads back as true, and any other value, such as
            // the 0 written for false, reads back as false.
            boolean isAggregated = source.readInt() == 1;
            int numberOfRecipes = source.readInt();
            String recipeUid = Utils.readNullable(source, StaticAdapters.STRING_ADAPTER);
            String title = Utils.readNullable(source, StaticAdapters.STRING_ADAPTER);
            return new MiniUnifiedShoppingList(imageUrls, isAggregated, numberOfRecipes, recipeUid, title);
        }

        @Override public MiniUnifiedShoppingList[] newArray(int size) {
            return new MiniUnifiedShoppingList[size];
        }
    };

    private PaperParcelMiniUnifiedShoppingList() {
    }

    static void writeToParcel(MiniUnifiedShoppingList data, Parcel dest, int flags) {
        STRING_LIST_ADAPTER.writeToParcel(data.getImageUrls(), dest, flags);
        dest.writeInt(data.isAggregated() ? 1 : 0);
        dest.writeInt(data.getNumberOfRecipes());
        Utils.writeNullable(data.getRecipeUid(), dest, flags, StaticAdapters.STRING_ADAPTER);
        Utils.writeNullable(data.getTitle(), dest, flags, StaticAdapters.STRING_ADAPTER);
    }
}
