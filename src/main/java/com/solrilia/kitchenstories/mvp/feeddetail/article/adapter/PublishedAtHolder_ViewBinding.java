/*
 * Binds PublishedAtHolder.mTextView to the required text_view child of the given view, which fails
 * at construction if that child is missing or not a TextView; unbind nulls the field and throws
 * IllegalStateException if called twice.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class PublishedAtHolder_ViewBinding implements Unbinder {
  private PublishedAtHolder target;

  public PublishedAtHolder_ViewBinding(PublishedAtHolder target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishedAtHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
