/*
 * ButterKnife binding for the comment card holder. It looks up each annotated view in the source
 * view, casts it and assigns it to the holder's field. It also installs debounced click listeners
 * that call showOriginalComment and onReportComment. A missing view or one of the wrong type makes
 * construction fail with a message naming the field. unbind clears the fields and listeners, and
 * calling it a second time throws.
 */
package com.solrilia.kitchenstories.mvp.comments.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class CommentListCommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, and nulled there first so that a second unbind call is detected.
   */
  private CommentListCommentViewHolder target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View originalBoxView;

  private View reportButtonView;

  public CommentListCommentViewHolder_ViewBinding(final CommentListCommentViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The quoted text is only used in the error message when the view is missing or has the wrong
    // type.
    target.mName = Utils.findRequiredViewAsType(source, R.id.comment_item_name, "field 'mName'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.comment_item_date, "field 'mDate'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.comment_item_text, "field 'mText'", TextView.class);
    target.mOriginal = Utils.findRequiredViewAsType(source, R.id.comment_item_original, "field 'mOriginal'", TextView.class);
    target.mOriginalText = Utils.findRequiredViewAsType(source, R.id.comment_item_original_text, "field 'mOriginalText'", TextView.class);
    target.mOriginalButton = Utils.findRequiredViewAsType(source, R.id.comment_item_original_button, "field 'mOriginalButton'", TextView.class);
    target.mLocale = Utils.findRequiredViewAsType(source, R.id.comment_item_locale, "field 'mLocale'", TextView.class);
    // The view is looked up once and then cast separately, because the same view serves both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.comment_item_original_box, "field 'mOriginalBox' and method 'showOriginalComment'");
    target.mOriginalBox = Utils.castView(view, R.id.comment_item_original_box, "field 'mOriginalBox'", RelativeLayout.class);
    originalBoxView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOriginalComment();
      }
    });
    target.mImages = Utils.findRequiredViewAsType(source, R.id.comment_images, "field 'mImages'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_report, "field 'mButtonReport' and method 'onReportComment'");
    target.mButtonReport = Utils.castView(view, R.id.button_report, "field 'mButtonReport'", ImageView.class);
    reportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportComment();
      }
    });
  }

  @Override
  public void unbind() {
    CommentListCommentViewHolder target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mDate = null;
    target.mText = null;
    target.mOriginal = null;
    target.mOriginalText = null;
    target.mOriginalButton = null;
    target.mLocale = null;
    target.mOriginalBox = null;
    target.mImages = null;
    target.mButtonReport = null;

    // Removing the listeners drops the views' references to the holder, whose fields were cleared
    // above.
    originalBoxView.setOnClickListener(null);
    originalBoxView = null;
    reportButtonView.setOnClickListener(null);
    reportButtonView = null;
  }
}
