/*
 * Carries the loaded list of featured search items. Its failure event fixes the message to
 * technical_not_set and keeps only the error code.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.search.FeaturedSearchItem;

import java.util.List;

public class FeaturedSearchLoadedEvent {
  public final List<FeaturedSearchItem> mItems;

  public FeaturedSearchLoadedEvent(List<FeaturedSearchItem> data) {
    mItems = data;
  }

  public static class FailedFeaturedSearchLoadedEvent extends ErrorEvent {

    public FailedFeaturedSearchLoadedEvent(int errorCode) {
      super(R.string.technical_not_set, errorCode);
    }
  }
}
