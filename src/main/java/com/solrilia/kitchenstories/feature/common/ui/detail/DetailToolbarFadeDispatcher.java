/*
 * Fades a toolbar as a RecyclerView scrolls past its first item. attach keeps the list and its
 * LinearLayoutManager, wraps the toolbar in a ToolbarAlphaUpdater, and adds a scroll listener that
 * pushes a fresh alpha on each scroll with a nonzero delta. The first alpha is applied at once if
 * the list is already laid out, otherwise after its next layout. computeAlpha derives the value
 * from how far the top item has moved up. update reapplies it on demand, and detach drops the
 * updater and the scroll listener and clears every field.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.common.util.MathHelperKt;
import com.solrilia.kitchenstories.feature.common.ui.toolbar.ToolbarAlphaUpdater;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import kotlin.math.MathKt;

public final class DetailToolbarFadeDispatcher {
   private ToolbarAlphaUpdater alphaUpdater;
   private RecyclerView.OnScrollListener scrollListener;
   private RecyclerView recyclerView;
   private LinearLayoutManager layoutManager;

   /**
    * Static bridge the anonymous listeners call to reach the private computeAlpha of this
    * dispatcher.
    */
   public static final int currentAlpha(DetailToolbarFadeDispatcher dispatcher) {
      return dispatcher.computeAlpha();
   }

   public static final ToolbarAlphaUpdater getAlphaUpdater(DetailToolbarFadeDispatcher dispatcher) {
      return dispatcher.alphaUpdater;
   }

   /**
    * Yields 0 while the top item sits at or below the list top, interpolates in a band for
    * positive scroll, and yields 255 when no top item can be read. For a 1000 px item the band
    * runs from 600 to 750 px scrolled, so the result is interpolate(600, 750, scrolled) times 255,
    * rounded.
    */
   private final int computeAlpha() {
      if (this.layoutManager != null) {
         View topView = this.findTopItemView(this.layoutManager);
         if (topView != null) {
            // getY is negative once the item moves up, so negating it turns upward scroll into a
            // positive distance.
            float scrolled = topView.getY() * -1.0F;
            float fadeStart = (float)topView.getHeight() * 0.6F;
            float fadeEnd = (float)topView.getHeight() * 0.75F;
            if (scrolled <= 0.0F) {
               return 0;
            }

            return MathKt.roundToInt(MathHelperKt.interpolate(fadeStart, fadeEnd, scrolled) * 255);
         }
      }

      // Reached with no LinearLayoutManager, with no children, or once position 0 has scrolled out
      // of view.
      return 255;
   }

   /**
    * Returns the child at index 0 only when the manager has children and findFirstVisibleItemPosition() is at most 0.
    * Otherwise it returns null, which makes computeAlpha fall back to 255.
    */
   private final View findTopItemView(LinearLayoutManager manager) {
      return manager.getChildCount() > 0 && manager.findFirstVisibleItemPosition() <= 0 ? manager.getChildAt(0) : null;
   }

   /**
    * Pair each attach with detach, which removes the scroll listener added here and clears the
    * stored references.
    */
   public final void attach(RecyclerView recyclerView, final Toolbar toolbar) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      Intrinsics.checkNotNullParameter(toolbar, "toolbar");
      this.recyclerView = recyclerView;
      RecyclerView.LayoutManager currentLayoutManager = recyclerView.getLayoutManager();
      boolean isLinear;
      if (currentLayoutManager instanceof LinearLayoutManager) {
         isLinear = true;
      } else {
         isLinear = false;
      }

      LinearLayoutManager linearLayoutManager;
      if (isLinear) {
         linearLayoutManager = (LinearLayoutManager)currentLayoutManager;
      } else {
         linearLayoutManager = null;
      }

      this.layoutManager = linearLayoutManager;
      // Without a LinearLayoutManager, computeAlpha keeps returning 255, so the toolbar never
      // fades.
      if (this.layoutManager == null) {
         Timber.w("fading toolbars does only work for RecyclerViews with LinearLayoutManager");
      }

      this.alphaUpdater = new ToolbarAlphaUpdater(toolbar, null);
      RecyclerView targetView = recyclerView;
      RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
         @Override
         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            super.onScrolled(recyclerView, dx, dy);
            // Callbacks with both deltas zero are skipped, so only real scroll movement recomputes
            // alpha.
            if (dx != 0 || dy != 0) {
               // The updater is read through the field on each call, so once detach has nulled it
               // the listener does nothing.
               ToolbarAlphaUpdater alphaUpdater = DetailToolbarFadeDispatcher.this.getAlphaUpdater(DetailToolbarFadeDispatcher.this);
               if (alphaUpdater != null) {
                  alphaUpdater.applyAlpha(DetailToolbarFadeDispatcher.this.currentAlpha(DetailToolbarFadeDispatcher.this));
               }
            }

         }
      };
      this.scrollListener = listener;
      recyclerView.addOnScrollListener(listener);
      View.OnLayoutChangeListener layoutListener;
      // The initial alpha can only be computed once the list has been laid out.
      if (!ViewCompat.isLaidOut(targetView) || targetView.isLayoutRequested()) {
         layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
               Intrinsics.checkNotNullParameter(view, "view");
               // The listener removes itself on its first call, so the initial alpha is applied
               // after exactly one layout.
               view.removeOnLayoutChangeListener(this);
               ToolbarAlphaUpdater alphaUpdater = DetailToolbarFadeDispatcher.this.getAlphaUpdater(DetailToolbarFadeDispatcher.this);
               if (alphaUpdater != null) {
                  alphaUpdater.applyAlpha(DetailToolbarFadeDispatcher.this.currentAlpha(DetailToolbarFadeDispatcher.this));
               }

            }
         };
         recyclerView.addOnLayoutChangeListener(layoutListener);
      } else {
         // The list is already laid out with no pending layout request, so child positions are
         // valid and alpha can be applied now.
         ToolbarAlphaUpdater updater = this.getAlphaUpdater(this);
         if (updater != null) {
            updater.applyAlpha(this.currentAlpha(this));
         }
      }

   }

   /**
    * Undoes attach: detaches the updater, unregisters the scroll listener from the stored list,
    * then nulls all four fields so a later attach starts clean.
    */
   public final void detach() {
      ToolbarAlphaUpdater updater = this.alphaUpdater;
      if (updater != null) {
         updater.detach();
      }

      this.alphaUpdater = null;
      RecyclerView.OnScrollListener listener = this.scrollListener;
      if (listener != null) {
         RecyclerView view = this.recyclerView;
         if (view != null) {
            view.removeOnScrollListener(listener);
         }
      }

      this.scrollListener = null;
      this.recyclerView = null;
      this.layoutManager = null;
   }

   /**
    * Calls refresh on the updater without recomputing alpha; does nothing when not attached.
    */
   public final void pause() {
      ToolbarAlphaUpdater updater = this.alphaUpdater;
      if (updater != null) {
         updater.refresh();
      }

   }

   /**
    * Recomputes alpha from the current scroll position, for moments when no scroll event arrives.
    */
   public final void update() {
      ToolbarAlphaUpdater updater = this.alphaUpdater;
      if (updater != null) {
         updater.applyAlpha(this.computeAlpha());
      }

   }
}
