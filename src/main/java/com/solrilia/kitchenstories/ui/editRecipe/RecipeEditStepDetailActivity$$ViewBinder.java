/*
 * ButterKnife binder that, when the activity's layout is set, finds four views by id, casts them
 * into the activity's fields and wires a tap on the step image to takePicture. unbind clears those
 * four fields, but it does not remove the click listener.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class RecipeEditStepDetailActivity$$ViewBinder<T extends RecipeEditStepDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout, so
    // each of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.edit_recipe_step_text_edit, "field 'mEditStepText'");
    target.mEditStepText = finder.castView(view, R.id.edit_recipe_step_text_edit, "field 'mEditStepText'");
    view = finder.findRequiredView(source, R.id.camera, "field 'mCamera'");
    // mCamera is declared as a plain View, so no cast is needed.
    target.mCamera = view;
    view = finder.findRequiredView(source, R.id.upload_title, "field 'mUploadTitle'");
    target.mUploadTitle = finder.castView(view, R.id.upload_title, "field 'mUploadTitle'");
    view = finder.findRequiredView(source, R.id.images_list_item_image, "field 'mCameraImage'");
    target.mCameraImage = finder.castView(view, R.id.images_list_item_image, "field 'mCameraImage'");
    // DebouncingOnClickListener drops rapid repeated taps, so one quick double tap does not open
    // the image picker twice.
    view = finder.findRequiredView(source, R.id.step_datail_image, "method 'takePicture'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.takePicture();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mEditStepText = null;
    target.mCamera = null;
    target.mUploadTitle = null;
    target.mCameraImage = null;
  }
}
