/*
 * Page of tiles with paging links; unlike Page it carries no errors list.
 */
package com.solrilia.kitchenstories.model.ultron.base;

import com.solrilia.kitchenstories.model.ultron.PageLinks;

import java.util.List;

public class TilePage {
    public PageLinks links;
    public List<Tile> data;
}
