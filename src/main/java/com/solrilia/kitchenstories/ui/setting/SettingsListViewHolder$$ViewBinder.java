/*
 * Finds the title text and the radio button in a settings row and stores them in the holder's
 * fields; unbind clears both. Each lookup fails with an error naming its field if the row layout
 * lacks that view.
 */
package com.solrilia.kitchenstories.ui.setting;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class SettingsListViewHolder$$ViewBinder<T extends SettingsListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.settings_item_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.settings_item_title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.settings_item_radio, "field 'checkbox'");
    target.checkbox = (RadioButton) finder.castView(view, R.id.settings_item_radio, "field 'checkbox'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.checkbox = null;
  }
}
