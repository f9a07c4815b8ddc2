/*
 * Parcelable snapshot of the edit screen that pairs the draft ingredient with the
 * UgcIngredientEditUiState it was in, so both are written to and read back from a Parcel together.
 * Equality and hashing use both fields, so two snapshots match only when the draft and the screen
 * state both match.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.repository.common.model.ugc.DraftIngredient;

import kotlin.jvm.internal.Intrinsics;

public final class UgcIngredientEditPresenterState implements Parcelable {
   private final DraftIngredient ingredient;
   private final UgcIngredientEditUiState screenState;
   /**
    * Android uses this to rebuild instances from a Parcel; it must read the fields in the same
    * order writeToParcel writes them.
    */
   public static final Parcelable.Creator<UgcIngredientEditPresenterState> CREATOR = new UgcIngredientEditPresenterState.Creator();

   public UgcIngredientEditPresenterState(DraftIngredient ingredient, UgcIngredientEditUiState screenState) {
      Intrinsics.checkNotNullParameter(ingredient, "ingredient");
      Intrinsics.checkNotNullParameter(screenState, "screenState");
      this.ingredient = ingredient;
      this.screenState = screenState;
   }

   public final DraftIngredient getIngredient() {
      return this.ingredient;
   }

   public final UgcIngredientEditUiState getScreenState() {
      return this.screenState;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UgcIngredientEditPresenterState)) {
         return false;
      } else {
         UgcIngredientEditPresenterState state = (UgcIngredientEditPresenterState)other;
         if (!Intrinsics.areEqual(this.ingredient, state.ingredient)) {
            return false;
         } else {
            // Enum constants are singletons, so comparing references is enough for screenState.
            return this.screenState == state.screenState;
         }
      }
   }

   @Override
   public int hashCode() {
      // Mixes the two field hashes with the usual multiplier 31, over the same fields equals
      // compares, so equal snapshots give equal hashes.
      return this.ingredient.hashCode() * 31 + this.screenState.hashCode();
   }

   @Override
   public String toString() {
      return "UgcIngredientEditPresenterState(ingredient=" + this.ingredient + ", screenState=" + this.screenState + ')';
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeParcelable(this.ingredient, flags);
      // The enum is stored by its constant name, so renaming a UgcIngredientEditUiState constant
      // makes valueOf fail when an older parcel is read.
      out.writeString(this.screenState.name());
   }

   public static final class Creator implements Parcelable.Creator<UgcIngredientEditPresenterState> {
      @Override
      public final UgcIngredientEditPresenterState createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Reads the ingredient first and the state name second, mirroring writeToParcel; this
         // class's class loader is used to resolve the DraftIngredient type.
         return new UgcIngredientEditPresenterState((DraftIngredient)parcel.readParcelable(UgcIngredientEditPresenterState.class.getClassLoader()), UgcIngredientEditUiState.valueOf(parcel.readString()));
      }

      @Override
      public final UgcIngredientEditPresenterState[] newArray(int size) {
         return new UgcIngredientEditPresenterState[size];
      }
   }
}
