/*
 * Selects which additional-info list loadAdditionalInfo requests: ingredients or utensils.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.common.additionalinfo;

public enum AdditionalInfoType {
    INGREDIENTS, UTENSILS
}
