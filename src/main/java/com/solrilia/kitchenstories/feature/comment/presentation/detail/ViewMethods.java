package com.solrilia.kitchenstories.feature.comment.presentation.detail;

import com.solrilia.kitchenstories.feature.comment.presentation.base.BaseCommentListViewMethods;

public interface ViewMethods extends BaseCommentListViewMethods {

  /**
   * onCommentClicked passes false, showing progress without scrolling to the top.
   */
  void showProgress(boolean scrollToTop);
}
