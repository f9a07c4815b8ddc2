/*
 * Wires the views of one recipe step row into a RecipeStepHolder's fields, and later clears them.
 * bind looks up each id in the source through the Finder. The six picture, spacer and text views
 * are required. The image container, image background and bubble views are optional and are stored
 * as whatever the lookup returns, so layouts without those ids leave them null. unbind sets every
 * field bind touched back to null, so the holder no longer references the views.
 */
package com.solrilia.kitchenstories.ui.recipedetail.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.solrilia.kitchenstories.R;

public class RecipeStepHolder$$ViewBinder<T extends RecipeStepHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, quoting the description string, when an id is absent, so a layout
   * missing any of the first six ids cannot be bound. castView converts the found View to the type
   * the holder declares for that field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.details_recipe_step_image, "field 'image'");
    target.image = finder.castView(view, R.id.details_recipe_step_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.step_image_spacer, "field 'imageSpacer'");
    target.imageSpacer = finder.castView(view, R.id.step_image_spacer, "field 'imageSpacer'");
    view = finder.findRequiredView(source, R.id.details_recipe_step_number, "field 'stepNumber'");
    target.stepNumber = finder.castView(view, R.id.details_recipe_step_number, "field 'stepNumber'");
    view = finder.findRequiredView(source, R.id.details_recipe_step_utensils, "field 'mUtensils'");
    target.mUtensils = finder.castView(view, R.id.details_recipe_step_utensils, "field 'mUtensils'");
    view = finder.findRequiredView(source, R.id.details_recipe_step_ingredients, "field 'mIngredients'");
    target.mIngredients = finder.castView(view, R.id.details_recipe_step_ingredients, "field 'mIngredients'");
    view = finder.findRequiredView(source, R.id.details_recipe_step_description, "field 'stepDescription'");
    target.stepDescription = finder.castView(view, R.id.details_recipe_step_description, "field 'stepDescription'");
    // Optional lookups pass null as the description, so a missing id is not an error here;
    // RecipeStepHolder checks these fields for null before it uses them.
    view = finder.findOptionalView(source, R.id.details_recipe_step_image_container, null);
    target.stepImageContainer = view;
    view = finder.findOptionalView(source, R.id.details_recipe_step_image_bg, null);
    target.imageBg = view;
    view = finder.findOptionalView(source, R.id.details_recipe_step_bubble_root, null);
    target.bubbleRoot = view;
    view = finder.findOptionalView(source, R.id.bubble_front, null);
    target.bubbleFront = view;
    view = finder.findOptionalView(source, R.id.bubble_front_text, null);
    // Unlike the plain View fields, the two bubble text fields also pass through castView, applied
    // to the result of an optional lookup.
    target.bubbleFrontText = finder.castView(view, R.id.bubble_front_text, "field 'bubbleFrontText'");
    view = finder.findOptionalView(source, R.id.bubble_back, null);
    target.bubbleBack = view;
    view = finder.findOptionalView(source, R.id.bubble_back_text, null);
    target.bubbleBackText = finder.castView(view, R.id.bubble_back_text, "field 'bubbleBackText'");
  }

  /**
   * Clears all thirteen fields assigned in bind, optional ones included.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.imageSpacer = null;
    target.stepNumber = null;
    target.mUtensils = null;
    target.mIngredients = null;
    target.stepDescription = null;
    target.stepImageContainer = null;
    target.imageBg = null;
    target.bubbleRoot = null;
    target.bubbleFront = null;
    target.bubbleFrontText = null;
    target.bubbleBack = null;
    target.bubbleBackText = null;
  }
}
