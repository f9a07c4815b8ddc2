package com.solrilia.kitchenstories.model.ultron.search;

/**
 * Does not contain any fields
 */
public class FeaturedSearchQuery {
    /**
     * Explicit public constructor so the type can be created with no arguments.
     */
    public FeaturedSearchQuery() {
    }
}
