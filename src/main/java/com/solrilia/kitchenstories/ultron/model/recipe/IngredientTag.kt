/*
 * Enumerates ingredient tags in lowercase underscore form, with an unknown member.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

enum class IngredientTag {
    gluten_free,
    vegetarian,
    lactose_free,
    beef,
    poultry,
    vegan,
    pork,
    seafood,
    unknown
}
