/*
 * Parcels a RecipePage as its PageLinks followed by its list of Recipes, and reads them back in
 * that order. The links use a ParcelableAdapter and the recipe list uses a ListAdapter wrapping a
 * Recipe ParcelableAdapter; both are shared by CREATOR and writeToParcel.
 */
package com.solrilia.kitchenstories.ultron.model.recipe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.base.PageLinks;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;

final class PaperParcelRecipePage {

  static final TypeAdapter<PageLinks> PAGE_LINKS_PARCELABLE_ADAPTER = new ParcelableAdapter<PageLinks>(null);

  static final TypeAdapter<Recipe> RECIPE_PARCELABLE_ADAPTER = new ParcelableAdapter<Recipe>(null);

  /**
   * Built from RECIPE_PARCELABLE_ADAPTER, declared just above, so it depends on that field being
   * initialised first.
   */
  static final TypeAdapter<List<Recipe>> RECIPE_LIST_ADAPTER = new ListAdapter<Recipe>(RECIPE_PARCELABLE_ADAPTER);

  static final Parcelable.Creator<RecipePage> CREATOR = new Parcelable.Creator<RecipePage>() {
    @Override
    public RecipePage createFromParcel(Parcel parcel) {
      PageLinks links = PAGE_LINKS_PARCELABLE_ADAPTER.readFromParcel(parcel);
      List<Recipe> data = RECIPE_LIST_ADAPTER.readFromParcel(parcel);
      return new RecipePage(links, data);
    }

    @Override
    public RecipePage[] newArray(int size) {
      return new RecipePage[size];
    }
  };

  private PaperParcelRecipePage() {
  }

  static void writeToParcel(RecipePage value, Parcel parcel, int flags) {
    PAGE_LINKS_PARCELABLE_ADAPTER.writeToParcel(value.getLinks(), parcel, flags);
    RECIPE_LIST_ADAPTER.writeToParcel(value.getData(), parcel, flags);
  }
}
