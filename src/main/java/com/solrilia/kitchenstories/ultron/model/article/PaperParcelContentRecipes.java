/*
 * Parcels a ContentRecipes by writing its MiniRecipe list through a list adapter that hands each
 * element to a MiniRecipe Parcelable adapter. CREATOR reads the list with the same adapter and
 * passes it to the ContentRecipes constructor.
 */
package com.solrilia.kitchenstories.ultron.model.article;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.recipe.MiniRecipe;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;

final class PaperParcelContentRecipes {
  static final TypeAdapter<MiniRecipe> MINI_RECIPE_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  /**
   * Declared after the element adapter because static fields are initialized top to bottom and
   * this one wraps it.
   */
  static final TypeAdapter<List<MiniRecipe>> MINI_RECIPE_LIST_ADAPTER = new ListAdapter<>(MINI_RECIPE_PARCELABLE_ADAPTER);

  static final Parcelable.Creator<ContentRecipes> CREATOR = new Parcelable.Creator<ContentRecipes>() {
    @Override
    public ContentRecipes createFromParcel(Parcel parcel) {
      List<MiniRecipe> _recipes = MINI_RECIPE_LIST_ADAPTER.readFromParcel(parcel);
      return new ContentRecipes(_recipes);
    }

    @Override
    public ContentRecipes[] newArray(int size) {
      return new ContentRecipes[size];
    }
  };

  private PaperParcelContentRecipes() {
  }

  static void writeToParcel(ContentRecipes value, Parcel dest, int flags) {
    MINI_RECIPE_LIST_ADAPTER.writeToParcel(value.getRecipes(), dest, flags);
  }
}
