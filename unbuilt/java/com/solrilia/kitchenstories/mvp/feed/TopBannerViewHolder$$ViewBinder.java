/*
 * Butter Knife binder for TopBannerViewHolder. bind finds the required pager view in the source,
 * casts it and stores it in mPager, and unbind sets mPager back to null.
 */
package com.solrilia.kitchenstories.mvp.feed;

import android.view.View;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class TopBannerViewHolder$$ViewBinder<T extends com.solrilia.kitchenstories.mvp.feed.TopBannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
  }

  @Override public void unbind(T target) {
    target.mPager = null;
  }
}
