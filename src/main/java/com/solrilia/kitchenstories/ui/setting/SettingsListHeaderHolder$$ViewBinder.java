/*
 * Finds the header title TextView in a header row and stores it in the holder's title field;
 * unbind sets it back to null.
 */
package com.solrilia.kitchenstories.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class SettingsListHeaderHolder$$ViewBinder<T extends SettingsListHeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with an error naming 'title' if the row layout has no such view.
    view = (View) finder.findRequiredView(source, R.id.settings_item_header_text, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.settings_item_header_text, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}
