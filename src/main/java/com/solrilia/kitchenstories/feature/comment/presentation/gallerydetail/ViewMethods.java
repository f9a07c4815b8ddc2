/*
 * Lets the gallery detail presenter mark an item liked, read and change the shown position, check
 * whether interaction is enabled, and show an empty state.
 */
package com.solrilia.kitchenstories.feature.comment.presentation.gallerydetail;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {

    void setItemLiked(int position, boolean isLiked);

    boolean isInteractionEnabled();

    int getCurrentPosition();

    void scrollToPosition(int currentPosition);

    void showEmptyState();
}
