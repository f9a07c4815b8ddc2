/*
 * Tracks the scroll state of a RecyclerView and derives one flag, read through isAutoPlayActive,
 * that says whether videos should auto play at the moment. State changes set the flag: idle clears
 * it, dragging sets it when playOnDrag is on, and settling sets it when playOnSettle is on. When
 * playOnSettle is off but a positive fling threshold is given, onScrolled switches the flag by
 * scroll speed while the list settles.
 */
package com.solrilia.kitchenstories.feature.common.ui.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public class VideoAutoPlayPauseScrollListener extends RecyclerView.OnScrollListener {
   private boolean autoPlayActive;
   private final float flingThreshold;
   private final boolean playOnDrag;
   private final boolean playOnSettle;
   private int scrollState;
   /**
    * A threshold of 0 or less disables the speed check in onScrolled.
    */
   private final boolean thresholdEnabled;

   public VideoAutoPlayPauseScrollListener(boolean playOnDrag, boolean playOnSettle, float flingThreshold) {
      this.playOnDrag = playOnDrag;
      this.playOnSettle = playOnSettle;
      this.flingThreshold = flingThreshold;
      this.thresholdEnabled = flingThreshold > 0.0F;
   }

   public final boolean isAutoPlayActive() {
      return this.autoPlayActive;
   }

   @Override
   public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      this.scrollState = newState;
      // States follow RecyclerView: 0 is idle, 1 dragging and 2 settling. Dragging without
      // playOnDrag, or settling without playOnSettle, leaves the flag as it was.
      if(newState != 0) {
         if(newState != 1) {
            if(newState == 2 && this.playOnSettle) {
               this.autoPlayActive = true;
            }
         } else if(this.playOnDrag) {
            this.autoPlayActive = true;
         }
      } else {
         this.autoPlayActive = false;
      }

   }

   @Override
   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      // while settling, toggle auto play depending on the fling speed
      if(!this.playOnSettle && this.thresholdEnabled && this.scrollState == 2) {
         // With a threshold of 50, a step of dy -80 turns auto play on, dy 30 turns it off, and
         // exactly 50 changes nothing.
         if((float)Math.abs(dy) > this.flingThreshold && !this.autoPlayActive) {
            this.autoPlayActive = true;
         } else if((float)Math.abs(dy) < this.flingThreshold && this.autoPlayActive) {
            this.autoPlayActive = false;
         }
      }
   }
}
