/*
 * Holds one page of tile data with its paging links, and can report whether the page has nothing
 * to show.
 */
package com.solrilia.kitchenstories.model.feed;

import com.solrilia.kitchenstories.common.util.FieldHelper;

public class TilePage {
  public final PageLinks links;
  public final TileData data;

  public TilePage(PageLinks links, TileData data) {
    this.links = links;
    this.data = data;
  }

  /**
   * True when data is null or both lists count as empty; for example, one banner tile with no
   * tiles gives false.
   */
  public boolean isEmpty() {
    return data == null || (FieldHelper.isEmpty(data.top_banner) && FieldHelper.isEmpty(data.tiles));
  }
}
