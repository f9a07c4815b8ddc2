/*
 * Binds BonAppetitHolder's image field and routes clicks on the rate and comment buttons to
 * rateRecipe and commentRecipe. unbind clears the field, both listeners and the target.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class BonAppetitHolder_ViewBinding<T extends BonAppetitHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the rate button's listener.
   */
  private View view2131755375;

  /**
   * Kept so unbind can remove the comment button's listener.
   */
  private View view2131755374;

  public BonAppetitHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mParallaxImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mParallaxImage'", KSImageView.class);
    // The buttons are not stored in the holder; only their click listeners are needed.
    view = Utils.findRequiredView(source, R.id.button_rate_recipe, "method 'rateRecipe'");
    view2131755375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateRecipe();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_comment_recipe, "method 'commentRecipe'");
    view2131755374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentRecipe();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mParallaxImage = null;

    view2131755375.setOnClickListener(null);
    view2131755375 = null;
    view2131755374.setOnClickListener(null);
    view2131755374 = null;

    this.target = null;
  }
}
