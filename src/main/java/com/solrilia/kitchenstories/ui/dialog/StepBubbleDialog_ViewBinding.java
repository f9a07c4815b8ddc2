/*
 * Wires the views of a StepBubbleDialog's layout to its fields and sends taps on the video
 * container and the back view to startVideo and onClickBack. The constructor looks up each view by
 * id in the source tree and keeps the two clickable views so that unbind can later detach their
 * listeners. unbind clears the dialog's view fields and removes both listeners, and a second call
 * throws IllegalStateException.
 */
package com.solrilia.kitchenstories.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class StepBubbleDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private StepBubbleDialog target;

  /**
   * Kept only so unbind can remove the video container's click listener.
   */
  private View view2131296379;

  private View view2131296457;

  public StepBubbleDialog_ViewBinding(final StepBubbleDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent or the view has
    // another type, so a layout change shows up at bind time.
    target.mVideoImage = Utils.findRequiredViewAsType(source, R.id.bubble_dialog_video_image, "field 'mVideoImage'", KSImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.bubble_dialog_title, "field 'mTitle'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.bubble_dialog_text, "field 'mText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bubble_dialog_video_container, "field 'mVideoContainer' and method 'startVideo'");
    target.mVideoContainer = view;
    view2131296379 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls startVideo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startVideo();
      }
    });
    // The back view has no field on the dialog; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.bubble_dialog_back, "method 'onClickBack'");
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    StepBubbleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoImage = null;
    target.mTitle = null;
    target.mText = null;
    target.mVideoContainer = null;

    // Clearing the listeners drops the anonymous classes' hold on the dialog, so it can be
    // collected even if the views outlive it.
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
  }
}
