/*
 * Binds the detail screen's list, background image and blurred background into
 * SocialRecipeDetailFragment's fields by id, and fails if any view is missing or has the wrong
 * type. unbind sets those three fields back to null. The fields are assigned directly, so they
 * must stay non-private in the fragment.
 */
package com.solrilia.kitchenstories.ui.social.recipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class SocialRecipeDetailFragment$$ViewBinder<T extends SocialRecipeDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.container, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.background, "field 'mBackgroundImage'");
    target.mBackgroundImage = finder.castView(view, R.id.background, "field 'mBackgroundImage'");
    view = finder.findRequiredView(source, R.id.background_blur, "field 'mBackgroundBlur'");
    target.mBackgroundBlur = finder.castView(view, R.id.background_blur, "field 'mBackgroundBlur'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mBackgroundImage = null;
    target.mBackgroundBlur = null;
  }
}
