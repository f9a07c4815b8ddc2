/*
 * Binds a TimePickDialog's picker and label fields by id. It also routes clicks on the up, down
 * and start buttons to the dialog's single onClick, which tells them apart by view id.
 */
package com.solrilia.kitchenstories.ui.recipedetail;

import android.view.View;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class TimePickDialog$$ViewBinder<T extends com.solrilia.kitchenstories.ui.recipedetail.TimePickDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_time_pick, "field 'mPicker'");
    target.mPicker = finder.castView(view, R.id.dialog_time_pick, "field 'mPicker'");
    view = finder.findRequiredView(source, R.id.dialog_time_text, "field 'mText'");
    target.mText = finder.castView(view, R.id.dialog_time_text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.dialog_time_pick_up, "method 'onClick'");
    // Each listener is a DebouncingOnClickListener, which suppresses rapid repeated clicks so a
    // fast double tap does not fire a button twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_time_pick_down, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_time_pick_start, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Unbind clears only the two fields, and the click listeners stay on the button views.
    target.mPicker = null;
    target.mText = null;
  }
}
