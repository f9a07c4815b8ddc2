/*
 * Holds the next-page link string that comes with each page of feed results.
 */
package com.solrilia.kitchenstories.model.feed;

public class PageLinks {
  public final String next;

  public PageLinks(String next) {
    this.next = next;
  }
}
