/*
 * Enumerates eight registration header variants as plain constants, without fields or methods.
 */
package com.solrilia.kitchenstories.feature.common;

public enum RegistrationHeader {
    HEADER_LIKE,
    HEADER_SAVE_TO_COOKBOOK,
    HEADER_COMMENT,
    HEADER_RATE,
    HEADER_RECIPE_MANAGER,
    HEADER_POLL,
    HEADER_UGC,
    HEADER_GENERAL
}
