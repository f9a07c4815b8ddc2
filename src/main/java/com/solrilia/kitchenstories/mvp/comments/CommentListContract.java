/*
 * Defines the two sides of the comments screen. ViewMethods lists what the presenter may ask the
 * screen to do, such as refresh lists, open other screens or report saving state. PresenterMethods
 * lists what the screen forwards to the presenter and the data its adapters read by position,
 * covering loaded comments, images for a new comment and the comment being uploaded.
 */
package com.solrilia.kitchenstories.mvp.comments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.solrilia.kitchenstories.model.ultron.base.BaseFeedItem;
import com.solrilia.kitchenstories.model.ultron.comment.Comment;
import com.solrilia.kitchenstories.model.ultron.comment.CommentImage;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewContract;
import com.solrilia.kitchenstories.ui.base.BaseActivity;

import java.util.List;

public interface CommentListContract {

	interface ViewMethods extends BaseRecyclerViewContract.BaseRecyclerViewMethods {

		/**
		 * The activity hides its empty views only when this is true.
		 */
		void notifyCommentsLoaded(boolean isFirstPage);

		void startLogin(int loginMode, int signUpCase);

		Context getContext();

		void showCommentSaveInProgress();

		void showCommentSaveSuccessful(boolean hadImage);

		void showCommentSaveError();

		void notifyNewCommentImagesChanged();

		void openGallery(BaseFeedItem feedItem);

		void reportComment(String commentId);

		void showImage(List<CommentImage> imageList, int startIndex);
	}

	interface PresenterMethods extends BaseRecyclerViewContract.BaseRecyclerPresenterMethods<ViewMethods> {

		/**
		 * The activity passes true only when it starts without saved state.
		 */
		void setPresenterData(BaseFeedItem feedItem, boolean fetchDataFromApi);

		void clearAllDownloadedDataIfNecessary();

		Comment getComment(int position);

		void startUploadingImage(BaseActivity activity);

		void onReachLastComment();

		void saveComment(String comment);

		void onEnterComment();

		/**
		 * The activity calls this only for request code 815 with RESULT_OK.
		 */
		void handleImageResult(Intent data, ViewMethods context);

		Bitmap getNewCommentImage(int position);

		long getNewCommentImageHashCode(int position);

		int getNewCommentImagesCount();

		List<CommentImage> getCommentImages();

		/**
		 * The activity reads this in onCreate to pick the argument for setNextPageLoadingListener.
		 */
		int getCommentImagesCount();

		void openGallery();

		void removeNewCommentImage(int position);

		int getCommentsCount();

		boolean hasFakeUploadComment();

		Comment getFakeComment();

		Bitmap getFakeCommentImageBitmap(int position);

		List<CommentImage> getFakeCommentImages();

		int getTotalNumOfFakeCommentImages();

		int getNumUploadedFakeCommentImages();

		void reportComment(String commentId);

		void trackPageView();

		void onImageClicked(List<CommentImage> imageList, int startIndex);
	}
}
