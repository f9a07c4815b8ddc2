/*
 * Looks up the title and serving text views in a header row and stores them on the
 * HeaderViewHolder, clearing them again on unbind.
 */
package com.solrilia.kitchenstories.ui.shopping;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class ShoppingDetailsAdapter$HeaderViewHolder$$ViewBinder<T extends ShoppingDetailsAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup throws if the view is missing, and castView throws if it is not a TextView.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.serving, "field 'mServing'");
    target.mServing = (TextView) finder.castView(view, R.id.serving, "field 'mServing'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mServing = null;
  }
}
