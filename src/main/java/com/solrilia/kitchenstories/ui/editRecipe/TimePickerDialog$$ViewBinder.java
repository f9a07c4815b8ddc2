/*
 * Connects a TimePickerDialog to its inflated layout. bind looks up the minute picker, the hour
 * picker and the title by id, stores them in the dialog's fields, and routes clicks on the done
 * button to the dialog's onClick. findRequiredView fails when an id is absent, so the layout must
 * contain all four views. unbind clears the three fields.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class TimePickerDialog$$ViewBinder<T extends TimePickerDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_minute_pick, "field 'mMinutes'");
    target.mMinutes = finder.castView(view, R.id.dialog_minute_pick, "field 'mMinutes'");
    view = finder.findRequiredView(source, R.id.dialog_hour_pick, "field 'mHours'");
    target.mHours = finder.castView(view, R.id.dialog_hour_pick, "field 'mHours'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.btn_done, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mMinutes = null;
    target.mHours = null;
    target.mTitle = null;
  }
}
