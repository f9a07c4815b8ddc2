/*
 * Looks up the settings RecyclerView in the fragment's layout and stores it in the fragment's
 * field; unbind clears that field again.
 */
package com.solrilia.kitchenstories.ui.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class SettingsListFragment$$ViewBinder<T extends SettingsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the layout lacks this ID, rather
    // than leaving the field null.
    view = (View) finder.findRequiredView(source, R.id.fragment_settings_recyclerview, "field 'mSettings'");
    target.mSettings = (RecyclerView) finder.castView(view, R.id.fragment_settings_recyclerview, "field 'mSettings'");
  }

  @Override public void unbind(T target) {
    target.mSettings = null;
  }
}
