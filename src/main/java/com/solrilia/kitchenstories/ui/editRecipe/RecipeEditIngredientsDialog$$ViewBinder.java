/*
 * Connects the ingredient amount dialog to its inflated layout. bind looks up the three
 * NumberPicker views by id and stores them in the dialog's package-visible fields, then wires the
 * three preset buttons and the done button to the dialog's click methods. findRequiredView fails
 * when an id is missing from the layout, and castView fails when the view has the wrong type; the
 * quoted string only names the field or method in that failure message. unbind clears the picker
 * fields but leaves the click listeners on the views.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.NumberPicker;

public class RecipeEditIngredientsDialog$$ViewBinder<T extends RecipeEditIngredientsDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ingredient_edit_amount_pick, "field 'mWholeNumberPicker'");
    target.mWholeNumberPicker = finder.castView(view, R.id.ingredient_edit_amount_pick, "field 'mWholeNumberPicker'");
    view = finder.findRequiredView(source, R.id.ingredient_edit_fraction_pick, "field 'mFractionPicker'");
    target.mFractionPicker = finder.castView(view, R.id.ingredient_edit_fraction_pick, "field 'mFractionPicker'");
    view = finder.findRequiredView(source, R.id.ingredient_edit_unit_pick, "field 'mUnitPicker'");
    target.mUnitPicker = finder.castView(view, R.id.ingredient_edit_unit_pick, "field 'mUnitPicker'");
    // Each preset button calls a dialog method that jumps the whole-number picker to a fixed
    // entry; the done button submits the selection.
    view = finder.findRequiredView(source, R.id.btn_one, "method 'onTwoFiftyClick'");
    // DebouncingOnClickListener makes a quick double tap trigger the dialog method only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTwoFiftyClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_two, "method 'onFivehundredClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFivehundredClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_three, "method 'onSevenFiftyClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSevenFiftyClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_done, "method 'onSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSubmit();
        }
      });
  }

  /**
   * Reached through ButterKnife.unbind in the dialog's onDestroyView, so the fragment does not
   * keep references to the destroyed pickers.
   */
  @Override public void unbind(T target) {
    target.mWholeNumberPicker = null;
    target.mFractionPicker = null;
    target.mUnitPicker = null;
  }
}
