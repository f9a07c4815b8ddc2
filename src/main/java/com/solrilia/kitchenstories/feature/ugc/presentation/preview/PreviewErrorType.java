/*
 * Recipe fields the preview can flag as incomplete; the presenter reports them in this declaration
 * order.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.preview;

public enum PreviewErrorType {
    TITLE_IMAGE,
    TITLE,
    PREPARATION_TIME,
    INGREDIENTS,
    STEPS
}
