/*
 * Outcome of toggleLike: NO_OP when the user was not logged in and nothing changed, otherwise the
 * new like state.
 */
package com.solrilia.kitchenstories.feature.common.presentation.feeditem;

public enum ToggleLikeResult {
    NO_OP,
    LIKED,
    UNLIKED
}
