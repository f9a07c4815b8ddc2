/*
 * Tells how ActivityData.stringData identifies its target: not at all, or by ID, slug or keyword.
 */
package com.solrilia.kitchenstories.base.util

enum class ActivityDataSubType {
    SUBTYPE_NONE, SUBTYPE_BY_ID, SUBTYPE_BY_SLUG, SUBTYPE_BY_KEYWORD
}
