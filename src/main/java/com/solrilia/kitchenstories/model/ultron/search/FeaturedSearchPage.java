/*
 * One page of featured search entries, held in data.
 */
package com.solrilia.kitchenstories.model.ultron.search;

import java.util.List;

public class FeaturedSearchPage {
    public List<FeaturedSearchItem> data;
}
