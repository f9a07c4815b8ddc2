/*
 * Butter Knife binder for the share screen: it finds the toolbar and the recipe image for the
 * activity's fields and wires the share button to onShareClick.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class RecipeShareActivity$$ViewBinder<T extends RecipeShareActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_layout, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.image, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.image, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.share, "method 'onShareClick'");
    // DebouncingOnClickListener drops a click that follows right after another, so a quick double
    // tap does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onShareClick(p0);
      }
    });
  }

  /**
   * Only the two fields are cleared; the share button keeps its listener.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mImageView = null;
  }
}
