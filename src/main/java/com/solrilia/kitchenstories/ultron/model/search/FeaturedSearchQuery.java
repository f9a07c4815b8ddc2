/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.solrilia.kitchenstories.ultron.model.search;

public class FeaturedSearchQuery {
}
