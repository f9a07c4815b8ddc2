/*
 * ViewHolder for one comment card. bind fills in the text, which is the translated text if present
 * and otherwise the original. It also sets the author, a relative date, a location flag, an
 * original-language label and a collapsible original text. Then it rebuilds the image grid in rows
 * of num_comment_images cells, padding the last row with empty Space views. Each image cell
 * carries its index as a tag, and one listener per holder sends the comment's image list and that
 * index to the presenter. The comment kept in mComment is what the report and image callbacks act
 * on.
 */
package com.solrilia.kitchenstories.mvp.comments.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.comment.Comment;
import com.solrilia.kitchenstories.mvp.comments.CommentListContract;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.common.util.FieldHelper;

import java.util.Date;
import java.util.Locale;

public class CommentListCommentViewHolder extends RecyclerView.ViewHolder {
	@BindView(R.id.comment_item_name)
	TextView mName;
	@BindView(R.id.comment_item_date)
	TextView mDate;
	@BindView(R.id.comment_item_text)
	TextView mText;
	@BindView(R.id.comment_item_original)
	TextView mOriginal;
	@BindView(R.id.comment_item_original_text)
	TextView mOriginalText;
	@BindView(R.id.comment_item_original_button)
	TextView mOriginalButton;
	@BindView(R.id.comment_item_locale)
	TextView mLocale;
	@BindView(R.id.comment_item_original_box)
	RelativeLayout mOriginalBox;
	@BindView(R.id.comment_images)
	LinearLayout mImages;

	@BindView(R.id.button_report)
	ImageView mButtonReport;

	/**
	 * Set on every bindTextData call, even to null, and read by the image listener and
	 * onReportComment.
	 */
	protected Comment mComment;
	protected final CommentListContract.PresenterMethods mPresenter;
	/**
	 * A format string with one %s, filled with the display name of the comment's original
	 * language.
	 */
	protected final String mOriginalLanguageString;
	protected View.OnClickListener mListener;

	public CommentListCommentViewHolder(LayoutInflater inflater, ViewGroup parent, CommentListContract.PresenterMethods presenter) {
		super(inflater.inflate(R.layout.list_item_comment, parent, false));

		this.mPresenter = presenter;

		ButterKnife.bind(this, itemView);
		// list_item_comment also holds the current comment rows' views beside this row's card (gone there): only the card shows
		itemView.findViewById(R.id.comment_item_current).setVisibility(View.GONE);
		itemView.findViewById(R.id.comment_item_card).setVisibility(View.VISIBLE);

		mOriginalLanguageString = parent.getContext().getString(R.string.original_language_code);

		// The listener must exist before bind, because bind attaches it to every image cell.
		generateListener();
	}

