/*
 * Connects an inflated view tree to a ReportCommentActivity. The constructor fills the activity's
 * three view fields and attaches a click listener to each of the seven cause views, all forwarding
 * to onReportButtonClicked. unbind reverses every step. The cause views are kept in fields only so
 * that unbind can detach their listeners. Construct once and unbind once; a second unbind throws.
 */
package com.solrilia.kitchenstories.mvp.comments.report;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseActivity_ViewBinding;

public class ReportCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ReportCommentActivity target;

  private View reportCommentCause1View;

  private View reportCommentCause2View;

  private View reportCommentCause3View;

  private View reportCommentCause4View;

  private View reportCommentCause5View;

  private View reportCommentCause6View;

  private View reportCommentCause7View;

  @UiThread
  public ReportCommentActivity_ViewBinding(ReportCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    // This is an optional lookup, so the field stays null when the layout has no card view, which
    // is why onCreate checks it. The toolbar and background below are required and throw if
    // missing.
    target.mCardView = Utils.findOptionalViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbar'", Toolbar.class);
    target.mBackground = Utils.findRequiredView(source, R.id.background, "field 'mBackground'");
    View view;
    // A required lookup, so a layout lacking this id fails at bind time instead of leaving the
    // cause silently unclickable.
    view = Utils.findRequiredView(source, R.id.report_comment_cause_1, "method 'onReportButtonClicked'");
    reportCommentCause1View = view;
    // The debouncing listener ignores further taps until it re-enables itself, so a fast double
    // tap does not report the comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportButtonClicked(p0);
      }
    });
    // The remaining causes follow the same pattern: each gets its own listener instance, and all
    // call the same activity method with the clicked view.
    view = Utils.findRequiredView(source, R.id.report_comment_cause_2, "method 'onReportButtonClicked'");
    reportCommentCause2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_comment_cause_3, "method 'onReportButtonClicked'");
    reportCommentCause3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_comment_cause_4, "method 'onReportButtonClicked'");
    reportCommentCause4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_comment_cause_5, "method 'onReportButtonClicked'");
    reportCommentCause5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_comment_cause_6, "method 'onReportButtonClicked'");
    reportCommentCause6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_comment_cause_7, "method 'onReportButtonClicked'");
    reportCommentCause7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportButtonClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportCommentActivity target = this.target;
    // Clearing target before anything else makes this check fail on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;
    target.mToolbar = null;
    target.mBackground = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    reportCommentCause1View.setOnClickListener(null);
    reportCommentCause1View = null;
    reportCommentCause2View.setOnClickListener(null);
    reportCommentCause2View = null;
    reportCommentCause3View.setOnClickListener(null);
    reportCommentCause3View = null;
    reportCommentCause4View.setOnClickListener(null);
    reportCommentCause4View = null;
    reportCommentCause5View.setOnClickListener(null);
    reportCommentCause5View = null;
    reportCommentCause6View.setOnClickListener(null);
    reportCommentCause6View = null;
    reportCommentCause7View.setOnClickListener(null);
    reportCommentCause7View = null;

    // The base class clears its own bindings last, after this class's fields.
    super.unbind();
  }
}
