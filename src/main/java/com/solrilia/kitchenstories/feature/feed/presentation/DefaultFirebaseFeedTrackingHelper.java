/*
 * Sends the show-all button event to a separate TrackingApi, resolving the module by index in the
 * list last passed to trackVisibleModules. Positions are reported without the first ad module, and
 * modules are named the same way as in DefaultFeedTrackingHelper. It keeps no deduplication state,
 * so each call sends one event.
 */
package com.solrilia.kitchenstories.feature.feed.presentation;

import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DefaultFirebaseFeedTrackingHelper implements FirebaseFeedTrackingHelper {
  private final TrackingApi firebaseTracking;

  /**
   * Empty until trackVisibleModules is called, so earlier lookups find no module.
   */
  private List<? extends FeedModuleUiModel> modules = CollectionsKt.emptyList();

  public DefaultFirebaseFeedTrackingHelper(TrackingApi firebaseTracking) {
    this.firebaseTracking = firebaseTracking;
  }

  @Override
  public void trackVisibleModules(List<? extends FeedModuleUiModel> modules) {
    this.modules = modules;
  }

  @Override
  public void trackItemPosition(int position) {
    FeedModuleUiModel module = CollectionsKt.getOrNull(modules, position);
    // An out-of-range position still sends the event, with an empty name.
    firebaseTracking.track(TrackEvent.Companion.showAllButton(getModuleTrackingName(module), toPositionWithoutAds(position)));
  }

  // Positions after the first ad module are shifted back by one so that the ad is not counted.
  private final int toPositionWithoutAds(int position) {
    int adIndex = -1;
    int index = 0;
    Iterator<? extends FeedModuleUiModel> iterator = modules.iterator();
    while (iterator.hasNext()) {
      FeedModuleUiModel module = iterator.next();
      if (module instanceof AdModuleUiModel) {
        adIndex = index;
        break;
      }
      index++;
    }
    // With modules [A, Ad, B] the ad sits at 1, so position 2 maps to 1 and positions 0 and 1 are
    // unchanged; with no ad the position is returned as is.
    return (adIndex < 0) ? position : position - (position > adIndex ? 1 : 0);
  }

  private final String getModuleTrackingName(FeedModuleUiModel module) {
    String name;
    // Poll modules are named by the POLL constant; a null module or null title yields an empty
    // name.
    if (module instanceof PollModuleUiModel) {
      name = PropertyValue.POLL.name();
    }
    else {
      if (module == null) {
        name = "";
      }
      else {
        String title = module.getTitle();
        name = title == null ? "" : title;
      }
    }
    return name;
  }
}