	protected void generateListener() {
		// The null check keeps a single listener per holder even if this method is called again.
		if (mListener == null) {
			mListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The index is checked against the current comment's image list, since a
					// reused holder may now show a different comment.
					int num = (Integer) v.getTag();
					if (mComment != null
						&& mComment.images != null
						&& num >= 0
						&& num < mComment.images.size()) {
						mPresenter.onImageClicked(mComment.images, num);
					}
				}
			};
		}
	}

	protected void bindTextData(Comment comment) {
		this.mComment = comment;

		if (comment != null) {
			final String text;
			// A non-empty comment.comment counts as a translation; otherwise the original text is
			// shown.
			final boolean hasTranslation = !FieldHelper.isEmpty(comment.comment);
			if (hasTranslation) {
				text = comment.comment;
			} else {
				text = comment.original_comment;
			}
			mText.setText(text);

			// The report button is hidden together with the text when there is nothing to show.
			if (FieldHelper.isEmpty(text)) {
				ViewHelper.makeGone(mButtonReport, mText);
			} else {
				ViewHelper.makeVisible(mButtonReport, mText);
			}
			// author and created are dereferenced without checks, so any non-null comment must
			// have both.
			mName.setText(comment.author.username);
			// A minimum resolution of 1000 ms lets the span be reported in seconds.
			mDate.setText(DateUtils.getRelativeTimeSpanString(comment.created.getTime(), new Date().getTime(), 1000L));

			// INVISIBLE keeps the flag's space in the layout, so the row does not shift when there
			// is no flag.
			if (comment.original_location != null && comment.original_location.length() == 2) {
				mLocale.setText(String.format("%s", com.solrilia.kitchenstories.model.Locale.getEmojiByLocale(comment.original_location.toUpperCase(java.util.Locale.ROOT))));
				mLocale.setVisibility(View.VISIBLE);
			} else {
				mLocale.setVisibility(View.INVISIBLE);
			}

			// A five-character code such as "pt_BR" is split into language "pt" and country "BR",
			// skipping the separator at index 2. getDisplayLanguage then names the language in the
			// device locale, e.g. "Portuguese". Any other non-null code is passed whole as the
			// language.
			if (comment.original_language_code != null && comment.original_language_code.length() == 5) {
				mOriginal.setText(String.format(mOriginalLanguageString,
												new java.util.Locale(comment.original_language_code.substring(0, 2),
																	 comment.original_language_code.substring(3, 5)).getDisplayLanguage()));
			} else if (comment.original_language_code != null) {
				mOriginal.setText(String.format(mOriginalLanguageString, new java.util.Locale(comment.original_language_code).getDisplayLanguage()));
			} else {
				mOriginal.setText(null);
			}

			// The original box appears only when a translation exists and differs from the
			// original.
			if (hasTranslation && !comment.comment.equals(comment.original_comment)) {
				mOriginalText.setText(comment.original_comment);
				mOriginalButton.setText(R.string.show_original);
				ViewHelper.makeVisible(mOriginalButton, mOriginalText, mOriginalBox);
			} else {
				ViewHelper.makeGone(mOriginalButton, mOriginalText, mOriginalBox);
			}
			// The original text always starts collapsed, and showOriginalComment toggles it open.
			mOriginalText.setVisibility(View.GONE);
		}
	}

	public void bind(Comment comment) {
		bindTextData(comment);

		// Holders are reused, so images from the previously bound comment must be removed first.
		this.mImages.removeAllViews();
		LinearLayout toAddHolder = null;
		final int numCommentImages = mImages.getResources().getInteger(R.integer.num_comment_images);
		LayoutInflater inflater = (LayoutInflater) mImages.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A null comment or image list gives zero images, leaving the grid empty.
		final int commentImageSize = (comment != null && comment.images != null ? comment.images.size() : 0);
		for (int i = 0; i < commentImageSize; ++i) {
			// A new row starts every numCommentImages images, e.g. with 3 per row and 7 images,
			// rows start at i = 0, 3 and 6.
			if ((i % numCommentImages) == 0) {
				toAddHolder = (LinearLayout) inflater.inflate(R.layout.list_item_comment_image_holder, mImages, false);
				mImages.addView(toAddHolder);
			}
			if (toAddHolder != null) {
				FrameLayout toAdd = (FrameLayout) inflater.inflate(R.layout.list_item_comment_image, toAddHolder, false);
				KSImageView imageView = (KSImageView) toAdd.getChildAt(0);
				imageView.loadUrl(comment.images.get(i).image);
				// The tag is the image's index, which mListener reads.
				toAdd.setTag(i);
				toAdd.setOnClickListener(mListener);
				toAddHolder.addView(toAdd);
			}
		}
		// pad the last row with empty cells
		if ((toAddHolder != null)
			&& ((commentImageSize % numCommentImages) != 0)) {
			// With 7 images and 3 per row, 7 % 3 = 1, so 2 spaces are added and the last row has 3
			// cells.
			for (int i = 0; i < numCommentImages - (commentImageSize % numCommentImages); ++i) {
				Space space = (Space) inflater.inflate(R.layout.list_item_comment_image_empty, toAddHolder, false);
				toAddHolder.addView(space);
			}
		}
	}

	@OnClick(R.id.comment_item_original_box)
	public void showOriginalComment() {
		// GONE means collapsed, so a click expands the text and switches the label; a second click
		// reverts both.
		if (mOriginalText.getVisibility() == View.GONE) {
			mOriginalText.setVisibility(View.VISIBLE);
			mOriginalButton.setText(R.string.hide_original);
		} else {
			mOriginalText.setVisibility(View.GONE);
			mOriginalButton.setText(R.string.show_original);
		}
	}

	@OnClick(R.id.button_report)
	public void onReportComment() {
		if (mComment != null) {
			// The presenter receives the comment's id, not the comment itself.
			mPresenter.reportComment(mComment.id);
		}
	}
}
