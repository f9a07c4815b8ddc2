/*
 * Binds a cookbook list row's views by id to CookbookChooseListViewHolder fields, casting the
 * image to TripleImageView and the title and count to TextView, and nulls them again in unbind.
 * Each lookup uses findRequiredView, so a row layout missing any of the five ids makes bind throw
 * with a message naming the field.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.TripleImageView;

public class ChooseCookbookListAdapter$CookbookChooseListViewHolder$$ViewBinder<T extends ChooseCookbookListAdapter.CookbookChooseListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The image frame and the progress bar are kept as plain Views, so no cast is made for them.
    view = finder.findRequiredView(source, R.id.image_frame, "field 'mImageFrame'");
    target.mImageFrame = view;
    view = finder.findRequiredView(source, R.id.image, "field 'mCookbookImages'");
    target.mCookbookImages = finder.castView(view, R.id.image, "field 'mCookbookImages'");
    view = finder.findRequiredView(source, R.id.title, "field 'mCookbookTitle'");
    target.mCookbookTitle = finder.castView(view, R.id.title, "field 'mCookbookTitle'");
    view = finder.findRequiredView(source, R.id.count, "field 'mRecipeCount'");
    target.mRecipeCount = finder.castView(view, R.id.count, "field 'mRecipeCount'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = view;
  }

  @Override public void unbind(T target) {
    target.mImageFrame = null;
    target.mCookbookImages = null;
    target.mCookbookTitle = null;
    target.mRecipeCount = null;
    target.mProgressBar = null;
  }
}
