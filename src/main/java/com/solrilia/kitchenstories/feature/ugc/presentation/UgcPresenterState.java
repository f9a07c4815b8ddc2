/*
 * Holds the two values UgcPresenter keeps across recreation, the current step and whether the
 * draft was loaded, as an immutable Parcelable with value equality. writeToParcel writes two ints
 * in a fixed order and the nested Creator reads them back in that same order, so the two must
 * change together.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class UgcPresenterState implements Parcelable {
   /**
    * Android looks up this static CREATOR field by name to rebuild instances from a parcel.
    */
   public static final Parcelable.Creator<UgcPresenterState> CREATOR = new Creator();
   private final int currentStep;
   private final boolean isInitialized;

   public UgcPresenterState(int currentStep, boolean isInitialized) {
      this.currentStep = currentStep;
      this.isInitialized = isInitialized;
   }

   @Override
   public int describeContents() {
      // No file descriptors are written, so no special content flags are reported.
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof UgcPresenterState)) {
         return false;
      } else {
         UgcPresenterState state = (UgcPresenterState)other;
         if(this.currentStep != state.currentStep) {
            return false;
         } else if(this.isInitialized != state.isInitialized) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int getCurrentStep() {
      return this.currentStep;
   }

   @Override
   public int hashCode() {
      // Step times 31 plus 1 or 0 for the flag, e.g. step 2 with isInitialized true hashes to 63.
      int result = Integer.hashCode(this.currentStep) * 31;
      int initializedHash = this.isInitialized ? 1 : 0;
      return result + initializedHash;
   }

   public final boolean isInitialized() {
      return this.isInitialized;
   }

   @Override
   public String toString() {
      return "UgcPresenterState(currentStep=" + this.currentStep + ", isInitialized=" + this.isInitialized + ")";
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeInt(this.currentStep);
      // The boolean is stored as an int, 1 for true and 0 for false.
      out.writeInt(this.isInitialized ? 1 : 0);
   }

   public static final class Creator implements android.os.Parcelable.Creator<UgcPresenterState> {
      @Override
      public final UgcPresenterState createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         int currentStep = parcel.readInt();
         boolean isInitialized;
         // Any non-zero int reads back as true, not only 1.
         if(parcel.readInt() != 0) {
            isInitialized = true;
         } else {
            isInitialized = false;
         }

         return new UgcPresenterState(currentStep, isInitialized);
      }

      @Override
      public final UgcPresenterState[] newArray(int size) {
         return new UgcPresenterState[size];
      }
   }
}
