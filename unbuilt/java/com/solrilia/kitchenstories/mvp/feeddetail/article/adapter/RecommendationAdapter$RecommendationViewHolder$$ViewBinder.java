/*
 * Looks up the four views of a recommendation row in the given source by resource id, casts each
 * to the type of the matching RecommendationViewHolder field and stores it; unbind clears those
 * four fields to null. findRequiredView throws when an id is not found.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class RecommendationAdapter$RecommendationViewHolder$$ViewBinder<T extends RecommendationAdapter.RecommendationViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.sub_title, "field 'mSubTitle'");
    target.mSubTitle = finder.castView(view, R.id.sub_title, "field 'mSubTitle'");
    view = finder.findRequiredView(source, R.id.author_image, "field 'mAuthorImage'");
    target.mAuthorImage = finder.castView(view, R.id.author_image, "field 'mAuthorImage'");
    // The user_name view is stored in the field spelled mAutherName, matching the holder's
    // declaration.
    view = finder.findRequiredView(source, R.id.user_name, "field 'mAutherName'");
    target.mAutherName = finder.castView(view, R.id.user_name, "field 'mAutherName'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mSubTitle = null;
    target.mAuthorImage = null;
    target.mAutherName = null;
  }
}
