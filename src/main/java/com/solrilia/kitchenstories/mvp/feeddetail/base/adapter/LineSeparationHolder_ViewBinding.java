/*
 * Binds the separator's text view to LineSeparationHolder.mText and clears it on unbind. There are
 * no click listeners, so no other view is kept.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.base.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class LineSeparationHolder_ViewBinding implements Unbinder {
  private LineSeparationHolder target;

  @UiThread
  public LineSeparationHolder_ViewBinding(LineSeparationHolder target, View source) {
    this.target = target;

    // Throws if the layout has no text_view of type TextView.
    target.mText = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineSeparationHolder target = this.target;
    // A second unbind throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}
