/*
 * Fills the icon, title and check views of a CheckableItemHolder from its row view and nulls them
 * on unbind. All three lookups are required, unlike the optional icon in the selectable holder's
 * binding. unbind can run once; a second call finds the target already cleared and throws
 * IllegalStateException.
 */
package com.solrilia.kitchenstories.mvp.base.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class FilterListHolder$CheckableItemHolder_ViewBinding implements Unbinder {
  private FilterListHolder.CheckableItemHolder target;

  public FilterListHolder$CheckableItemHolder_ViewBinding(FilterListHolder.CheckableItemHolder target,
      View source) {
    this.target = target;

    // A required lookup fails when its id is missing, so every checkable row layout must contain
    // all three views.
    target.icon = Utils.findRequiredViewAsType(source, R.id.filter_checkable_item_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.filter_checkable_item_title, "field 'title'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.filter_checkable_item_check, "field 'check'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterListHolder.CheckableItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.check = null;
  }
}
