/*
 * Builds one page per comment image for the ViewPager, asking the presenter for the page count and
 * for each page's image, username, locale and date, so it holds no data of its own. Pages are
 * inflated fresh in instantiateItem and removed in destroyItem; the inflated page view itself is
 * the key object, which is why isViewFromObject compares by identity.
 */
package com.solrilia.kitchenstories.mvp.comments.gallerydetail;

import android.support.v4.view.PagerAdapter;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

import java.util.Date;
import java.util.Locale;

public class CommentGalleryDetailPagerAdapter
  extends PagerAdapter
{
  private final CommentGalleryDetailContract.PresenterMethods mPresenter;

  public CommentGalleryDetailPagerAdapter(CommentGalleryDetailContract.PresenterMethods presenter) {
    mPresenter = presenter;
  }

  public void destroyItem(ViewGroup collection, int position, Object view) {
    collection.removeView((View) view);
  }

  public Object instantiateItem(ViewGroup collection, int position) {
    LayoutInflater inflater = LayoutInflater.from(collection.getContext());
    // Inflated without attaching so that the explicit addView below and removeView in destroyItem
    // handle the same view exactly once.
    ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.activity_comment_single_image, collection, false);
    layout.setTag(position);
    setViewData(layout, position);
    collection.addView(layout);
    return layout;
  }

  public int getCount() {
    return mPresenter.getItemCount();
  }

  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  /**
   * Each view lookup is null-checked, so a page layout missing one of these views still shows the
   * rest.
   */
  private void setViewData(View view, int position) {
    KSImageView imageView = ButterKnife.findById(view, R.id.full_image);
    if (imageView != null) {
      imageView.load(mPresenter.getCommentImageUiModel(position));
    }
    TextView text = ButterKnife.findById(view, R.id.user_name);
    if (text != null) {
      String locale = mPresenter.getCommentLocale(position);
      String username = mPresenter.getCommentUsername(position);
      // Only a two-letter locale gets an emoji; it is uppercased with Locale.ROOT so "de" becomes
      // "DE" whatever the device language. For example username "cook" with locale "de" shows
      // "cook", three spaces, then the emoji, while "" or null shows just "cook".
      if (locale == null || locale.length() != 2) {
        text.setText(String.format("%s", username));
      } else {
        text.setText(String.format("%s   %s", username, com.solrilia.kitchenstories.base.model.Locale.getEmojiByLocale(locale.toUpperCase(Locale.ROOT))));
      }
    }
    TextView dateItem = ButterKnife.findById(view, R.id.created);
    if (dateItem != null) {
      Date date = mPresenter.getCommentDate(position);
      if (date != null) {
        // Shown relative to now, such as "3 hours ago"; a missing date clears the text instead of
        // leaving an old value.
        dateItem.setText(DateUtils.getRelativeTimeSpanString(date.getTime()).toString());
      } else {
        dateItem.setText("");
      }
    }
  }
}
