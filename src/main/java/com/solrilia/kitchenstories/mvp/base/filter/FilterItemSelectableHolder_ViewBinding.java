/*
 * Binds the icon and title views of a FilterItemSelectableHolder from its row view and clears them
 * again on unbind. The icon lookup is optional and may leave the field null, while the title
 * lookup is required. unbind drops the target reference first, so a second call throws
 * IllegalStateException.
 */
package com.solrilia.kitchenstories.mvp.base.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class FilterItemSelectableHolder_ViewBinding implements Unbinder {
  private FilterItemSelectableHolder target;

  public FilterItemSelectableHolder_ViewBinding(FilterItemSelectableHolder target, View source) {
    this.target = target;

    target.mIcon = Utils.findOptionalViewAsType(source, R.id.filter_selectable_item_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.filter_selectable_item_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterItemSelectableHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
  }
}
