/*
 * Supplies the pages for the sub-feed pager: two SubFeedResultsFragment pages, one per result tab
 * type, and a SubFeedBrowserFragment as an optional third. Every page gets the caller's openFrom
 * under extra_open_from. showBrowserTab, fixed at construction, decides whether there are two or
 * three pages.
 */
package com.solrilia.kitchenstories.feature.search.ui.subfeed;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solrilia.kitchenstories.feature.common.ui.subfeeds.SubFeedResultsFragment;
import com.solrilia.kitchenstories.feature.search.ui.subfeed.browser.SubFeedBrowserFragment;
import com.solrilia.kitchenstories.repository.common.model.feed.SubFeedResultsTabType;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;

public final class SearchSubFeedPagerAdapter extends FragmentStateAdapter {
   private final TrackPropertyValue openFrom;
   private final boolean showBrowserTab;

   public SearchSubFeedPagerAdapter(Fragment fragment, TrackPropertyValue openFrom, boolean showBrowserTab) {
      super(fragment);
      this.openFrom = openFrom;
      this.showBrowserTab = showBrowserTab;
   }

   /**
    * A new fragment is built on each call; positions 0 and 1 differ only in tab type, position 2
    * gets no tab type, and any other position throws.
    */
   @Override
   public Fragment createFragment(int position) {
      Fragment fragment;
      switch(position) {
      case 0:
         fragment = new SubFeedResultsFragment();
         fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("EXTRA_SEARCH_RESULT_TAB_TYPE", SubFeedResultsTabType.KITCHEN_STORIES), TuplesKt.to("extra_open_from", this.openFrom)));
         return fragment;
      case 1:
         fragment = new SubFeedResultsFragment();
         fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("EXTRA_SEARCH_RESULT_TAB_TYPE", SubFeedResultsTabType.COMMUNITY), TuplesKt.to("extra_open_from", this.openFrom)));
         return fragment;
      case 2:
         fragment = new SubFeedBrowserFragment();
         fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("extra_open_from", this.openFrom)));
         return fragment;
      default:
         throw new IllegalArgumentException("Invalid adapter position: " + position);
      }
   }

   @Override
   public int getItemCount() {
      // Two fixed tabs plus the browser tab when showBrowserTab is true, so position 2 is only
      // requested in that case.
      int count = 2;
      if (this.showBrowserTab) {
         ++count;
      }

      return count;
   }
}
