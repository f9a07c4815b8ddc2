/*
 * Names two servings kinds; no adapter is generated, so Moshi matches constant names.
 */
package com.solrilia.kitchenstories.ultron.model.recipe;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum RecipeServingsType {
    portion,
    piece
}
