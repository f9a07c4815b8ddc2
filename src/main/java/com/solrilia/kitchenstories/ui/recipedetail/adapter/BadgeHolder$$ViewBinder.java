/*
 * Wires BadgeHolder's six views from the badge layout. Each view is looked up as required, so any
 * missing id makes bind fail at once. All but watchNow are cast to their field types, while
 * watchNow is stored as a plain View. unbind nulls every field, so the holder keeps no references
 * to the views.
 */
package com.solrilia.kitchenstories.ui.recipedetail.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

// Generated code from Butter Knife. Do not modify!
public class BadgeHolder$$ViewBinder<T extends BadgeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.details_badge_title, "field 'title'");
    target.title = finder.castView(view, R.id.details_badge_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.details_badge_image, "field 'badge'");
    target.badge = finder.castView(view, R.id.details_badge_image, "field 'badge'");
    view = finder.findRequiredView(source, R.id.details_badge_watch_now, "field 'watchNow'");
    target.watchNow = view;
    view = finder.findRequiredView(source, R.id.details_badge_progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.details_badge_progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.details_badge_rcp, "field 'rcpImage'");
    target.rcpImage = finder.castView(view, R.id.details_badge_rcp, "field 'rcpImage'");
    view = finder.findRequiredView(source, R.id.details_badge_empty_rcp, "field 'emptyRcpImage'");
    target.emptyRcpImage = finder.castView(view, R.id.details_badge_empty_rcp, "field 'emptyRcpImage'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.badge = null;
    target.watchNow = null;
    target.progressBar = null;
    target.rcpImage = null;
    target.emptyRcpImage = null;
  }
}
