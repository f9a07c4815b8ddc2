/*
 * Names six recipe kinds; no adapter is generated, so Moshi matches constant names.
 */
package com.solrilia.kitchenstories.ultron.model.recipe;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum RecipeType {
    recipe,
    howto,
    community,
    external,
    preview,
    unknown
}
