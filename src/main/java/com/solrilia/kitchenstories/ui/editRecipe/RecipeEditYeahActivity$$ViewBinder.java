/*
 * Butter Knife binder that finds the three views of the yeah screen and stores them in the
 * activity's fields, then clears those fields again on unbind.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class RecipeEditYeahActivity$$ViewBinder<T extends RecipeEditYeahActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field in that
    // error. mRootLayout is a plain View, so unlike the other two it needs no castView.
    view = finder.findRequiredView(source, R.id.yeah_layout, "field 'mRootLayout'");
    target.mRootLayout = view;
    view = finder.findRequiredView(source, R.id.yeah_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.yeah_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.yeah_saving_info, "field 'mSavingInfo'");
    target.mSavingInfo = finder.castView(view, R.id.yeah_saving_info, "field 'mSavingInfo'");
  }

  @Override public void unbind(T target) {
    target.mRootLayout = null;
    target.mImage = null;
    target.mSavingInfo = null;
  }
}
