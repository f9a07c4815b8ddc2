/*
 * Shows the comments for one feed item in a vertical list, with a compose bar for text, attached
 * images and a send button, and hands every user action to the presenter. The presenter calls back
 * through the view methods to refresh the two adapters, open other screens or report the saving
 * state. Saving is a two-step exchange: showCommentSaveInProgress locks the compose bar and stores
 * the text field's input type, then showCommentSaveSuccessful or showCommentSaveError unlocks it
 * through enableCommentingView. The feed item travels in the launching Intent and is handed to the
 * presenter before any list is set up.
 */
package com.solrilia.kitchenstories.mvp.comments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.base.BaseFeedItem;
import com.solrilia.kitchenstories.model.ultron.comment.CommentImage;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewActivity;
import com.solrilia.kitchenstories.mvp.comments.adapter.CommentListAdapter;
import com.solrilia.kitchenstories.mvp.comments.adapter.NewCommentImagesAdapter;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;

import java.util.List;

public class CommentListActivity
		extends BaseRecyclerViewActivity<CommentListContract.PresenterMethods>
		implements CommentListContract.ViewMethods {

	@BindView(R.id.upload_image)
	ImageView mUploadImage;
	@BindView(R.id.new_comment_image_list)
	RecyclerView mNewCommentImages;
	@BindView(R.id.comment_text)
	EditText mEditCommentText;
	@BindView(R.id.send)
	TextView mSend;
	@BindView(R.id.on_send_loading_indicator)
	ProgressBar mOnSendLoadingIndicator;

	private int mEditTextInputType;


	NewCommentImagesAdapter mNewCommentImagesAdapter;
	CommentListAdapter mAdapter;

	/**
	 * The feed item is stored as a parcelable extra under "extra_feed_item", the same key onCreate
	 * reads it back with.
	 */
	public static void launch(Context activity, BaseFeedItem feedItem) {
		Intent intent = new Intent(activity, CommentListActivity.class);
		intent.putExtra("extra_feed_item", feedItem);
		activity.startActivity(intent);
	}
	@Override
	public CommentListContract.PresenterMethods createPresenterInstance() {
		// The presenter is passed through the object graph so its injected fields are set before
		// the activity uses it.
		return mObjectGraph.inject(new CommentListPresenter());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Slides the screen in from the bottom; onBackPressed plays the reverse animation.
		overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);
		setContentView(R.layout.activity_comment_list);
		ButterKnife.bind(this);
		BaseFeedItem feedItem = getIntent().getParcelableExtra("extra_feed_item");
		// The second argument is true only on a fresh start; after recreation savedInstanceState
		// is non-null, so false is passed.
		getPresenter().setPresenterData(feedItem, savedInstanceState == null);
		initPage(2);
		setTitle(R.string.comments_header);
		RecyclerView commentList = mEmptyStateRecyclerView.getRecyclerView();
		commentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		mAdapter = new CommentListAdapter(getPresenter());
		commentList.setAdapter(mAdapter);
		// Images attached to the comment being written are laid out four per row.
		mNewCommentImages.setLayoutManager(new StaggeredGridLayoutManager(4,
				StaggeredGridLayoutManager.VERTICAL));
		mNewCommentImagesAdapter = new NewCommentImagesAdapter(getPresenter());
		mNewCommentImages.setAdapter(mNewCommentImagesAdapter);
		// This reads the presenter's image count, so it must come after setPresenterData has given
		// the presenter its feed item.
		setNextPageLoadingListener(getPresenter().getCommentImagesCount() > 0 ? 1 : 0);
		getPresenter().trackPageView();
		getPresenter().clearAllDownloadedDataIfNecessary();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
	}

	@Override
	public void openGallery(BaseFeedItem feedItem) {
		CommentImagesGalleryActivity.launch(this, feedItem);
	}

	@Override
	public void notifyNewCommentImagesChanged() {
		mNewCommentImagesAdapter.notifyDataSetChanged();
	}

	@Override
	public void notifyCommentsLoaded(boolean isFirstPage) {
		// Skips the refresh if the presenter reports before onCreate has created the adapter.
		if (mAdapter != null) {
			if (isFirstPage) {
				// Only the first page can follow an empty state; later pages add to a list already
				// on screen.
				mEmptyStateRecyclerView.hideEmptyViews();
			}
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void startLogin(int loginMode, int signUpCase) {
		// Clearing focus means a later tap into the field gains focus again and fires
		// onCommentTextFocus anew.
		mEditCommentText.clearFocus();
		LoginActivity.start(this, loginMode, signUpCase);
	}

	@Override
	public int getEmptyStateLayout() {
		return R.layout.list_item_empty_comments;
	}

	@Override
	public void showCommentSaveInProgress() {
		mSend.setVisibility(View.GONE);
		mOnSendLoadingIndicator.setVisibility(View.VISIBLE);
		// Moves focus off the text field before it is disabled.
		mUploadImage.requestFocus();
		mUploadImage.setEnabled(false);
		mEditCommentText.setEnabled(false);
		// The saved type is what enableCommentingView restores, so this method must run before
		// either result callback. Otherwise the field's default of 0, which is
		// InputType.TYPE_NULL, would be restored.
		mEditTextInputType = mEditCommentText.getInputType();
		mEditCommentText.setInputType(InputType.TYPE_NULL);
	}

	@Override
	public void showCommentSaveSuccessful(boolean hadImage) {
		enableCommentingView();
		// Only the success path clears the typed text.
		mEditCommentText.setText("");
		mEmptyStateRecyclerView.getRecyclerView().smoothScrollToPosition(0);
		mEmptyStateRecyclerView.hideEmptyViews();
		mAdapter.notifyDataSetChanged();
		mNewCommentImagesAdapter.notifyDataSetChanged();
		// The message depends on whether the saved comment carried an image.
		SnackbarHelper.show(this, hadImage ? R.string.comment_save_successful_with_image :
				R.string.comment_save_successful_no_image);

	}

	@Override
	public void showCommentSaveError() {
		// On failure the typed text stays in the field so the user can send again.
		enableCommentingView();
	}

	/**
	 * Undoes each change made by showCommentSaveInProgress, including putting back the stored
	 * input type.
	 */
	private void enableCommentingView() {
		mSend.setVisibility(View.VISIBLE);
		mOnSendLoadingIndicator.setVisibility(View.GONE);
		mUploadImage.setEnabled(true);
		mEditCommentText.setEnabled(true);
		mEditCommentText.setInputType(mEditTextInputType);
	}

	@OnClick(R.id.upload_image)
	public void uploadImage() {
		getPresenter().startUploadingImage(this);
	}

	@OnClick(R.id.send)
	public void send() {
		// The raw text is passed as typed, with no trimming or empty check here.
		getPresenter().saveComment(mEditCommentText.getText().toString());
	}

	@OnFocusChange(R.id.comment_text)
	public void onCommentTextFocus(View v, boolean hasFocus) {
		if (hasFocus) {
			// Losing focus does nothing; only gaining it notifies the presenter.
			getPresenter().onEnterComment();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 815: image picked for a new comment
		if (requestCode == 815
				&& resultCode == RESULT_OK) {
			getPresenter().handleImageResult(data, this);
		}
		// Every result still reaches the superclass, including the one handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void reportComment(String commentId) {
		// The same page label is passed when opening a single image in showImage.
		ReportCommentActivity.launch(this, commentId, "PAGE_COMMENTS");
	}

	@Override
	public void showImage(List<CommentImage> commentImages, int index) {
		CommentImageActivity.launch(this, commentImages, index, "PAGE_COMMENTS");
	}

	@Override
	public Context getContext() {
		return this;
	}
}
