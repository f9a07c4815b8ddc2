/*
 * Wires a VideoHolder's preview image and title fields to their views by id, and sets both back to
 * null on unbind. Each lookup is required, so a layout missing either id makes bind fail with an
 * error naming the field.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class VideoHolder$$ViewBinder<T extends com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter.VideoHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.details_howto_video_image, "field 'mPreview'");
    target.mPreview = finder.castView(view, R.id.details_howto_video_image, "field 'mPreview'");
    view = finder.findRequiredView(source, R.id.details_howto_video_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.details_howto_video_title, "field 'mTitle'");
  }

  @Override public void unbind(T target) {
    target.mPreview = null;
    target.mTitle = null;
  }
}
