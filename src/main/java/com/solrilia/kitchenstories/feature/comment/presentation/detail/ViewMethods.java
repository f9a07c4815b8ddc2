package com.solrilia.kitchenstories.feature.comment.presentation.detail;

import com.solrilia.kitchenstories.feature.comment.presentation.base.BaseCommentListViewMethods;

public interface ViewMethods extends BaseCommentListViewMethods {

  /**
   * onReplyClicked passes false, which closes the keyboard.
   */
  void showKeyboard(boolean show);
}
