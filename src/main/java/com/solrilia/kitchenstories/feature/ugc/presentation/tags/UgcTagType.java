/*
 * Names the three tag groups a selection screen can be opened for.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.tags;

public enum UgcTagType {
    DISH_TYPE,
    CUISINE,
    OCCASION
}
