/*
 * Connects an IntroHolder to its layout: bind finds thirteen views by id in the source and stores
 * each in the holder's matching field, and unbind nulls all thirteen. The author image and author
 * name views also get click listeners that both call the holder's onAuthorClick. Each quoted
 * string describes the field, and the method where one is bound, for the error raised when a
 * required view is absent.
 */
package com.solrilia.kitchenstories.ui.recipedetail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class IntroHolder$$ViewBinder<T extends IntroHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.details_intro_author_testimonial, "field 'authorTestimonial'");
    target.authorTestimonial = finder.castView(view, R.id.details_intro_author_testimonial, "field 'authorTestimonial'");
    // The description names both the field and the click method because this one view serves both.
    view = finder.findRequiredView(source, R.id.details_intro_author_image, "field 'authorImage' and method 'onAuthorClick'");
    target.authorImage = finder.castView(view, R.id.details_intro_author_image, "field 'authorImage'");
    // A DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onAuthorClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAuthorClick();
        }
      });
    // The author name is wired to the same onAuthorClick, so tapping either the picture or the
    // name requests the profile.
    view = finder.findRequiredView(source, R.id.details_intro_author_name, "field 'authorName' and method 'onAuthorClick'");
    target.authorName = finder.castView(view, R.id.details_intro_author_name, "field 'authorName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAuthorClick();
        }
      });
    // The remaining views are only stored; none of them gets a listener here.
    view = finder.findRequiredView(source, R.id.details_intro_difficulty, "field 'difficultyBar'");
    target.difficultyBar = finder.castView(view, R.id.details_intro_difficulty, "field 'difficultyBar'");
    view = finder.findRequiredView(source, R.id.details_intro_difficulty_level_text, "field 'difficulty'");
    target.difficulty = finder.castView(view, R.id.details_intro_difficulty_level_text, "field 'difficulty'");
    view = finder.findRequiredView(source, R.id.details_intro_active_preparation, "field 'timeActivePreparation'");
    target.timeActivePreparation = finder.castView(view, R.id.details_intro_active_preparation, "field 'timeActivePreparation'");
    view = finder.findRequiredView(source, R.id.details_intro_baking_time, "field 'timeBaking'");
    target.timeBaking = finder.castView(view, R.id.details_intro_baking_time, "field 'timeBaking'");
    view = finder.findRequiredView(source, R.id.details_intro_resting_time, "field 'timeResting'");
    target.timeResting = finder.castView(view, R.id.details_intro_resting_time, "field 'timeResting'");
    view = finder.findRequiredView(source, R.id.details_intro_calories, "field 'calories'");
    target.calories = finder.castView(view, R.id.details_intro_calories, "field 'calories'");
    view = finder.findRequiredView(source, R.id.details_intro_protein, "field 'protein'");
    target.protein = finder.castView(view, R.id.details_intro_protein, "field 'protein'");
    view = finder.findRequiredView(source, R.id.details_intro_carbonhydrate, "field 'carbonhydr'");
    target.carbonhydr = finder.castView(view, R.id.details_intro_carbonhydrate, "field 'carbonhydr'");
    view = finder.findRequiredView(source, R.id.details_intro_fat, "field 'fat'");
    target.fat = finder.castView(view, R.id.details_intro_fat, "field 'fat'");
    view = finder.findRequiredView(source, R.id.nutrition_layout, "field 'nutritionLayout'");
    // The nutrition block is cast to LinearLayout to match the holder's field type.
    target.nutritionLayout = finder.castView(view, R.id.nutrition_layout, "field 'nutritionLayout'");
  }

  @Override public void unbind(T target) {
    // Clearing every field, including the two clickable ones, drops the holder's references; the
    // listeners set in bind stay on the views themselves.
    target.authorTestimonial = null;
    target.authorImage = null;
    target.authorName = null;
    target.difficultyBar = null;
    target.difficulty = null;
    target.timeActivePreparation = null;
    target.timeBaking = null;
    target.timeResting = null;
    target.calories = null;
    target.protein = null;
    target.carbonhydr = null;
    target.fat = null;
    target.nutritionLayout = null;
  }
}
