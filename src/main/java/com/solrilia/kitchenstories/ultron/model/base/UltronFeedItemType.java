package com.solrilia.kitchenstories.ultron.model.base;

/**
 * Type of a wrapped feed item, by its wire name.
 */
public enum UltronFeedItemType {
    recipe,
    article
}
