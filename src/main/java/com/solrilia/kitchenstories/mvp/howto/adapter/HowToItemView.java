/*
 * Shows one how-to video as a list card. The constructor inflates the item layout into this frame
 * and binds its child views. bind fills the title, the duration-and-views line and the preview
 * image from a Video and keeps that video. A click on the card converts the kept video to the
 * other Video model type and hands it to the presenter, while updateSize is called separately to
 * size the image and the card width.
 */
package com.solrilia.kitchenstories.mvp.howto.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.UltronModels;
import com.solrilia.kitchenstories.model.ultron.base.Video;
import com.solrilia.kitchenstories.mvp.howto.HowToBasePresenterMethods;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.util.NumberHelper;

public class HowToItemView extends FrameLayout
{

	private final HowToBasePresenterMethods mPresenter;
	/**
	 * Last non-null video passed to bind and read by onClick, so a click before any such bind
	 * passes null to the conversion.
	 */
	private Video mVideo;

	@BindView (R.id.container)
	View mContainer;
	@BindView (R.id.howto_image_view)
	KSImageView mImage;
	@BindView (R.id.howto_image_container)
	View mImageContainer;
	@BindView (R.id.howto_title)
	TextView mTitle;
	@BindView (R.id.howto_video_information)
	TextView mVideoInformation;

	public HowToItemView(final LayoutInflater layoutInflater, HowToBasePresenterMethods presenter)
	{
		super(layoutInflater.getContext());
		mPresenter = presenter;
		// Attaching to this frame makes the inflated layout its child, which must happen before
		// ButterKnife.bind can find the ids.
		layoutInflater.inflate(R.layout.list_item_howto_video, this, true);
		ButterKnife.bind(this);
	}

	public void bind(Video video)
	{
		if(video != null)
		{
			mVideo = video;

			mTitle.setText(video.video_title);
			// Duration is multiplied by 1000 before formatting, e.g. 90 becomes 90000.
			String time = NumberHelper.formatTime(video.duration * 1000);
			String viewCount = NumberHelper.getCountDisplayNumber(video.view_count);

			mVideoInformation.setText(String.format("%s %s \u2027 %s %s", time, getResources().getString(R.string.minutes_abbreviation), viewCount, getResources().getString(R.string.video_views)));
			mImage.loadUrl(video.preview_image, false);
		}
	}

	public void updateSize(int imageWidth, float imageAspectRatio)
	{
		int width = imageWidth;
		// The aspect ratio is height over width here: width 300 and ratio 0.75 give 225, and the
		// cast below drops any fraction.
		float imageHeight = imageWidth * imageAspectRatio;

		mImageContainer.getLayoutParams().width = width;
		mImageContainer.getLayoutParams().height = (int) imageHeight;
		mContainer.getLayoutParams().width = width;
	}

	@OnClick
	public void onClick()
	{
		mPresenter.startVideo(UltronModels.toUltronModel(mVideo, com.solrilia.kitchenstories.ultron.model.video.Video.class));
	}
}
