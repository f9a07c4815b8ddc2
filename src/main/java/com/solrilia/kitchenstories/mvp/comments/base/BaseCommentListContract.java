/*
 * Defines the view and presenter interfaces that comment-list screens share, on top of the
 * recycler-view contract and the comment-image contract. The presenter owns the comments, the like
 * state, the images queued for the next comment and the tooltip flags. It answers the adapter's
 * per-row queries and drives the view through login, detail, report, gallery and save feedback
 * calls. The view only launches screens and shows state, and every action on it is a response to a
 * presenter call.
 */
package com.solrilia.kitchenstories.mvp.comments.base;

import android.graphics.Bitmap;

import com.solrilia.kitchenstories.base.model.ui.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModelSuccess;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewContract;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.comment.Comment;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.List;

public interface BaseCommentListContract {

	interface BaseCommentListViewMethods extends BaseRecyclerViewContract.BaseRecyclerViewMethods, AddCommentImageContract.AddCommentImageViewMethods {
		void startLogin(int loginMode, int signUpCase);

		void openCommentDetail(Comment parentComment, BaseFeedItem baseFeedItem, boolean replyImmediately);

		void reportComment(String url);

		void openCommentImageDetailAtPosition(List<CommentImageUiModel> imageUrls, int position);

		void openEditProfileActivity();

		void notifyNewCommentImagesChanged();

		void showCommentSaveInProgress();

		/**
		 * fakeCommentPosition is the row the activity smooth-scrolls to once the save succeeds,
		 * and withImage picks which of two snackbar texts is shown.
		 */
		void showCommentSaveSuccessful(boolean withImage, int fakeCommentPosition);

		void showCommentSaveError(int errorMessage);

		void showImageLimitReachedMessage();

		void showItems();
	}

	/**
	 * The image contract is typed with the list view interface, so handleImageResult receives the
	 * view it should call back into; CommentListBaseActivity passes itself.
	 */
	interface BaseCommentListPresenterMethods<V extends BaseCommentListViewMethods> extends BaseRecyclerViewContract.BaseRecyclerPresenterMethods<V>, AddCommentImageContract.AddCommentImagePresenterMethods<BaseCommentListViewMethods> {
		boolean isUserComment(int pos);

		Comment getParentComment();

		Tooltip.Gravity getTooltipGravity();

		UserUiModelSuccess getUserData();

		void onEnterComment();

		Comment getComment(int position);

		void openCommentDetail(Comment comment);

		boolean isNewestReply(Comment comment);

		int getNewestCommentPosition();

		void reportComment(String commentId);

		void openImageAtPosition(List<CommentImageUiModel> imageUrls, final int position);

		void openEditProfileActivity();

		boolean hasHeaderView();

		/**
		 * These five calls manage the images queued for the next comment. CommentListBaseActivity
		 * resets them only on a fresh start and hands the presenter to NewCommentImagesAdapter,
		 * which is what lets that adapter reach them by position.
		 */
		void resetCommentImageToUploadData();

		int getCommentImagesToUploadCount();

		Bitmap getCommentImageToUpload(int position);

		void removeCommentImageToUpload(int currentIndex);

		long getCommentImageToUploadHashCode(int position);

		boolean isLikedComment(Comment comment);

		int toggleCommentLike(Comment comment);

		void saveComment(String commentText);

		List<CommentImageUiModel> getImagesForComment(Comment comment);

		boolean hasSeenProfilePictureTooltip();

		void trackProfilePictureTooltipShown();

		void trackProfilePictureTooltipClicked();

		void setHasSeenProfilePictureTooltip();

		void replyToComment(Comment comment);
	}
}
