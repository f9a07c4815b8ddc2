/*
 * Enumerates two collection feed module types, with no fields or methods.
 */
package com.solrilia.kitchenstories.feature.common;

public enum CollectionFeedModuleType {
    DEFAULT,
    ONE_ITEM
}
