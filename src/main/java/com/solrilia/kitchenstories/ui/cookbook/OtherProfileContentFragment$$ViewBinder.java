/*
 * Stores the fragment's content RecyclerView on the fragment when its view is bound, and clears
 * that field on unbind; the list id is required, so binding fails if the layout lacks it.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class OtherProfileContentFragment$$ViewBinder<T extends com.solrilia.kitchenstories.ui.cookbook.OtherProfileContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_other_profile_content_list, "field 'mContentList'");
    target.mContentList = finder.<RecyclerView>castView(view, R.id.fragment_other_profile_content_list, "field 'mContentList'");
  }

  @Override public void unbind(T target) {
    target.mContentList = null;
  }
}
