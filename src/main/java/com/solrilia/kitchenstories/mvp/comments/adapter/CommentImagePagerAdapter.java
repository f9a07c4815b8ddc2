/*
 * ViewPager adapter that shows full-size comment images, one page per presenter item.
 * instantiateItem inflates each page on demand and fills in the image, the username with an
 * optional location flag emoji, a relative date and a report button. One shared click listener
 * reads the page position from the report button's tag and passes it to presenter.reportComment.
 * destroyItem detaches that listener before removing the page. The inflated layout is returned as
 * the page object, so isViewFromObject compares by identity.
 */
package com.solrilia.kitchenstories.mvp.comments.adapter;

import android.support.v4.view.PagerAdapter;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.comments.CommentImageContract;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

import java.util.Date;
import java.util.Locale;

public class CommentImagePagerAdapter extends PagerAdapter {
	final CommentImageContract.PresenterMethods mPresenter;
	/**
	 * One listener instance is shared by the report buttons of all pages, and it tells them apart
	 * only by their Integer tag.
	 */
	View.OnClickListener mClickListener;

	public CommentImagePagerAdapter(CommentImageContract.PresenterMethods presenter) {
		super();
		mPresenter = presenter;

		this.mClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Object pos = v.getTag();
				// The tag check skips clicks on views with no tag or a tag that is not an Integer.
				if (mPresenter != null && pos != null && pos instanceof Integer) {
					mPresenter.reportComment((Integer) pos);
				}
			}
		};
	}

	@Override
	public void destroyItem(ViewGroup collection, int position, Object view) {
		// Clearing the listener stops the removed page from holding a reference to the adapter's
		// listener.
		View report = ((View) view).findViewById(R.id.button_report);
		if (null != report) {
			report.setOnClickListener(null);
		}
		collection.removeView((View) view);
	}

	@Override
	public Object instantiateItem(ViewGroup collection, int position) {
		final ViewGroup layout = (ViewGroup) LayoutInflater.from(collection.getContext()).inflate(R.layout.activity_comment_single_image, collection, false);
		layout.setTag(position);

		final KSImageView image = ButterKnife.findById(layout, R.id.full_image);
		if (image != null) {
			image.loadUrl(mPresenter.getCommentImageUrl(position));
		}

		TextView textView = ButterKnife.findById(layout, R.id.user_name);

		if (textView != null) {
			final String locale = mPresenter.getCommentLocale(position);
			final String username = mPresenter.getCommentUsername(position);

			// Only two-letter location codes get a flag. They are upper-cased with Locale.ROOT so
			// the result does not depend on the device locale, e.g. "de" becomes "DE". Three
			// spaces separate the name from the flag.
			if (locale != null && locale.length() == 2) {
				textView.setText(String.format("%s   %s", username, com.solrilia.kitchenstories.model.Locale.getEmojiByLocale(locale.toUpperCase(java.util.Locale.ROOT))));
			} else {
				textView.setText(String.format("%s", username));
			}
		}

		TextView dateItem = ButterKnife.findById(layout, R.id.created);

		if (dateItem != null) {
			final Date date = mPresenter.getCommentDate(position);
			if (date != null) {
				// Shows a time relative to now, such as "5 minutes ago". A missing date clears the
				// field instead of leaving stale text.
				dateItem.setText(DateUtils.getRelativeTimeSpanString(date.getTime()).toString());
			} else {
				dateItem.setText("");
			}
		}

		ImageView button = ButterKnife.findById(layout, R.id.button_report);

		if (button != null) {
			// The position stored here is what mClickListener reads back to report the right
			// comment.
			button.setTag(position);
			button.setOnClickListener(mClickListener);
		}

		collection.addView(layout);
		return layout;
	}

	@Override
	public int getCount() {
		// The page count comes directly from the presenter.
		return mPresenter.getItemCount();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the inflated layout itself as the page key.
		return view == object;
	}

}
