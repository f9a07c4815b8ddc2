/*
 * Names the feed item removed from a cookbook by both ids; the nested error event carries only a
 * message id.
 */
package com.solrilia.kitchenstories.event;

public class CookbookFeedItemDeletedEvent {

  public final String mCookbookId;
  public final String mFeedItemId;

  public CookbookFeedItemDeletedEvent(final String cookbookId, final String mFeedItemId) {
    mCookbookId = cookbookId;
    this.mFeedItemId = mFeedItemId;
  }

  public static class FailedRecipeDeleteEvent extends ErrorEvent {
    public FailedRecipeDeleteEvent(final int msgId) {
      super(msgId);
    }
  }
}
