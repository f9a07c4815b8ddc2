/*
 * Tags which value a picker dialog edits, returned with the picked indices.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.common.picker

enum class UgcPickerType {
    SERVINGS,
    PREP_TIME,
    BAKING_TIME,
    RESTING_TIME,
    CHARACTERISTICS,
    ADDITIONAL_INFORMATION,
    INGREDIENT_UNIT,
    UTENSIL_SIZE
}
