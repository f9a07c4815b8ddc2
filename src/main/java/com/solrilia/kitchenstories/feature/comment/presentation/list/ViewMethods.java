/*
 * Names the comment list view contract; it adds no calls to the base comment list view.
 */
package com.solrilia.kitchenstories.feature.comment.presentation.list;

import com.solrilia.kitchenstories.feature.comment.presentation.base.BaseCommentListViewMethods;

public interface ViewMethods extends BaseCommentListViewMethods {
}
