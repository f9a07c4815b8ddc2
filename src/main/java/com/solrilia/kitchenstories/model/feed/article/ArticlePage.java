/*
 * Holds one page of articles together with the PageLinks for that page.
 */
package com.solrilia.kitchenstories.model.feed.article;

import com.solrilia.kitchenstories.model.feed.PageLinks;

import java.util.List;

public class ArticlePage {
  public final PageLinks links;
  public final List<Article> data;

  public ArticlePage(PageLinks links, List<Article> data) {
    this.links = links;
    this.data = data;
  }
}
