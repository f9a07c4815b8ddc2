/*
 * Kinds of tile, with unknown first, then recipe, article and miniRecipe.
 */
package com.solrilia.kitchenstories.model.ultron.base;

public enum TileType {
    unknown,
    recipe,
    article,
    miniRecipe
}
