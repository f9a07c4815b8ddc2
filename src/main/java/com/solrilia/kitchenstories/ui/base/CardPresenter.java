/*
 * Creates and fills the leanback image cards that each show one video. onCreateViewHolder loads
 * colours and a fallback image from resources, then builds a card whose setSelected override
 * restyles it through updateCardStyle. onBindViewHolder sets the title and loads the preview with
 * Glide, and onUnbindViewHolder drops the images. The colours live in static fields shared by
 * every instance, so updateCardStyle relies on onCreateViewHolder having run first.
 */
package com.solrilia.kitchenstories.ui.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.base.Video;
import com.bumptech.glide.Glide;

import timber.log.Timber;

public class CardPresenter extends Presenter
{
	/**
	 * Static and reloaded on each onCreateViewHolder call; they stay 0 until the first call.
	 */
	private static int sSelectedBackgroundColor;
	private static int sDefaultTextColor;
	private static int sColorWhite;

	private static final int CARD_WIDTH = 407;
	private static final int CARD_HEIGHT = 306;

	private Drawable mDefaultCardImage;

	@Override
	public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent)
	{
		Timber.d("onCreateViewHolder");
		sColorWhite = Color.WHITE;

		sSelectedBackgroundColor = parent.getResources().getColor(R.color.honey_melon);
		sDefaultTextColor = parent.getResources().getColor(R.color.grey_10);

		mDefaultCardImage = parent.getResources().getDrawable(R.drawable.loading_bg);

		ImageCardView cardView = new ImageCardView(parent.getContext())
		{
			@Override
			public void setSelected(boolean selected)
			{
				updateCardStyle(this, selected);
				super.setSelected(selected);
			}
		};

		cardView.setFocusable(true);
		cardView.setFocusableInTouchMode(true);
		updateCardStyle(cardView, false);
		return new Presenter.ViewHolder(cardView);
	}

	private static void updateCardStyle(ImageCardView cardView, boolean selected)
	{
		// Selected cards get the brand background with white title text; unselected ones get a
		// white background with the default text colour, on both the card and its info field.
		final int backgroundColor = selected ? sSelectedBackgroundColor : sColorWhite;

		cardView.setBackgroundColor(backgroundColor);
		cardView.findViewById(R.id.info_field).setBackgroundColor(backgroundColor);

		TextView mainTextView = (TextView) cardView.findViewById(R.id.title_text);
		mainTextView.setTextColor(selected ? sColorWhite : sDefaultTextColor);
		mainTextView.setTextSize(20);
		mainTextView.setLines(2);
	}

	@Override
	public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item)
	{
		Video video = (Video) item;
		ImageCardView cardView = (ImageCardView) viewHolder.view;
		Timber.d("onBindViewHolder");
		// Cleared first so that a reused card shows no old title when the video has no preview
		// image.
		cardView.setTitleText(null);
		if(video.preview_image != null)
		{
			cardView.setTitleText(video.video_title);
			cardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
			// The preview is centre-cropped into the main image view; if the load fails, the
			// loading drawable is shown instead.
			Glide.with(viewHolder.view.getContext())
					.load(video.preview_image.url)
					.centerCrop()
					.error(mDefaultCardImage)
					.into(cardView.getMainImageView());
		}
	}

	@Override
	public void onUnbindViewHolder(Presenter.ViewHolder viewHolder)
	{
		Timber.d("onUnbindViewHolder");
		ImageCardView cardView = (ImageCardView) viewHolder.view;
		// Remove references to images so that the garbage collector can free up memory
		cardView.setBadgeImage(null);
		cardView.setMainImage(null);
	}
}
