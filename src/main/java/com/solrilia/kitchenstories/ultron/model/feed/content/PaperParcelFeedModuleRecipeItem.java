/*
 * Converts a FeedModuleRecipeItem to and from an Android Parcel as a title, a subtitle and a
 * recipe. writeToParcel writes them and CREATOR.createFromParcel reads them back in that order.
 */
package com.solrilia.kitchenstories.ultron.model.feed.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelFeedModuleRecipeItem {
  /**
   * Both directions share this field, so the same adapter instance encodes and decodes the recipe.
   */
  static final TypeAdapter<Recipe> RECIPE_PARCELABLE_ADAPTER = new ParcelableAdapter<Recipe>(null);

  private PaperParcelFeedModuleRecipeItem() { }

  static final Parcelable.Creator<FeedModuleRecipeItem> CREATOR = new Parcelable.Creator<FeedModuleRecipeItem>() {
    @Override
    public FeedModuleRecipeItem createFromParcel(Parcel source) {
      String title = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String subtitle = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Recipe recipe = RECIPE_PARCELABLE_ADAPTER.readFromParcel(source);
      return new FeedModuleRecipeItem(title, subtitle, recipe);
    }

    @Override
    public FeedModuleRecipeItem[] newArray(int size) {
      return new FeedModuleRecipeItem[size];
    }
  };

  static void writeToParcel(FeedModuleRecipeItem value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTitle(), dest, flags);
      StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSubtitle(), dest, flags);
      // The recipe is written last, so createFromParcel reads it only after both strings.
      RECIPE_PARCELABLE_ADAPTER.writeToParcel(value.getRecipe(), dest, flags);
  }
}
