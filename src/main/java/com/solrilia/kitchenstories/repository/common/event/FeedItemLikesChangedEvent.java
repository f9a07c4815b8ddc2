/*
 * Event that carries a mutable list of feed items. Its nested error form extends ErrorEvent with
 * event type -1 and flags given by the caller.
 */
package com.solrilia.kitchenstories.repository.common.event;

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;

import java.util.List;

public class FeedItemLikesChangedEvent {

  public List<FeedItem> feedItems;

  public FeedItemLikesChangedEvent(List<FeedItem> feedItems) {
    this.feedItems = feedItems;
  }

  public static class FeedItemListChangedErrorEvent extends ErrorEvent {

    public FeedItemListChangedErrorEvent(int flags) {
      super(-1, flags);
    }
  }
}
