package com.solrilia.kitchenstories.feature.comment.presentation.gallery;

import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.BaseRecyclerViewMethods;

/**
 * View contract of the comment image grid (nowhere in the tree; written from its fragment).
 */
public interface ViewMethods extends BaseRecyclerViewMethods {
    /** The images changed: the grid shows them again. */
    void refreshItems();
}
