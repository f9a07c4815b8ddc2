package com.solrilia.kitchenstories.repository.common.model.sqlite;

/**
 * Represents a Like in the database.
 */
public class Like {

  public String feedItemId;

  /**
   * No null check; feedItemId is stored as given.
   */
  public Like(String feedItemId) {
    this.feedItemId = feedItemId;
  }
}
