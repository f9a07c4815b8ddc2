/*
 * Tile kinds, where unknown is the fallback TileTypeAdapter uses for unrecognized strings.
 */
package com.solrilia.kitchenstories.ultron.model.base;

public enum TileType {
    unknown,
    recipe,
    article,
    miniRecipe
}
