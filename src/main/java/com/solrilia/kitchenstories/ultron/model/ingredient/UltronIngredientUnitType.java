/*
 * Names the three kinds an ingredient unit's type can take: metric, imperial or other.
 */
package com.solrilia.kitchenstories.ultron.model.ingredient;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum UltronIngredientUnitType {
    metric,
    imperial,
    other
}
