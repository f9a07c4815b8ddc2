/*
 * Connects CommentListBaseActivity's views to its fields and handlers. The constructor looks up
 * each required view by id and casts it to the field's type; it wires clicks on the add-image and
 * send views and focus changes on the text field. It keeps these three views so unbind can remove
 * their listeners. unbind then clears every field and hands off to the base binding, and it may
 * run only once.
 */
package com.solrilia.kitchenstories.mvp.comments.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewActivity_ViewBinding;

public class CommentListBaseActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
	private CommentListBaseActivity target;

	/**
	 * These three keep the views that carry listeners, so unbind can detach them after the
	 * target's fields are already cleared.
	 */
	private View view2131361859;
	private View view2131362034;
	private View view2131362486;

	public CommentListBaseActivity_ViewBinding(final CommentListBaseActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.add_image, "field 'mUploadImage' and method 'onAddImage'");
		target.mUploadImage = Utils.castView(view, R.id.add_image, "field 'mUploadImage'", ImageView.class);
		view2131361859 = view;
		// Debounced, so a rapid double tap is not forwarded twice to onAddImage.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAddImage();
			}
		});
		target.mNewCommentImages = Utils.findRequiredViewAsType(source, R.id.new_comment_image_list, "field 'mNewCommentImages'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.comment_text, "field 'mEditCommentText' and method 'onCommentTextFocus'");
		target.mEditCommentText = Utils.castView(view, R.id.comment_text, "field 'mEditCommentText'", EditText.class);
		view2131362034 = view;
		view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View p0, boolean p1) {
				target.onCommentTextFocus(p0, p1);
			}
		});
		view = Utils.findRequiredView(source, R.id.send, "field 'mSend' and method 'send'");
		target.mSend = Utils.castView(view, R.id.send, "field 'mSend'", TextView.class);
		view2131362486 = view;
		// Also debounced, which keeps a double tap from calling send, and so saveComment, twice in
		// a row.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.send();
			}
		});
		target.mOnSendLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.on_send_loading_indicator, "field 'mOnSendLoadingIndicator'", ProgressBar.class);
	}

	@Override
	public void unbind() {
		CommentListBaseActivity target = this.target;
		// The target is nulled on the first call, so a second unbind fails here instead of
		// touching cleared views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mUploadImage = null;
		target.mNewCommentImages = null;
		target.mEditCommentText = null;
		target.mSend = null;
		target.mOnSendLoadingIndicator = null;

		// Detaching the listeners stops the anonymous handlers from holding the activity after
		// unbinding.
		view2131361859.setOnClickListener(null);
		view2131361859 = null;
		view2131362034.setOnFocusChangeListener(null);
		view2131362034 = null;
		view2131362486.setOnClickListener(null);
		view2131362486 = null;

		// The base binding is released last, after this class's own fields and listeners are
		// cleared.
		super.unbind();
	}
}
