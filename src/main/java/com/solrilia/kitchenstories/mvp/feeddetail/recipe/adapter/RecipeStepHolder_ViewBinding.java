/*
 * Connects RecipeStepHolder's annotated fields to views in its inflated row and loads its bold
 * font, then undoes the view links on unbind. The constructor fills every field from the source
 * view and wires the bubble's click to onClickBubble. unbind clears those fields and the listener,
 * and may run only once.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.ui.widget.RecipeStepBubbleView;

public class RecipeStepHolder_ViewBinding implements Unbinder {
  private RecipeStepHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View bubbleView;

  public RecipeStepHolder_ViewBinding(final RecipeStepHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or belongs to a view of another type,
    // and the quoted field name appears in the message.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.details_recipe_step_image, "field 'mImage'", KSImageView.class);
    target.mUtensils = Utils.findRequiredViewAsType(source, R.id.details_recipe_step_utensils, "field 'mUtensils'", TextView.class);
    target.mUtensilsContainer = Utils.findRequiredView(source, R.id.details_recipe_step_utensils_container, "field 'mUtensilsContainer'");
    target.mIngredients = Utils.findRequiredViewAsType(source, R.id.details_recipe_step_ingredients, "field 'mIngredients'", TextView.class);
    target.mIngredientsContainer = Utils.findRequiredView(source, R.id.details_recipe_step_ingredients_container, "field 'mIngredientsContainer'");
    target.mStepDescription = Utils.findRequiredViewAsType(source, R.id.details_recipe_step_description, "field 'mStepDescription'", TextView.class);
    target.mStepImageContainer = Utils.findRequiredView(source, R.id.details_recipe_step_image_container, "field 'mStepImageContainer'");

    // One lookup serves both the mBubble field and its click handler, so the view is found once
    // and then cast.
    View view = Utils.findRequiredView(source, R.id.bubble, "field 'mBubble' and method 'onClickBubble'");
    target.mBubble = Utils.castView(view, R.id.bubble, "field 'mBubble'", RecipeStepBubbleView.class);
    bubbleView = view;

    // The debouncing listener drops clicks that arrive right after one already handled, and
    // otherwise calls onClickBubble.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBubble();
      }
    });

    target.mLine = Utils.findRequiredView(source, R.id.recipe_step_line, "field 'mLine'");

    Context context = source.getContext();
    // The font is resolved through the source view's context at bind time.
    target.mBoldTypeface = ResourcesCompat.getFont(context, R.font.brandon_text_medium);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeStepHolder target = this.target;
    // A second unbind fails because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mUtensils = null;
    target.mUtensilsContainer = null;
    target.mIngredients = null;
    target.mIngredientsContainer = null;
    target.mStepDescription = null;
    target.mStepImageContainer = null;
    target.mBubble = null;
    target.mLine = null;

    // Removing the listener drops the inner class's reference to the holder.
    bubbleView.setOnClickListener(null);
    bubbleView = null;

  }
}
