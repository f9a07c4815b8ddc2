/*
 * Connects a RecipeStepHolder to the views of its row. The constructor looks up each required view
 * by id, casts it to the field's type and assigns it to the holder. It also attaches a debounced
 * click listener to the bubble that calls onClickBubble. unbind undoes this: it clears every
 * field, removes the listener and drops the target.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class RecipeStepHolder_ViewBinding<T extends RecipeStepHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the bubble view so that unbind can remove its click listener.
   */
  private View view2131755410;

  public RecipeStepHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.details_recipe_step_image, "field 'mImage'", KSImageView.class);
    target.mUtensils = Utils.findRequiredViewAsType(source, R.id.details_recipe_step_utensils, "field 'mUtensils'", TextView.class);
    target.mIngredients = Utils.findRequiredViewAsType(source, R.id.details_recipe_step_ingredients, "field 'mIngredients'", TextView.class);
    target.mStepDescription = Utils.findRequiredViewAsType(source, R.id.details_recipe_step_description, "field 'mStepDescription'", TextView.class);
    target.mStepImageContainer = Utils.findRequiredView(source, R.id.details_recipe_step_image_container, "field 'mStepImageContainer'");
    // The bubble serves both a field and the click method, so it is looked up once as a plain View
    // and cast afterward.
    view = Utils.findRequiredView(source, R.id.bubble, "field 'mBubble' and method 'onClickBubble'");
    target.mBubble = Utils.castView(view, R.id.bubble, "field 'mBubble'", ImageView.class);
    view2131755410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBubble();
      }
    });
    target.mLine = Utils.findRequiredView(source, R.id.recipe_step_line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.mUtensils = null;
    target.mIngredients = null;
    target.mStepDescription = null;
    target.mStepImageContainer = null;
    target.mBubble = null;
    target.mLine = null;

    view2131755410.setOnClickListener(null);
    view2131755410 = null;

    this.target = null;
  }
}
