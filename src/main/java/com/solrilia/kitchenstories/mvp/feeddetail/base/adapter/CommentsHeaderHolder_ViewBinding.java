/*
 * Connects CommentsHeaderHolder to its inflated views: it looks up the counts text and the open
 * button, and routes clicks on both the button and the container to showCommentsSection. It keeps
 * the two clicked views in fields so unbind can detach their listeners and release every
 * reference.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.base.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class CommentsHeaderHolder_ViewBinding implements Unbinder {
  private CommentsHeaderHolder target;

  private View mButtonView;

  private View containerView;

  @UiThread
  public CommentsHeaderHolder_ViewBinding(final CommentsHeaderHolder target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or if the view has the wrong
    // type.
    target.mCounts = Utils.findRequiredViewAsType(source, R.id.comments_header_counts, "field 'mCounts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comments_header_open_button, "field 'mButton' and method 'showCommentsSection'");
    target.mButton = Utils.castView(view, R.id.comments_header_open_button, "field 'mButton'", Button.class);
    mButtonView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCommentsSection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container, "method 'showCommentsSection'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCommentsSection(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsHeaderHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCounts = null;
    target.mButton = null;

    mButtonView.setOnClickListener(null);
    mButtonView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
