/*
 * Holds the recipes listed in a recipe content block as MiniRecipe entries, which can pass through
 * an Android Parcel.
 */
package com.solrilia.kitchenstories.model.feed.article;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.feed.base.MiniRecipe;

import java.util.List;

public class ContentRecipes implements Parcelable {
  public final List<MiniRecipe> recipes;

  public ContentRecipes(List<MiniRecipe> recipes) {
    this.recipes = recipes;
  }

  protected ContentRecipes(Parcel in) {
    // MiniRecipe.CREATOR rebuilds each entry, mirroring writeTypedList below; a null list comes
    // back as null.
    this.recipes = in.createTypedArrayList(MiniRecipe.CREATOR);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(this.recipes);
  }

  public static final Parcelable.Creator<ContentRecipes> CREATOR = new Parcelable.Creator<ContentRecipes>() {
    @Override
    public ContentRecipes createFromParcel(Parcel source) {
      return new ContentRecipes(source);
    }

    @Override
    public ContentRecipes[] newArray(int size) {
      return new ContentRecipes[size];
    }
  };
}
