/*
 * Mutable page of Tile entries and its PageLinks, with both null until assigned.
 */
package com.solrilia.kitchenstories.ultron.model.base;

import java.util.List;

public class TilePage {
    public List<Tile> data;
    public PageLinks links;
}
