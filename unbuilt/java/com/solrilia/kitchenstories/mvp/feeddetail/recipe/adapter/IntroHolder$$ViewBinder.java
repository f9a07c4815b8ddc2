/*
 * Connects each of IntroHolder's thirteen view fields to the view with the matching id, and clears
 * them again on unbind. bind looks up every id as a required view, casts the view to the field's
 * declared type (text, image, rating bar or linear layout) and stores it on the target. unbind
 * sets the same fields back to null so the holder drops its references. No click handlers are
 * wired here.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class IntroHolder$$ViewBinder<T extends IntroHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // If any id is missing from source, findRequiredView fails with the quoted field
        // description, so the layout must contain all thirteen ids.
        view = finder.findRequiredView(source, R.id.details_intro_author_testimonial, "field 'authorTestimonial'");
        // castView casts to the type of the target field. A view whose class does not match that
        // field, such as a view at the difficulty id that is not a RatingBar, fails here with the
        // same description.
        target.authorTestimonial = finder.castView(view, R.id.details_intro_author_testimonial, "field 'authorTestimonial'");
        view = finder.findRequiredView(source, R.id.details_intro_author_image, "field 'authorImage'");
        target.authorImage = finder.castView(view, R.id.details_intro_author_image, "field 'authorImage'");
        view = finder.findRequiredView(source, R.id.details_intro_author_name, "field 'authorName'");
        target.authorName = finder.castView(view, R.id.details_intro_author_name, "field 'authorName'");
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
        target.nutritionLayout = finder.castView(view, R.id.nutrition_layout, "field 'nutritionLayout'");
    }

    @Override
    public void unbind(T target) {
        // These null assignments match bind one for one. A field added to bind but not cleared
        // here would keep its view after unbind.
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
