/*
 * Connects ReportCommentActivity's view fields and its seven reason buttons to the inflated
 * layout. The constructor looks up the card view as optional and the toolbar and background as
 * required, then gives each reason button a debouncing listener that calls onReportButtonClicked
 * with the clicked view. Each button is kept in a field so that unbind can detach its listener.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.solrilia.kitchenstories.mvp.comments;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseActivity_ViewBinding;

public class ReportCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReportCommentActivity target;

  /**
   * These fields keep the buttons so unbind can remove their listeners.
   */
  private View view2131821246;

  private View view2131821247;

  private View view2131821248;

  private View view2131821249;

  private View view2131821250;

  private View view2131821251;

  private View view2131821252;

  public ReportCommentActivity_ViewBinding(ReportCommentActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    // An optional lookup yields null when the view is absent, which is why the activity checks
    // mCardView.
    target.mCardView = Utils.findOptionalViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    // A required lookup throws when the view is missing, with a message naming the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbar'", Toolbar.class);
    target.mBackground = Utils.findRequiredView(source, R.id.background, "field 'mBackground'");
    view = Utils.findRequiredView(source, R.id.report_comment_cause_1, "method 'onReportButtonClicked'");
    view2131821246 = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
    // quick double tap reports only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and the activity casts it to TextView.
        target.onReportButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_comment_cause_2, "method 'onReportButtonClicked'");
    view2131821247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_comment_cause_3, "method 'onReportButtonClicked'");
    view2131821248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_comment_cause_4, "method 'onReportButtonClicked'");
    view2131821249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_comment_cause_5, "method 'onReportButtonClicked'");
    view2131821250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_comment_cause_6, "method 'onReportButtonClicked'");
    view2131821251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportButtonClicked(p0);
      }
    });
    // This is the last of the seven buttons, all of which call the same method.
    view = Utils.findRequiredView(source, R.id.report_comment_cause_7, "method 'onReportButtonClicked'");
    view2131821252 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.mCardView = null;
    target.mToolbar = null;
    target.mBackground = null;

    // Removing the listeners means the buttons no longer hold listeners that point to the
    // activity.
    view2131821246.setOnClickListener(null);
    view2131821246 = null;
    view2131821247.setOnClickListener(null);
    view2131821247 = null;
    view2131821248.setOnClickListener(null);
    view2131821248 = null;
    view2131821249.setOnClickListener(null);
    view2131821249 = null;
    view2131821250.setOnClickListener(null);
    view2131821250 = null;
    view2131821251.setOnClickListener(null);
    view2131821251 = null;
    view2131821252.setOnClickListener(null);
    view2131821252 = null;

    // The base bindings are released last.
    super.unbind();
  }
}
