/*
 * Parcelable wrapper around a list of MiniRecipe items. Its only constructor reads from a Parcel,
 * and writeToParcel writes the list back as a typed list.
 */
package com.solrilia.kitchenstories.model.ultron.article;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;

import java.util.List;

public class ContentRecipes implements Parcelable {
    public final List<MiniRecipe> recipes;

    protected ContentRecipes(Parcel in) {
        // createTypedArrayList with MiniRecipe.CREATOR mirrors writeTypedList; a null list that
        // was written comes back as null.
        recipes = in.createTypedArrayList(MiniRecipe.CREATOR);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(recipes);
    }

    public static final Creator<ContentRecipes> CREATOR = new Creator<ContentRecipes>() {
        @Override
        public ContentRecipes createFromParcel(Parcel in) {
            return new ContentRecipes(in);
        }

        @Override
        public ContentRecipes[] newArray(int size) {
            return new ContentRecipes[size];
        }
    };
}
