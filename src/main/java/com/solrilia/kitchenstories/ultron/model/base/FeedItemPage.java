/*
 * Pairs a BaseFeedItem list with its PageLinks in final fields, and the list is kept as passed,
 * not copied.
 */
package com.solrilia.kitchenstories.ultron.model.base;

import java.util.List;

public class FeedItemPage {
    public final PageLinks links;

    public final List<BaseFeedItem> data;

    public FeedItemPage(PageLinks links, List<BaseFeedItem> data) {
        this.links = links;
        this.data = data;
    }
}
