/*
 * Shows the commented feed item as the header row of the comment detail list, and opens its detail
 * page when the row is tapped. The constructor inflates the row, binds the views, and takes the
 * feed item from the presenter once. For a Recipe, it also builds the duration and difficulty
 * texts in the constructor. bind writes the image, title and, for recipes only, a subtitle into
 * the views.
 */
package com.solrilia.kitchenstories.mvp.comments.commentdetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.util.RecipeHelper;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;

import java.util.Locale;

public class CommentDetailFeedItemHolder extends RecyclerView.ViewHolder
{
	private final CommentDetailContract.PresenterMethods mPresenter;
	@BindView(R.id.holder_comment_detail_feed_item_title)
	TextView mTitle;
	@BindView(R.id.holder_comment_detail_feed_item_subtitle)
	TextView mSubtitle;
	@BindView(R.id.holder_comment_detail_feed_item_image)
	KSImageView mImage;
	private final String mDurationString;
	private final String mDifficultyString;

	/**
	 * The feed item is read from the presenter only in the constructor, so this holder does not
	 * see a later change to the presenter's feed item.
	 */
	private BaseFeedItem mFeedItem;

	public CommentDetailFeedItemHolder(final LayoutInflater inflater, final ViewGroup parent, final CommentDetailContract.PresenterMethods presenter)
	{
		super(inflater.inflate(R.layout.holder_comment_detail_feed_item, parent, false));
		mPresenter = presenter;
		mFeedItem = mPresenter.getFeedItem();
		ButterKnife.bind(this, itemView);
		// Tapping anywhere on the row asks the presenter to open the feed item's detail page.
		itemView.setOnClickListener((v) -> mPresenter.openFeedDetail());
		final Context context = itemView.getContext();
		if (mFeedItem instanceof Recipe)
		{
			final Recipe recipe = (Recipe) mFeedItem;
			mDifficultyString = RecipeHelper.getDifficultyWithEmoji(context, recipe.getDifficulty());
			mDurationString = RecipeHelper.getDuration(itemView.getContext(), (Recipe) mFeedItem);
		} else
		{
			// Non-recipe items get empty strings, and bind hides the subtitle for them, so these
			// strings are never shown.
			mDifficultyString = "";
			mDurationString = "";
		}
	}

	public void bind()
	{
		// With a null feed item, the views keep their inflated content and no image is loaded.
		if (mFeedItem != null)
		{
			mImage.loadUrl(mFeedItem.getImage());
			mTitle.setText(mFeedItem.getTitle());
			if (mFeedItem instanceof Recipe)
			{
				ViewHelper.makeVisible(mSubtitle);
				// The subtitle reads as the duration, then " - ", then the difficulty text, for
				// example "30 min - Easy" plus the difficulty emoji. Locale.getDefault() is used
				// for the formatting.
				mSubtitle.setText(String.format(Locale.getDefault(), "%s - %s", mDurationString, mDifficultyString));
			} else
			{
				ViewHelper.makeGone(mSubtitle);
			}
		}
	}
}
