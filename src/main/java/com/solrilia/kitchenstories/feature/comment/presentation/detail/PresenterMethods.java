/*
 * Extends the base comment-list contract with the thread screen's calls: setting the selected
 * comment, deep link and feed item, opening the feed item's comments, and reading the feed item.
 */
package com.solrilia.kitchenstories.feature.comment.presentation.detail;

import com.solrilia.kitchenstories.feature.comment.presentation.base.BaseCommentListPresenterMethods;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.repository.common.model.comment.Comment;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;

public interface PresenterMethods extends BaseCommentListPresenterMethods {

  void openComments();

  void setCommentContext(Comment selectedComment,
      DeepLink openedFromDeepLink, FeedItem feedItem);

  FeedItem getFeedItem();
}
