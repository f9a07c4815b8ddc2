/*
 * Connects CommentsHolder to its views. The constructor looks up each annotated view in the source
 * view, casts it to the field's type and assigns it. It also attaches click listeners that call
 * showCommentsSection on the holder. unbind() undoes this once by clearing the holder's view
 * fields and both listeners, and a second call throws.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class CommentsHolder_ViewBinding<T extends CommentsHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can remove the listener set on the open-comments button.
   */
  private View view2131755378;

  /**
   * Kept so unbind() can remove the listener on the comment box, which has a listener but no
   * holder field.
   */
  private View view2131755376;

  public CommentsHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type fails here with a message
    // naming the field, rather than leaving a null field to fail later.
    target.mComment = Utils.findRequiredViewAsType(source, R.id.recipe_detail_comment, "field 'mComment'", TextView.class);
    target.mCommentImagesContainer = Utils.findRequiredViewAsType(source, R.id.comment_images, "field 'mCommentImagesContainer'", LinearLayout.class);
    target.mNoCommentsDesc = Utils.findRequiredViewAsType(source, R.id.recipe_detail_no_comment_desc, "field 'mNoCommentsDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_comments, "field 'mButtonOpenComments' and method 'showCommentsSection'");
    target.mButtonOpenComments = Utils.castView(view, R.id.btn_open_comments, "field 'mButtonOpenComments'", Button.class);
    view2131755378 = view;
    // A debouncing listener filters out rapid repeated clicks, so a quick double tap does not ask
    // the presenter to open comments twice. The anonymous listener captures target, which is why
    // unbind() must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCommentsSection();
      }
    });
    view = Utils.findRequiredView(source, R.id.recipe_detail_comment_box, "method 'showCommentsSection'");
    view2131755376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCommentsSection();
      }
    });
    // The four image views are gathered in the order image_1 to image_4, which is the index order
    // CommentsHolder.bind uses to match comment images to slots.
    target.mCommentImages = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.comment_image_1, "field 'mCommentImages'", KSImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.comment_image_2, "field 'mCommentImages'", KSImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.comment_image_3, "field 'mCommentImages'", KSImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.comment_image_4, "field 'mCommentImages'", KSImageView.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target before anything else makes a repeated unbind fail fast instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mComment = null;
    target.mCommentImagesContainer = null;
    target.mNoCommentsDesc = null;
    target.mButtonOpenComments = null;
    target.mCommentImages = null;

    // Removing the listeners drops the views' references to the holder held through each
    // listener's captured target.
    view2131755378.setOnClickListener(null);
    view2131755378 = null;
    view2131755376.setOnClickListener(null);
    view2131755376 = null;
  }
}
