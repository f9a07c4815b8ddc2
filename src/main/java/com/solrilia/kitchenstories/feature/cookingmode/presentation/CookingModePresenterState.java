/*
 * Immutable snapshot of the cooking mode presenter's page, comment image, tracking marks and
 * per-page seconds, carried through an Android Parcel when state is saved. writeToParcel and
 * Creator.createFromParcel must keep the same field order: step index, image, last tracked index,
 * optional orientation, then the list size and its entries. equals, hashCode and toString cover
 * all five fields.
 */
package com.solrilia.kitchenstories.feature.cookingmode.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CookingModePresenterState implements Parcelable {
   public static final android.os.Parcelable.Creator<CookingModePresenterState> CREATOR;
   private final ImageInfo commentImageInfo;
   private final int lastTrackedStepIndex;
   private final Boolean lastTrackedOrientationIsLandscape;
   private final int selectedStepIndex;
   private final List<Integer> timeSpentOnSteps;
   /**
    * Only the times list must be non-null; the image and the orientation may be null.
    */
   public CookingModePresenterState(int selectedStepIndex, ImageInfo commentImageInfo, int lastTrackedStepIndex, Boolean lastTrackedOrientationIsLandscape, List<Integer> timeSpentOnSteps) {
      super();
      Intrinsics.checkNotNullParameter(timeSpentOnSteps, "timeSpentOnSteps");
      this.selectedStepIndex = selectedStepIndex;
      this.commentImageInfo = commentImageInfo;
      this.lastTrackedStepIndex = lastTrackedStepIndex;
      this.lastTrackedOrientationIsLandscape = lastTrackedOrientationIsLandscape;
      this.timeSpentOnSteps = timeSpentOnSteps;
   }
   public final ImageInfo getCommentImageInfo() {
      return this.commentImageInfo;
   }
   public final Boolean getLastTrackedOrientationIsLandscape() {
      return this.lastTrackedOrientationIsLandscape;
   }
   public final int getLastTrackedStepIndex() {
      return this.lastTrackedStepIndex;
   }
   public final int getSelectedStepIndex() {
      return this.selectedStepIndex;
   }
   public int describeContents() {
      return 0;
   }
   public final List<Integer> getTimeSpentOnSteps() {
      return this.timeSpentOnSteps;
   }
   /**
    * Compares the fields in declaration order, using null-aware equality for the image, the
    * orientation and the list; the same instance returns true at once.
    */
   @Override public boolean equals(Object other) {
      label_1: {
         if(this == other) {
            break label_1;
         }
         if(!(other instanceof CookingModePresenterState)) {
            return false;
         }
         if(this.selectedStepIndex != ((CookingModePresenterState)other).selectedStepIndex) {
            return false;
         }
         if(!Intrinsics.areEqual(this.commentImageInfo, ((CookingModePresenterState)other).commentImageInfo)) {
            return false;
         }
         if(this.lastTrackedStepIndex != ((CookingModePresenterState)other).lastTrackedStepIndex) {
            return false;
         }
         if(!Intrinsics.areEqual(this.lastTrackedOrientationIsLandscape, ((CookingModePresenterState)other).lastTrackedOrientationIsLandscape)) {
            return false;
         }
         if(!Intrinsics.areEqual(this.timeSpentOnSteps, ((CookingModePresenterState)other).timeSpentOnSteps)) {
            return false;
         }
      }
      return true;
   }
   @Override public int hashCode() {
      int orientationHash = 0;
      // Combines the fields with the usual multiplier of 31; a null image or a null orientation
      // contributes 0.
      int result = ((Integer.hashCode(this.selectedStepIndex) * 31 + (this.commentImageInfo == null ? 0 : this.commentImageInfo.hashCode())) * 31 + Integer.hashCode(this.lastTrackedStepIndex)) * 31;
      Boolean landscape = this.lastTrackedOrientationIsLandscape;
      if(landscape != null) {
         orientationHash = landscape.hashCode();
      }
      return (result + orientationHash) * 31 + this.timeSpentOnSteps.hashCode();
   }
   @Override public String toString() {
      return "CookingModePresenterState(selectedStepIndex=" + this.selectedStepIndex + ", commentImageInfo=" + this.commentImageInfo + ", lastTrackedStepIndex=" + this.lastTrackedStepIndex + ", lastTrackedOrientationIsLandscape=" + this.lastTrackedOrientationIsLandscape + ", timeSpentOnSteps=" + this.timeSpentOnSteps + ')';
   }
   @Override public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeInt(this.selectedStepIndex);
      out.writeParcelable(this.commentImageInfo, flags);
      out.writeInt(this.lastTrackedStepIndex);
      Boolean landscape = this.lastTrackedOrientationIsLandscape;
      int landscapeValue;
      // A null value is written as a single 0, otherwise a 1 marker precedes the value
      if(landscape == null) {
         landscapeValue = 0;
      } else {
         // Examples: true is written as the ints 1 then 1, and false as 1 then 0.
         out.writeInt(1);
         landscapeValue = landscape.booleanValue() ? 1 : 0;
      }
      out.writeInt(landscapeValue);
      List<Integer> timeSpent = this.timeSpentOnSteps;
      // The list is written as its size followed by each entry, so [5, 0, 12] becomes 3, 5, 0, 12.
      out.writeInt(timeSpent.size());
      Iterator<Integer> iterator = timeSpent.iterator();
      while(iterator.hasNext()) {
         out.writeInt(((Number)iterator.next()).intValue());
      }
   }
   static {
      CREATOR = new Creator();
   }
   public static final class Creator implements android.os.Parcelable.Creator<CookingModePresenterState> {
      /**
       * Reads in the order writeToParcel writes. A 0 marker yields a null orientation without
       * reading a second int.
       */
      @Override public final CookingModePresenterState createFromParcel(Parcel in) {
         Intrinsics.checkNotNullParameter(in, "parcel");
         int selectedStepIndex = in.readInt();
         Class stateClass = CookingModePresenterState.class;
         // Uses this class's loader to resolve the image's parcelable class.
         Parcelable commentImageInfo = in.readParcelable(stateClass.getClassLoader());
         int lastTrackedStepIndex = in.readInt();
         Boolean landscape = (in.readInt() == 0) ? null : Boolean.valueOf(in.readInt() != 0);
         int size = in.readInt();
         ArrayList timeSpentOnSteps = new ArrayList(size);
         // Counts down from the stored size, reading one int per entry; a size of 0 gives an empty
         // list.
         while(size != 0) {
            timeSpentOnSteps.add(Integer.valueOf(in.readInt()));
            size = size - 1;
         }
         return new CookingModePresenterState(selectedStepIndex, (ImageInfo)commentImageInfo, lastTrackedStepIndex, landscape, (List<Integer>)timeSpentOnSteps);
      }
      @Override public final CookingModePresenterState[] newArray(int size) {
         return new CookingModePresenterState[size];
      }
   }
}
