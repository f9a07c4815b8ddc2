/*
 * Connects CommentsPreviewHolder to its views. It binds the preview container and the empty text
 * with click listeners that call showComments, and the see-all button without one. It also fills
 * the two-entry lists of containers, text views and profile pictures, and loads the medium font.
 * The views with listeners are kept in fields so unbind can remove those listeners after clearing
 * the holder's fields.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.base.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.feature.common.view.ProfilePictureView;

public class CommentsPreviewHolder_ViewBinding implements Unbinder {
  private CommentsPreviewHolder target;

  private View previewContainerView;

  private View emptyTextView;

  @UiThread
  public CommentsPreviewHolder_ViewBinding(final CommentsPreviewHolder target, View source) {
    this.target = target;

    View view;
    // All lookups are required, so a layout missing any of these ids fails with an exception at
    // bind time.
    view = Utils.findRequiredView(source, R.id.comments_preview_container, "field 'mPreviewContainer' and method 'showComments'");
    target.mPreviewContainer = view;
    previewContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showComments();
      }
    });
    view = Utils.findRequiredView(source, R.id.comments_preview_empty_text, "field 'mEmptyText' and method 'showComments'");
    target.mEmptyText = Utils.castView(view, R.id.comments_preview_empty_text, "field 'mEmptyText'", TextView.class);
    emptyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showComments();
      }
    });
    // The see-all button is only stored; no click listener is attached to it here.
    target.mSeeAllButton = Utils.findRequiredView(source, R.id.see_all_button, "field 'mSeeAllButton'");
    // The order of ids fixes the list indexes: top_comment_1 is index 0 and top_comment_2 is index
    // 1, matching the text and picture lists below. Required lookups throw rather than return
    // null, so each list ends up with two entries.
    target.mContainers = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.top_comment_1, "field 'mContainers'"), 
        Utils.findRequiredView(source, R.id.top_comment_2, "field 'mContainers'"));
    target.mTextViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.top_comment_1_text, "field 'mTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.top_comment_2_text, "field 'mTextViews'", TextView.class));
    target.mUserImages = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.top_comment_1_user_image, "field 'mUserImages'", ProfilePictureView.class), 
        Utils.findRequiredViewAsType(source, R.id.top_comment_2_user_image, "field 'mUserImages'", ProfilePictureView.class));
    Context context = source.getContext();
    // The font is resolved from the resources of the source view's context.
    target.mBoldTypeface = ResourcesCompat.getFont(context, R.font.brandon_text_medium);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsPreviewHolder target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviewContainer = null;
    target.mEmptyText = null;
    target.mSeeAllButton = null;
    target.mContainers = null;
    target.mTextViews = null;
    target.mUserImages = null;

    previewContainerView.setOnClickListener(null);
    previewContainerView = null;
    emptyTextView.setOnClickListener(null);
    emptyTextView = null;
  }
}
