/*
 * Carries one loaded featured search item. On failure the message is fixed to
 * error_message_load_featured_search and, unlike most error events here, no error code is passed.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.search.FeaturedSearchItem;

public class FeaturedSearchItemLoadedEvent {
  public final FeaturedSearchItem mItem;

  public FeaturedSearchItemLoadedEvent(FeaturedSearchItem data) {
    mItem = data;
  }

  public static class FailedFeaturedSearchItemLoadedEvent extends ErrorEvent {

    public FailedFeaturedSearchItemLoadedEvent() {
      super(R.string.error_message_load_featured_search);
    }
  }
}
