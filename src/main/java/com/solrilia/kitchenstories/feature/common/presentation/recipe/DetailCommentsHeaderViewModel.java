/*
 * Builds two strings eagerly from a minimum and a maximum count. The first is a range text that
 * joins two formatted resource strings with a dash. The second is a button text chosen by whether
 * the minimum is zero. Equality and hashCode use the counts and the tracking position only.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.common.util.NumberHelper;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import kotlin.jvm.internal.Intrinsics;

public final class DetailCommentsHeaderViewModel {
   private final String rangeText;
   private final String buttonText;
   private final int minCount;
   private final int maxCount;
   private final TrackPropertyValue trackingPosition;

   public DetailCommentsHeaderViewModel(int minCount, int maxCount, TrackPropertyValue trackingPosition, ResourceProviderApi resourceProvider) {
      Intrinsics.checkNotNullParameter(trackingPosition, "trackingPosition");
      Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
      this.minCount = minCount;
      this.maxCount = maxCount;
      this.trackingPosition = trackingPosition;
      // For example, counts 0 and 20 give the R.string.t text for formatCount(0), then space,
      // hyphen, space, then the R.string.u text for formatCount(20).
      StringBuilder rangeBuilder = new StringBuilder();
      String part = resourceProvider.getString(R.string.t, NumberHelper.formatCount(minCount));
      rangeBuilder = rangeBuilder.append(part).append(" - ");
      part = resourceProvider.getString(R.string.u, NumberHelper.formatCount(maxCount));
      this.rangeText = rangeBuilder.append(part).toString();
      int buttonTextRes;
      // A zero minimum picks R.string.k; any other value, negative ones included, picks
      // R.string.j.
      if (minCount == 0) {
         buttonTextRes = R.string.k;
      } else {
         buttonTextRes = R.string.j;
      }

      this.buttonText = resourceProvider.getString(buttonTextRes);
   }

   public final String getRangeText() {
      return this.rangeText;
   }

   public final String getButtonText() {
      return this.buttonText;
   }

   public final TrackPropertyValue getTrackingPosition() {
      return this.trackingPosition;
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof DetailCommentsHeaderViewModel) {
         DetailCommentsHeaderViewModel model = (DetailCommentsHeaderViewModel)other;
         // The stored strings are not compared, since they follow from minCount and maxCount
         // through whichever provider built each instance.
         if (Intrinsics.areEqual(this.trackingPosition, model.trackingPosition) && this.minCount == model.minCount && this.maxCount == model.maxCount) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      return (this.trackingPosition.hashCode() * 31 + Integer.hashCode(this.minCount)) * 31 + Integer.hashCode(this.maxCount);
   }
}
