/*
 * Assigns the tag cloud container found in the row to TagsHolder and clears it on unbind, which
 * throws if called a second time.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.feature.detail.ui.view.TagCloudLayout;

public class TagsHolder_ViewBinding<T extends TagsHolder> implements Unbinder {
  protected T target;

  public TagsHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTagContainer = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'mTagContainer'", TagCloudLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTagContainer = null;

    this.target = null;
  }
}
