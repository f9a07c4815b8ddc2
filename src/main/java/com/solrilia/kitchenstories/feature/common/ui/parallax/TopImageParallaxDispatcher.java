/*
 * Moves up to two image views inside the first row of a RecyclerView by a fraction of the scroll
 * distance, producing a parallax effect. attach stores the list and its LinearLayoutManager and
 * registers a scroll listener that calls translateViews on each scroll. translateViews finds the
 * image views by id in the first child, caches them in fields, then translates them by half and a
 * quarter of the vertical scroll offset. detach clears the listeners and every cached reference,
 * so a later attach starts from scratch.
 */
package com.solrilia.kitchenstories.feature.common.ui.parallax;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class TopImageParallaxDispatcher {
   private RecyclerView attachedRecyclerView;
   private LinearLayoutManager linearLayoutManager;
   private View topImageView;
   private View secondaryImageView;

   /**
    * Static bridge through which the anonymous scroll listener in attach reaches the private
    * translateViews.
    */
   public static final void onScrolled(TopImageParallaxDispatcher dispatcher, int topImageId, Integer secondaryImageId, RecyclerView recyclerView) {
      dispatcher.translateViews(topImageId, secondaryImageId, recyclerView);
   }

   /**
    * Attach with an optional secondary id: when bit 4 of mask is set, the passed secondaryImageId
    * is replaced by null, so only the top image moves; marker is not read.
    */
   public static void attach$default(TopImageParallaxDispatcher dispatcher, RecyclerView recyclerView, int topImageId, Integer secondaryImageId, int mask, Object marker) {
      dispatcher.attach(recyclerView, topImageId, (mask & 4) != 0 ? null : secondaryImageId);
   }

   private final void translateViews(int topImageId, Integer secondaryImageId, RecyclerView recyclerView) {
      LinearLayoutManager layoutManager = this.linearLayoutManager;
      // parallax only applies while the first item is still at the top
      if(layoutManager != null && layoutManager.findFirstVisibleItemPosition() <= 0) {
         // The lookup runs only while no top view is cached, and the secondary lookup happens only
         // inside it. Once the top view is found the same views are reused, and if the id is
         // missing from the first child the lookup is retried on the next scroll.
         if(this.topImageView == null) {
            LinearLayoutManager topLayoutManager = this.linearLayoutManager;
            View secondaryView = null;
            View topView;
            View firstItem;
            // An empty list has no child at index 0, which leaves topView null and nothing to
            // translate.
            if(topLayoutManager != null && (firstItem = topLayoutManager.getChildAt(0)) != null) {
               topView = firstItem.findViewById(topImageId);
            } else {
               topView = null;
            }

            this.topImageView = topView;
            if(secondaryImageId != null) {
               LinearLayoutManager secondaryLayoutManager = this.linearLayoutManager;
               if(secondaryLayoutManager != null) {
                  View secondaryItem = secondaryLayoutManager.getChildAt(0);
                  if(secondaryItem != null) {
                     secondaryView = secondaryItem.findViewById(secondaryImageId);
                  }
               }

               this.secondaryImageView = secondaryView;
            }
         }

         // With an offset of 200 pixels, the top image moves down by 100 and the secondary image
         // by 50, so both appear to scroll slower than the list.
         int scrollOffset = recyclerView.computeVerticalScrollOffset();
         View topView = this.topImageView;
         if(topView != null) {
            topView.setTranslationY(scrollOffset * 0.5F);
         }

         View secondaryView = this.secondaryImageView;
         if(secondaryView != null) {
            secondaryView.setTranslationY(scrollOffset * 0.25F);
         }
      }

   }

   public final void attach(RecyclerView recyclerView, final int topImageId, final Integer secondaryImageId) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      this.attachedRecyclerView = recyclerView;
      RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
      LinearLayoutManager linearLayoutManager;
      if(layoutManager instanceof LinearLayoutManager) {
         linearLayoutManager = (LinearLayoutManager)layoutManager;
      } else {
         linearLayoutManager = null;
      }

      this.linearLayoutManager = linearLayoutManager;
      // Without a LinearLayoutManager the field stays null and translateViews returns at once on
      // every scroll, though the listener is still added.
      if(linearLayoutManager == null) {
         Timber.d("parallax scrolling does only work for RecyclerViews with LinearLayoutManager");
      }

      // Each attach adds a new listener; the ids captured here are passed on with every scroll.
      recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public void onScrolled(RecyclerView view, int dx, int dy) {
            Intrinsics.checkNotNullParameter(view, "recyclerView");
            super.onScrolled(view, dx, dy);
            TopImageParallaxDispatcher.onScrolled(TopImageParallaxDispatcher.this, topImageId, secondaryImageId, view);
         }
      });
   }

   public final void detach() {
      RecyclerView recyclerView = this.attachedRecyclerView;
      if(recyclerView != null) {
         // clearOnScrollListeners removes every scroll listener of this RecyclerView, not only the
         // one added by attach.
         recyclerView.clearOnScrollListeners();
      }

      this.topImageView = null;
      this.secondaryImageView = null;
      this.linearLayoutManager = null;
      this.attachedRecyclerView = null;
   }
}
