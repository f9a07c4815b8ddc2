/*
 * Wires CommentsHolder to its inflated layout. The constructor finds each required view by id,
 * stores the typed views in the holder's fields, collects the four image views into its array, and
 * points three clickable views at showCommentsSection through debounced listeners. unbind reverses
 * this by clearing the fields and removing those listeners.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.base.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class CommentsHolder_ViewBinding implements Unbinder {
  private CommentsHolder target;

  /**
   * These three fields keep the headline button, the pictures button and the container, so unbind
   * can remove their listeners.
   */
  private View view2131820928;

  private View view2131820933;

  private View view2131820769;

  public CommentsHolder_ViewBinding(final CommentsHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in its message, if the id is missing or the view has
    // another type.
    target.mCommentCountHeadline = Utils.findRequiredViewAsType(source, R.id.comment_headline_count, "field 'mCommentCountHeadline'", TextView.class);
    target.mNoCommentHeadline = Utils.findRequiredViewAsType(source, R.id.no_comment_headline, "field 'mNoCommentHeadline'", TextView.class);
    target.mCommentImagesContainer = Utils.findRequiredViewAsType(source, R.id.comment_images, "field 'mCommentImagesContainer'", LinearLayout.class);
    target.mNoCommentsDesc = Utils.findRequiredViewAsType(source, R.id.no_comment_desc, "field 'mNoCommentsDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_comments_aligned_headline, "field 'mButtonOpenCommentsHeadlineAligned' and method 'showCommentsSection'");
    target.mButtonOpenCommentsHeadlineAligned = Utils.castView(view, R.id.btn_comments_aligned_headline, "field 'mButtonOpenCommentsHeadlineAligned'", Button.class);
    view2131820928 = view;
    // All three listeners call the same method, so any of these views opens the comments, and the
    // debouncing base class drops clicks that arrive too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCommentsSection();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comments_aligned_pics, "field 'mButtonOpenCommentsPicsAligned' and method 'showCommentsSection'");
    target.mButtonOpenCommentsPicsAligned = Utils.castView(view, R.id.btn_comments_aligned_pics, "field 'mButtonOpenCommentsPicsAligned'", Button.class);
    view2131820933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCommentsSection();
      }
    });
    // The container is bound only for its click, so no field of the holder receives it.
    view = Utils.findRequiredView(source, R.id.container, "method 'showCommentsSection'");
    view2131820769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCommentsSection();
      }
    });
    // arrayFilteringNull drops null entries, but each required lookup already throws on a missing
    // view. The array therefore holds all four images in id order, which the slot loop in bind
    // relies on.
    target.mCommentImages = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.comment_image_1, "field 'mCommentImages'", KSImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.comment_image_2, "field 'mCommentImages'", KSImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.comment_image_3, "field 'mCommentImages'", KSImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.comment_image_4, "field 'mCommentImages'", KSImageView.class));
  }

  @Override
  public void unbind() {
    CommentsHolder target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentCountHeadline = null;
    target.mNoCommentHeadline = null;
    target.mCommentImagesContainer = null;
    target.mNoCommentsDesc = null;
    target.mButtonOpenCommentsHeadlineAligned = null;
    target.mButtonOpenCommentsPicsAligned = null;
    target.mCommentImages = null;

    // Removing the listeners stops the views from holding the holder through them.
    view2131820928.setOnClickListener(null);
    view2131820928 = null;
    view2131820933.setOnClickListener(null);
    view2131820933 = null;
    view2131820769.setOnClickListener(null);
    view2131820769 = null;
  }
}
