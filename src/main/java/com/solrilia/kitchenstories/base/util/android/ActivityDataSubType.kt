/*
 * Says how ActivityData's stringData identifies its target: not at all, or by id, slug or keyword.
 */
package com.solrilia.kitchenstories.base.util.android

enum class ActivityDataSubType {
    SUBTYPE_NONE, SUBTYPE_BY_ID, SUBTYPE_BY_SLUG, SUBTYPE_BY_KEYWORD
}
