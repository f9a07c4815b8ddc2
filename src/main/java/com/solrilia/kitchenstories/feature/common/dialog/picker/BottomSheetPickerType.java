package com.solrilia.kitchenstories.feature.common.dialog.picker;

/**
 * Enumerates the twelve picker kinds that BottomSheetPickerListener reports alongside its two
 * picked values.
 */
public enum BottomSheetPickerType {
    SERVINGS,
    PREP_TIME,
    BAKING_TIME,
    RESTING_TIME,
    CHARACTERISTICS,
    ADDITIONAL_INFORMATION,
    INGREDIENT_UNIT,
    UTENSIL_SIZE,
    APPLIANCE,
    PROGRAM,
    TEMPERATURE,
    TIMER;
}
