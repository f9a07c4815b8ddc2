/*
 * Declares what callers can do with comments: load a single comment, a short preview for an item
 * and pageable lists of comments, replies and comment images; save new comments and replies; and
 * manage local comment image files and their upload. CommentRepository implements it.
 */
package com.solrilia.kitchenstories.repository.comment;

import android.graphics.Bitmap;

import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo;
import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.repository.common.model.comment.Comment;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImage;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImagePage;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentPage;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.util.PageablePageLoaderDeprecated;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface CommentRepositoryApi {
  PageablePageLoaderDeprecated<CommentImage, CommentImagePage> createCommentImagesLoader(String id);
  Single<Comment> getSingleComment(String commentId);
  /**
   * Returns null when no reply is known for the parent.
   */
  Comment getNewReply(String parentId);
  Observable<ListResource<Comment>> observeCommentsForItem(String id);
  Bitmap loadScaledImage(String imageFile);
  CommentImageUiModel getCommentImageUiModel(String subPathName, String name);
  void deleteCommentImageFile(String imageFile);
  /**
   * Emits each image as it is uploaded and is empty when there is nothing to upload.
   */
  Observable<CommentImage> startImageUpload(Comment comment, ImageInfo info);
  /**
   * Either list may be null; local file models come before server images.
   */
  List<CommentImageUiModel> createCommentImageUiModels(List<CommentImage> images, String subPath, List<String> fileNames);
  Single<Comment> saveNewComment(String commentText, String feedItemId, ImageInfo info);
  /**
   * Clears the local comment image directory.
   */
  void initialize();
  PageablePageLoaderDeprecated<Comment, CommentPage> createCommentsLoader(String id);
  ImageInfo getNextTempImageInfo(ImageInfo info);
  Single<Comment> saveReplyComment(String commentText, FeedItem item, Comment parentComment);
  PageablePageLoaderDeprecated<Comment, CommentPage> createAnswersLoader(String parentId);
  List<CommentImageUiModel> buildImageUiModelsForComment(Comment comment);
}
