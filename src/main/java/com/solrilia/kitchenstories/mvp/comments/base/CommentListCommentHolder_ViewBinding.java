/*
 * Binds the views of one comment row into the fields of a CommentListCommentHolder and routes
 * their clicks to the holder's methods. The constructor looks up each view by id inside the row's
 * root view and assigns it to the matching holder field. For each clickable view it also keeps a
 * reference in a private field, so that unbind can later detach the listener. It then loads a bold
 * typeface for the holder. unbind clears every field and listener that the constructor set, and it
 * may be called only once for each binding.
 */
package com.solrilia.kitchenstories.mvp.comments.base;

import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.feature.common.view.ProfilePictureView;

public class CommentListCommentHolder_ViewBinding implements Unbinder
{
	/**
	 * Set in the constructor and cleared by unbind; a null value means the bindings were already
	 * released, and unbind uses it to reject a second call.
	 */
	private CommentListCommentHolder target;

	/**
	 * These six fields hold exactly the views that received click listeners, so unbind can remove
	 * those listeners. Views bound only as fields are not kept here.
	 */
	private View view2131362019;
	private View view2131362024;
	private View view2131362508;
	private View view2131362604;
	private View view2131362033;
	private View view2131362029;

	public CommentListCommentHolder_ViewBinding(final CommentListCommentHolder target, View source)
	{
		this.target = target;

		View view;
		// findRequiredView fails at bind time if the layout lacks this id, and the description
		// string names the field and method in the error. The card and the show-previous-answers
		// label both trigger onClickShowAnswers.
		view = Utils.findRequiredView(source, R.id.comment_item_card, "field 'mCardView' and method 'onClickShowAnswers'");
		target.mCardView = view;
		view2131362019 = view;
		// The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
		// double tap does not call the holder method twice.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClickShowAnswers();
			}
		});
		target.mName = Utils.findRequiredViewAsType(source, R.id.comment_item_name, "field 'mName'", TextView.class);
		target.mDate = Utils.findRequiredViewAsType(source, R.id.comment_item_date, "field 'mDate'", TextView.class);
		target.mTextContainer = Utils.findRequiredView(source, R.id.comment_text_container, "field 'mTextContainer'");
		target.mText = Utils.findRequiredViewAsType(source, R.id.comment_item_text, "field 'mText'", TextView.class);
		view = Utils.findRequiredView(source, R.id.comment_item_original_language, "field 'mOriginalLanguage' and method 'showOrHideOriginalComment'");
		// castView checks that the found view is a TextView before it is stored, so a layout with
		// the wrong view type fails here rather than at first use.
		target.mOriginalLanguage = Utils.castView(view, R.id.comment_item_original_language, "field 'mOriginalLanguage'", TextView.class);
		view2131362024 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.showOrHideOriginalComment();
			}
		});
		target.mOriginalTextContainer = Utils.findRequiredView(source, R.id.comment_item_original_text_container, "field 'mOriginalTextContainer'");
		target.mOriginalText = Utils.findRequiredViewAsType(source, R.id.comment_item_original_text, "field 'mOriginalText'", TextView.class);
		target.mLocale = Utils.findRequiredViewAsType(source, R.id.comment_item_locale, "field 'mLocale'", TextView.class);
		target.mImages = Utils.findRequiredViewAsType(source, R.id.comment_images, "field 'mImages'", ViewGroup.class);
		target.mCommentMenu = Utils.findRequiredViewAsType(source, R.id.comment_item_menu, "field 'mCommentMenu'", Toolbar.class);
		target.mLikeReplyContainer = Utils.findRequiredView(source, R.id.comment_like_reply_container, "field 'mLikeReplyContainer'");
		target.mLikeCount = Utils.findRequiredViewAsType(source, R.id.comment_like_count, "field 'mLikeCount'", TextView.class);
		target.mLikeIconView = Utils.findRequiredViewAsType(source, R.id.comment_like_icon, "field 'mLikeIconView'", ImageView.class);
		// This uses the same handler as the card, so tapping this label has the same effect as
		// tapping the card.
		view = Utils.findRequiredView(source, R.id.show_previous_answers, "field 'mShowPreviousAnswers' and method 'onClickShowAnswers'");
		target.mShowPreviousAnswers = Utils.castView(view, R.id.show_previous_answers, "field 'mShowPreviousAnswers'", TextView.class);
		view2131362508 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClickShowAnswers();
			}
		});
		target.mAnswerContainer = Utils.findRequiredView(source, R.id.most_recent_answer_container, "field 'mAnswerContainer'");
		target.mAnswerUserImage = Utils.findRequiredViewAsType(source, R.id.most_recent_answer_profile_picture, "field 'mAnswerUserImage'", ProfilePictureView.class);
		target.mAnswerText = Utils.findRequiredViewAsType(source, R.id.most_recent_answer_text, "field 'mAnswerText'", TextView.class);
		target.mAnswerImages = Utils.findRequiredViewAsType(source, R.id.most_recent_answer_images, "field 'mAnswerImages'", ViewGroup.class);
		// The profile picture is both a typed field and a click target; clicking it calls
		// onProfilePicClicked.
		view = Utils.findRequiredView(source, R.id.user_profile_picture, "field 'mUserImage' and method 'onProfilePicClicked'");
		target.mUserImage = Utils.castView(view, R.id.user_profile_picture, "field 'mUserImage'", ProfilePictureView.class);
		view2131362604 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onProfilePicClicked();
			}
		});
		target.mTooltipAnchor = Utils.findRequiredView(source, R.id.user_name_initials, "field 'mTooltipAnchor'");
		// The reply and like containers are bound only for their clicks and are never stored in
		// holder fields, so their views are reachable only through the private fields used by
		// unbind.
		view = Utils.findRequiredView(source, R.id.comment_reply_container, "method 'onClickReply'");
		view2131362033 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClickReply();
			}
		});
		view = Utils.findRequiredView(source, R.id.comment_like_container, "method 'onClickLike'");
		view2131362029 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClickLike();
			}
		});
		// The typeface is read from a font resource through the context of the row view. unbind
		// does not clear it, because it is not a view reference.
		target.mBoldTypeface = ResourcesCompat.getFont(source.getContext(), R.font.brandon_text_medium);
	}

	@Override
	public void unbind()
	{
		CommentListCommentHolder target = this.target;
		if (target == null)
		{
			// A second call fails here, which shows that the binding was reused or released twice.
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Target is cleared before the fields, so this binding counts as released from this point
		// on.
		this.target = null;

		target.mCardView = null;
		target.mName = null;
		target.mDate = null;
		target.mTextContainer = null;
		target.mText = null;
		target.mOriginalLanguage = null;
		target.mOriginalTextContainer = null;
		target.mOriginalText = null;
		target.mLocale = null;
		target.mImages = null;
		target.mCommentMenu = null;
		target.mLikeReplyContainer = null;
		target.mLikeCount = null;
		target.mLikeIconView = null;
		target.mShowPreviousAnswers = null;
		target.mAnswerContainer = null;
		target.mAnswerUserImage = null;
		target.mAnswerText = null;
		target.mAnswerImages = null;
		target.mUserImage = null;
		target.mTooltipAnchor = null;

		// The anonymous listeners capture the holder. Removing them means these views no longer
		// keep the holder reachable after unbind.
		view2131362019.setOnClickListener(null);
		view2131362019 = null;
		view2131362024.setOnClickListener(null);
		view2131362024 = null;
		view2131362508.setOnClickListener(null);
		view2131362508 = null;
		view2131362604.setOnClickListener(null);
		view2131362604 = null;
		view2131362033.setOnClickListener(null);
		view2131362033 = null;
		view2131362029.setOnClickListener(null);
		view2131362029 = null;
	}
}
