package com.solrilia.kitchenstories.feature.feed.navigation;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.feed.ui.automated.SubFeedAutomatedFragment;
import com.solrilia.kitchenstories.repository.common.model.feed.SubFeedResultsTabType;
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import java.util.List;

public final class FeedNavigationResolverKt {
  /**
   * In the Kotlin default mask, 6 = 2 + 4 marks the second and third parameters as omitted, so
   * only the route is passed and the nulls are placeholders.
   */
  public static final void navigateToCategories(NavigatorMethods navigator) {
    navigator.navigate("feed/categories", null, null);
  }

  public static final void navigateToPersonalisation(NavigatorMethods navigator) {
    navigator.navigate("personalisation/main", null, null);
  }

  public static final void navigateToSubFeedAutomated(NavigatorMethods navigator, String title,
      SearchRequest search, TrackPropertyValue openFrom,
      List<? extends SubFeedResultsTabType> resultsTabType) {
    // Mask 4 leaves only the third parameter at its default; the arguments bundle is passed.
    navigator.navigate("feed/sub/automated", SubFeedAutomatedFragment.Companion.createArguments(title, search, openFrom, resultsTabType), null);
  }

  // Falls back to no results tab types when bit 8 of the mask is set.
  public static void navigateToSubFeedAutomated$default(NavigatorMethods navigator, String title,
      SearchRequest search, TrackPropertyValue openFrom, List resultsTabType, int mask, Object marker) {
    // Bit 8 is the fourth parameter, resultsTabType (title 1, search 2, openFrom 4).
    navigateToSubFeedAutomated(navigator, title, search, openFrom, (mask & 8) != 0 ? null : resultsTabType);
  }
}
