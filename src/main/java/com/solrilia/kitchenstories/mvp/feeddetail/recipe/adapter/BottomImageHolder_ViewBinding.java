/*
 * Connects a BottomImageHolder to its views. The constructor looks up the image by id into the
 * holder, and puts debouncing click listeners on the rate and comment buttons that call the
 * holder's handlers. unbind reverses this exactly once, clearing the holder's field and both
 * listeners.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class BottomImageHolder_ViewBinding implements Unbinder {
  private BottomImageHolder target;

  /**
   * Kept only so unbind can detach the rate button's listener; the next field does the same for
   * the comment button.
   */
  private View view2131361933;

  private View view2131361929;

  public BottomImageHolder_ViewBinding(final BottomImageHolder target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with the quoted description, so a broken
    // layout shows up when the holder is built rather than as a later null.
    target.mParallaxImage = Utils.findRequiredViewAsType(source, R.id.bottom_parallax_image, "field 'mParallaxImage'", KSImageView.class);
    view = Utils.findRequiredView(source, R.id.button_rate_recipe, "method 'rateRecipe'");
    view2131361933 = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive before the first one
    // is handled, so a double tap rates only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateRecipe();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_comment_recipe, "method 'commentRecipe'");
    view2131361929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentRecipe();
      }
    });
  }

  @Override
  public void unbind() {
    BottomImageHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParallaxImage = null;

    view2131361933.setOnClickListener(null);
    view2131361933 = null;
    view2131361929.setOnClickListener(null);
    view2131361929 = null;
  }
}
