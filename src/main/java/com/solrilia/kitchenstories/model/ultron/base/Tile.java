/*
 * A tile made of a TileType plus a recipe and an article reference, all public and unset until
 * assigned.
 */
package com.solrilia.kitchenstories.model.ultron.base;

import com.solrilia.kitchenstories.model.ultron.article.Article;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;

public class Tile {
    public TileType type;
    public Recipe recipe;
    public Article article;
}
