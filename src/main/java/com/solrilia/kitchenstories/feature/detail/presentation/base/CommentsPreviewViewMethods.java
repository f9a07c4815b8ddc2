/*
 * View side of the comments preview, receiving each built preview model.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface CommentsPreviewViewMethods extends BaseViewMethods {
    void showPreviewComments(CommentPreviewViewModel model);
}
