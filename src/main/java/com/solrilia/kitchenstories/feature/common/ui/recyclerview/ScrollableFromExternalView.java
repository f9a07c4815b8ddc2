/*
 * Lets code outside a list screen scroll its RecyclerView back to the first item; DefaultImpls
 * holds the shared scrollToTop body that implementers can delegate to.
 */
package com.solrilia.kitchenstories.feature.common.ui.recyclerview;

import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public interface ScrollableFromExternalView {
   void scrollToTop();

   EmptyStateRecyclerView getRecyclerContainer();

   final class DefaultImpls {
      public static void scrollToTop(ScrollableFromExternalView view) {
         Intrinsics.checkNotNullParameter(view, "this");
         // A NullPointerException or IllegalStateException while reaching or scrolling the list is
         // only logged; other exceptions still propagate.
         try {
            view.getRecyclerContainer().getRecyclerView().smoothScrollToPosition(0);
         } catch (NullPointerException e) {
            Timber.e(e, "scroll to top from external did not work - prevented by layout race condition");
         } catch (IllegalStateException e) {
            Timber.e(e, "scroll to top from external did not work - prevented by layout race condition");
         }
      }
   }
}
