/*
 * Binds TagsHolder's tag cloud field and clears it on unbind.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.base.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.feature.detail.ui.view.TagCloudLayout;

public class TagsHolder_ViewBinding implements Unbinder {
  private TagsHolder target;

  public TagsHolder_ViewBinding(TagsHolder target, View source) {
    this.target = target;

    // Also checks the type, so a tag_container that is not a TagCloudLayout fails here with the
    // field name instead of at a later cast.
    target.mTagContainer = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'mTagContainer'", TagCloudLayout.class);
  }

  @Override
  public void unbind() {
    TagsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind hit the exception above.
    this.target = null;

    target.mTagContainer = null;
  }
}
