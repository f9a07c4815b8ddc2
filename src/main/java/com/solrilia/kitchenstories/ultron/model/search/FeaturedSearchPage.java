/*
 * Immutable holder for one page of featured search items together with the page's links.
 */
package com.solrilia.kitchenstories.ultron.model.search;

import com.solrilia.kitchenstories.ultron.model.base.PageLinks;

import java.util.List;

public class FeaturedSearchPage {
    public final PageLinks links;
    public final List<FeaturedSearchItem> data;

    public FeaturedSearchPage(PageLinks links, List<FeaturedSearchItem> data) {
        this.links = links;
        this.data = data;
    }
}
