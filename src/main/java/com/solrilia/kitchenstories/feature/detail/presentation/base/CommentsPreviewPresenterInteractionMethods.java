/*
 * Triggers loading of the comments preview for the current item.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base;

public interface CommentsPreviewPresenterInteractionMethods {

    void loadPreviewComments();

}
