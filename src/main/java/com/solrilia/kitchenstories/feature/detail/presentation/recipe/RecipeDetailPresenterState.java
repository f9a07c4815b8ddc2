/*
 * Parcelable value that carries one nullable ImageInfo, the next image info, through presenter
 * state saving. writeToParcel writes that single field and the nested Creator reads it back, while
 * equals and hashCode compare only that field.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.recipe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeDetailPresenterState implements Parcelable {
  /**
   * Android looks up this static CREATOR field by name to rebuild the state from a Parcel.
   */
  public static final Parcelable.Creator<RecipeDetailPresenterState> CREATOR = new RecipeDetailPresenterState.Creator();

  private final ImageInfo nextImageInfo;

  public final ImageInfo getNextImageInfo() {
    return nextImageInfo;
  }

  public RecipeDetailPresenterState(ImageInfo imageInfo) {
    nextImageInfo  = imageInfo;
  }

  @Override
  public String toString() {
    return "RecipeDetailPresenterState(newCommentNextImageInfo=" + this.nextImageInfo + ")";
  }

  @Override
  public int hashCode() {
    ImageInfo imageInfo = this.nextImageInfo;
    // A null image info hashes to 0, which matches equals, since Intrinsics.areEqual treats two
    // nulls as equal.
    return imageInfo != null ? imageInfo.hashCode() : 0;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof RecipeDetailPresenterState) {
        RecipeDetailPresenterState state = (RecipeDetailPresenterState)other;
        if (Intrinsics.areEqual(this.nextImageInfo, state.nextImageInfo)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(this.nextImageInfo, flags);
  }

  public static final class Creator implements Parcelable.Creator<RecipeDetailPresenterState> {
    @Override
    public final RecipeDetailPresenterState createFromParcel(Parcel parcel) {
      // Reads back the single value written by writeToParcel, using this class's loader to resolve
      // the ImageInfo class; the result may be null.
      return new RecipeDetailPresenterState((ImageInfo)parcel.readParcelable(RecipeDetailPresenterState.class.getClassLoader()));
    }

    @Override
    public final RecipeDetailPresenterState[] newArray(int size) {
      return new RecipeDetailPresenterState[size];
    }
  }
}
