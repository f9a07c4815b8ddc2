/*
 * Looks up the holder's title and radio views by id and assigns them. unbind clears both fields
 * and may run only once; a second call throws IllegalStateException.
 */
package com.solrilia.kitchenstories.mvp.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class SettingsListViewHolder_ViewBinding implements Unbinder {
  private SettingsListViewHolder target;

  @UiThread
  public SettingsListViewHolder_ViewBinding(SettingsListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent or the view has another
    // type, and names the field in its message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.settings_item_title, "field 'mTitle'", TextView.class);
    target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.settings_item_radio, "field 'mRadioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRadioButton = null;
  }
}
