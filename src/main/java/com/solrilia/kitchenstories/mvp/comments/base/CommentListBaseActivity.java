/*
 * Provides the shared screen for comment lists: a lazily built recycler of comments plus a compose
 * bar with text, an add-image button, a send button and a four-column grid of queued images. User
 * actions (tap add image, focus the text, send, picked image result) go straight to the presenter.
 * The presenter answers through the view methods here, which launch other screens or toggle the
 * compose bar between busy and idle. Subclasses supply the concrete adapter through getAdapter.
 */
package com.solrilia.kitchenstories.mvp.comments.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.model.ui.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.base.util.CommentImageHelper;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewActivity;
import com.solrilia.kitchenstories.mvp.comments.commentdetail.CommentDetailActivity;
import com.solrilia.kitchenstories.mvp.comments.commentlist.NewCommentImagesAdapter;
import com.solrilia.kitchenstories.mvp.comments.gallerydetail.CommentGalleryDetailActivity;
import com.solrilia.kitchenstories.mvp.comments.report.ReportCommentActivity;
import com.solrilia.kitchenstories.mvp.user.EditProfileActivity;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.ui.util.image.ImageHelper;
import com.solrilia.kitchenstories.ui.util.image.ImageInfo;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.comment.Comment;

import java.util.List;

/**
 * P is the presenter type this activity forwards every action to; A is the comment adapter that
 * subclasses build in getAdapter.
 */
public abstract class CommentListBaseActivity<P extends BaseCommentListContract.BaseCommentListPresenterMethods, A extends CommentListBaseAdapter> extends BaseRecyclerViewActivity<P> implements BaseCommentListContract.BaseCommentListViewMethods {

	@BindView(R.id.add_image)
	protected ImageView mUploadImage;

	@BindView(R.id.new_comment_image_list)
	protected RecyclerView mNewCommentImages;

	@BindView(R.id.comment_text)
	protected EditText mEditCommentText;

	@BindView(R.id.send)
	protected TextView mSend;

	@BindView(R.id.on_send_loading_indicator)
	protected ProgressBar mOnSendLoadingIndicator;

	protected A mAdapter;
	private LinearLayoutManager mLayoutManager;

	private NewCommentImagesAdapter mNewCommentImagesAdapter;

