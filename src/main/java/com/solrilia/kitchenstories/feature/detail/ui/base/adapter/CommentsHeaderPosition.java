/*
 * Tells whether a comments header sits at the top or the bottom, and that choice is reported as
 * TOP or BOTTOM when a click is tracked.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base.adapter;

public enum CommentsHeaderPosition {
    TOP,
    BOTTOM
}
