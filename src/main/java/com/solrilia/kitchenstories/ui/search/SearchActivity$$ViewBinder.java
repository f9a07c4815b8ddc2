/*
 * Finds the tab strip, the pager and the content container by id in the given source and stores
 * them in SearchActivity's bound fields. unbind clears those same three fields. findRequiredView
 * fails if an id is missing, and the quoted field name in each call labels that failure.
 */
package com.solrilia.kitchenstories.ui.search;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class SearchActivity$$ViewBinder<T extends com.solrilia.kitchenstories.ui.search.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    // castView converts the found view to the field's declared type, here TabLayout.
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
  }

  /**
   * Nulling the fields drops the activity's references to these views.
   */
  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mPager = null;
    target.mContainer = null;
  }
}
