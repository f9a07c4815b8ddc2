package com.solrilia.kitchenstories.ultron.model.base;

/**
 * Publishing state of user content, by its wire name.
 */
public enum PublishingState {
    draft,
    submitted,
    rejected,
    live
}
