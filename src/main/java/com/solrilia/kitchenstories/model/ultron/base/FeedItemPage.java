/*
 * Immutable pair of paging links and one page of feed items; the constructor stores the given list
 * reference as is.
 */
package com.solrilia.kitchenstories.model.ultron.base;

import com.solrilia.kitchenstories.model.ultron.PageLinks;

import java.util.List;

public class FeedItemPage {
    public final PageLinks links;
    public final List<BaseFeedItem> data;

    public FeedItemPage(PageLinks links, List<BaseFeedItem> data) {
        this.links = links;
        this.data = data;
    }
}
