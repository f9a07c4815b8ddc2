/*
 * Kinds of tile a feed entry can be; unknown has ordinal zero.
 */
package com.solrilia.kitchenstories.model.feed;

public enum TileType {
  unknown, recipe, article
}
