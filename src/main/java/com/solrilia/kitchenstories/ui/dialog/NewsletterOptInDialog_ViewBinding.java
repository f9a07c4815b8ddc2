/*
 * Hooks three views of a NewsletterOptInDialog layout to its click handlers. The agree view calls
 * onClickOptIn, while both the disagree and cancel views call onClickOptOut. Each view is found by
 * id, given a DebouncingOnClickListener and kept in a field so unbind can detach the listener; no
 * fields of the dialog itself are set. unbind throws IllegalStateException if it runs a second
 * time.
 */
package com.solrilia.kitchenstories.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public final class NewsletterOptInDialog_ViewBinding implements Unbinder {
  private NewsletterOptInDialog target;

  private View view2131362356;

  private View view2131362359;

  private View view2131362357;

  public NewsletterOptInDialog_ViewBinding(final NewsletterOptInDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.newsletter_opt_in_agree, "method 'onClickOptIn'");
    view2131362356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOptIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.newsletter_opt_in_disagree, "method 'onClickOptOut'");
    view2131362359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOptOut();
      }
    });
    // Cancel is routed to the same handler as disagree, so leaving the prompt this way is handled
    // as an opt-out.
    view = Utils.findRequiredView(source, R.id.newsletter_opt_in_cancel, "method 'onClickOptOut'");
    view2131362357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOptOut();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the views are released, so the null check above catches any repeated
    // unbind.
    target = null;

    view2131362356.setOnClickListener(null);
    view2131362356 = null;
    view2131362359.setOnClickListener(null);
    view2131362359 = null;
    view2131362357.setOnClickListener(null);
    view2131362357 = null;
  }
}
