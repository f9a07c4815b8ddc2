/*
 * Groups one page's tiles into the main tile list and a separate top banner list.
 */
package com.solrilia.kitchenstories.model.feed;

import java.util.List;

public class TileData {
  public final List<Tile> tiles;
  public final List<Tile> top_banner;

  public TileData(List<Tile> tiles, List<Tile> top_banner) {
    this.tiles = tiles;
    this.top_banner = top_banner;
  }
}