	/**
	 * Holds the text field's input type captured while a save is running, so enableCommentingView
	 * can put it back afterwards.
	 */
	private int mEditTextInputType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A null bundle means a fresh start rather than a recreation, so only then are leftover
		// temporary images deleted and the presenter's queued-image state cleared; a recreated
		// screen keeps its queue.
		if (savedInstanceState == null) {
			CommentImageHelper.wipeTemporaryCommentImages(this);

			getPresenter().resetCommentImageToUploadData();
		}

	}

	/**
	 * Subclasses must call this before notifyNewCommentImagesChanged, because that method uses the
	 * adapter without a null check.
	 */
	protected void initNewCommentImagesAdapter() {
		mNewCommentImages.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
		mNewCommentImagesAdapter = new NewCommentImagesAdapter(getPresenter());
		mNewCommentImages.setAdapter(mNewCommentImagesAdapter);
	}

	@Override
	public void showItems() {
		// The adapter is built on first use, so the first showItems or successful save creates it.
		if (this.mAdapter == null) {
			initAdapter();
		}

		mEmptyStateRecyclerView.hideEmptyViews();
		this.mAdapter.notifyDataSetChanged();
	}

	@Override
	public String saveImageBitmap(Intent data, ImageInfo fakeCommentNextImageInfo) {
		return ImageHelper.saveCameraBitmap(data, this, fakeCommentNextImageInfo);
	}

	@Override
	public void showImageLimitReachedMessage() {
		SnackbarHelper.show(this, R.string.comment_picture_limit_reached);
	}

	@Override
	public void startAddingImage(ImageInfo imageInfo) {
		ImageHelper.startAddImageIntent(this, imageInfo);
	}

	@Override
	public void startLogin(int loginMode, int signUpCase) {
		// Clears focus first, because onCommentTextFocus only reacts when focus is gained; without
		// this a field that keeps its focus would not call onEnterComment again after login.
		mEditCommentText.clearFocus();
		LoginActivity.start(this, loginMode, signUpCase);
	}

	@Override
	public void openCommentDetail(Comment parentComment, BaseFeedItem baseFeedItem, boolean replyImmediately) {
		CommentDetailActivity.launchForResult(this, parentComment, baseFeedItem, replyImmediately);
	}

	@Override
	public void reportComment(String commentId) {
		ReportCommentActivity.launch(this, commentId, "PAGE_COMMENTS");
	}


	@Override
	public void openCommentImageDetailAtPosition(List<CommentImageUiModel> imageUrls, int position) {
		CommentGalleryDetailActivity.launch(this, imageUrls, position, "PAGE_COMMENTS");
	}

	@Override
	public void openEditProfileActivity() {
		EditProfileActivity.launch(this);
	}

	@OnClick(R.id.add_image)
	public void onAddImage() {
		getPresenter().addCommentImage(0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 815: request code of the add image intent
		if (requestCode == 815) {
			// Cancelled or failed picks are dropped silently; the super call below still runs for
			// every request code.
			if (resultCode == RESULT_OK) {
				getPresenter().handleImageResult(data, this);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@OnClick(R.id.send)
	public void send() {
		getPresenter().saveComment(mEditCommentText.getText().toString());
	}

	@OnFocusChange(R.id.comment_text)
	public void onCommentTextFocus(View view, boolean hasFocus) {
		if (hasFocus) {
			getPresenter().onEnterComment();
		}
	}

	@Override
	public void notifyNewCommentImagesChanged() {
		mNewCommentImagesAdapter.notifyDataSetChanged();
	}

	@Override
	public void showCommentSaveInProgress() {
		mSend.setVisibility(View.GONE);
		mOnSendLoadingIndicator.setVisibility(View.VISIBLE);
		// Focus moves to the image button before the text field is disabled, so the disabled field
		// does not keep it.
		mUploadImage.requestFocus();
		mUploadImage.setEnabled(false);
		mEditCommentText.setEnabled(false);
		// The input type is saved here and restored in enableCommentingView, so this method has to
		// run before either outcome method.
		mEditTextInputType = mEditCommentText.getInputType();
	}

	@Override
	public void showCommentSaveSuccessful(boolean withImage, int fakeCommentPosition) {
		enableCommentingView();

		mEditCommentText.setText("");

		// Same lazy creation as showItems, in case the first comment is saved before any list was
		// shown.
		if (this.mAdapter == null) {
			initAdapter();
		}

		this.mAdapter.notifyDataSetChanged();

		// The images grid is only null-checked here; it may not exist if the subclass never called
		// initNewCommentImagesAdapter.
		if (mNewCommentImagesAdapter != null) {
			mNewCommentImagesAdapter.notifyDataSetChanged();
		}

		// Scrolls to the row the presenter reports for the new comment, for example 0 when it is
		// placed at the top.
		getRecyclerView().smoothScrollToPosition(fakeCommentPosition);
		mEmptyStateRecyclerView.hideEmptyViews();

		SnackbarHelper.show(this, withImage ? R.string.comment_save_successful_with_image : R.string.comment_save_successful_no_image);
	}

	@Override
	public void showCommentSaveError(int errorMessage) {
		enableCommentingView();
		SnackbarHelper.show(this, errorMessage);
	}

	/**
	 * Shared by the success and error paths, this undoes every change showCommentSaveInProgress
	 * made.
	 */
	private void enableCommentingView() {
		mSend.setVisibility(View.VISIBLE);
		mOnSendLoadingIndicator.setVisibility(View.GONE);
		mUploadImage.setEnabled(true);
		mEditCommentText.setEnabled(true);
		mEditCommentText.setInputType(mEditTextInputType);
	}

	private void initAdapter() {
		this.mAdapter = getAdapter();
		this.mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		getRecyclerView().setLayoutManager(mLayoutManager);
		getRecyclerView().setAdapter(this.mAdapter);
		// Registers the next-page listener only after the adapter and layout manager are attached
		// to the recycler.
		setNextPageLoadingListener(0);
	}

	protected abstract A getAdapter();

	@Override
	public void onDestroy() {
		// Drops the adapter and layout manager before the base teardown, so a later showItems on a
		// new instance rebuilds them.
		this.mAdapter = null;
		this.mLayoutManager = null;
		super.onDestroy();
	}
}
