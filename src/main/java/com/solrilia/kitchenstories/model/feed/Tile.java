/*
 * Wraps one feed item as a tile tagged with a TileType, holding either an Article or a Recipe.
 */
package com.solrilia.kitchenstories.model.feed;

import com.solrilia.kitchenstories.model.feed.article.Article;
import com.solrilia.kitchenstories.model.feed.recipe.Recipe;

public class Tile {
  public final TileType type;

  public final Article article;
  public final Recipe recipe;

  /**
   * No check is made that the non-null payload matches the given type.
   */
  public Tile(TileType type, Article article, Recipe recipe) {
    this.type = type;
    this.article = article;
    this.recipe = recipe;
  }

  /**
   * Shortcut for recipe tiles: sets type to recipe and leaves article null.
   */
  public Tile(Recipe recipe) {
    this.type = TileType.recipe;
    this.recipe = recipe;
    this.article = null;
  }
}
