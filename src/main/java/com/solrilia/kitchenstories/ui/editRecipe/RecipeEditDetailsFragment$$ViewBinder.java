/*
 * Binds the recipe-details fragment's views to its fields and wires the done button's click and
 * touch handlers, then clears the fields on unbind. bind looks up each required view by id in the
 * source, casts it to the field's type and stores it on the target. The done button gets a
 * debounced click listener that calls onNextClicked and a touch listener that forwards to
 * onNextTouched. unbind nulls every field that bind set, so the target holds no views after
 * teardown.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.Stepper;

public class RecipeEditDetailsFragment$$ViewBinder<T extends RecipeEditDetailsFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookup fails with this description if the layout has no view with this id, so a renamed id
    // surfaces here at bind time.
    view = finder.findRequiredView(source, R.id.btn_done, "field 'mDone', method 'onNextClicked', and method 'onNextTouched'");
    target.mDone = (TextView) finder.castView(view, R.id.btn_done, "field 'mDone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View p0, MotionEvent p1) {
        // onNextTouched returns false, so the touch is not consumed and the click listener still
        // fires, after the release position has been recorded.
        return target.onNextTouched(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.serving, "field 'mServing'");
    target.mServing = (Stepper) finder.castView(view, R.id.serving, "field 'mServing'");
    view = finder.findRequiredView(source, R.id.cooking, "field 'mCooking'");
    target.mCooking = (Stepper) finder.castView(view, R.id.cooking, "field 'mCooking'");
    view = finder.findRequiredView(source, R.id.baking, "field 'mBaking'");
    target.mBaking = (Stepper) finder.castView(view, R.id.baking, "field 'mBaking'");
    view = finder.findRequiredView(source, R.id.resting, "field 'mResting'");
    target.mResting = (Stepper) finder.castView(view, R.id.resting, "field 'mResting'");
    view = finder.findRequiredView(source, R.id.difficulty, "field 'mDifficulty'");
    target.mDifficulty = (Stepper) finder.castView(view, R.id.difficulty, "field 'mDifficulty'");
    // The container is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = view;
  }

  @Override public void unbind(T target) {
    target.mDone = null;
    target.mServing = null;
    target.mCooking = null;
    target.mBaking = null;
    target.mResting = null;
    target.mDifficulty = null;
    target.mContainer = null;
  }
}
