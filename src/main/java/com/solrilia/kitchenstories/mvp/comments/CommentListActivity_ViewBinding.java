/*
 * Ties the activity's layout to its fields and handler methods. It finds each view, stores it in
 * the matching activity field and sets listeners. Clicks on upload_image and send call uploadImage
 * and send, and focus changes on comment_text call onCommentTextFocus. unbind undoes this: it
 * nulls the fields, detaches the listeners and then lets the base class clear its own bindings. A
 * second unbind throws.
 */
package com.solrilia.kitchenstories.mvp.comments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewActivity_ViewBinding;

public class CommentListActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  private CommentListActivity target;

  /**
   * These fields hold the views that got listeners, so unbind can detach them.
   */
  private View view2131820769;

  private View view2131820770;

  private View view2131820771;

  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    // If the view is missing, findRequiredView throws, and the description string names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.upload_image, "field 'mUploadImage' and method 'uploadImage'");
    target.mUploadImage = Utils.castView(view, R.id.upload_image, "field 'mUploadImage'", ImageView.class);
    view2131820769 = view;
    // The debouncing listener ignores a click that comes right after another one, so a quick
    // double tap does not upload or send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadImage();
      }
    });
    target.mNewCommentImages = Utils.findRequiredViewAsType(source, R.id.new_comment_image_list, "field 'mNewCommentImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.comment_text, "field 'mEditCommentText' and method 'onCommentTextFocus'");
    target.mEditCommentText = Utils.castView(view, R.id.comment_text, "field 'mEditCommentText'", EditText.class);
    view2131820770 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCommentTextFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "field 'mSend' and method 'send'");
    target.mSend = Utils.castView(view, R.id.send, "field 'mSend'", TextView.class);
    view2131820771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    target.mOnSendLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.on_send_loading_indicator, "field 'mOnSendLoadingIndicator'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CommentListActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second call fails at the check above.
    this.target = null;

    target.mUploadImage = null;
    target.mNewCommentImages = null;
    target.mEditCommentText = null;
    target.mSend = null;
    target.mOnSendLoadingIndicator = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    view2131820769.setOnClickListener(null);
    view2131820769 = null;
    view2131820770.setOnFocusChangeListener(null);
    view2131820770 = null;
    view2131820771.setOnClickListener(null);
    view2131820771 = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
