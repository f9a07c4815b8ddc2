/*
 * Fills the recipe intro card with the author testimonial, difficulty, preparation times and
 * nutrition values. The recipe is read from the presenter once, in the constructor, and kept, so
 * bind always shows the recipe that was current when the holder was created. bind runs four
 * separate setters, and each one reads fields of that stored recipe and writes them into views
 * found by ButterKnife. Missing values are handled field by field: author parts are left as they
 * were, times show a dash, and nutrition either hides the whole block or blanks single values.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.feed.recipe.Difficulty;
import com.solrilia.kitchenstories.model.feed.recipe.Recipe;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.common.util.FieldHelper;

import java.util.Locale;

class IntroHolder extends RecyclerView.ViewHolder {
    private Recipe mRecipe;
    @Bind(R.id.details_intro_author_testimonial) TextView authorTestimonial;
    @Bind(R.id.details_intro_author_image) ImageView authorImage;
    @Bind(R.id.details_intro_author_name) TextView authorName;

    @Bind(R.id.details_intro_difficulty) RatingBar difficultyBar;
    @Bind(R.id.details_intro_difficulty_level_text) TextView difficulty;

    @Bind(R.id.details_intro_active_preparation) TextView timeActivePreparation;
    @Bind(R.id.details_intro_baking_time) TextView timeBaking;
    @Bind(R.id.details_intro_resting_time) TextView timeResting;

    @Bind(R.id.details_intro_calories) TextView calories;
    @Bind(R.id.details_intro_protein) TextView protein;
    @Bind(R.id.details_intro_carbonhydrate) TextView carbonhydr;
    @Bind(R.id.details_intro_fat) TextView fat;
    @Bind(R.id.nutrition_layout) LinearLayout nutritionLayout;

    public IntroHolder(LayoutInflater inf, ViewGroup p, RecipeDetailContract.PresenterMethods presenter) {
        super(inf.inflate(R.layout.details_intro, p, false));
        // mRecipe is never reassigned, so a later change to the presenter's recipe does not reach
        // this holder.
        mRecipe = presenter.getRecipe();
        ButterKnife.bind(this, itemView);
    }

    public void bind() {
        setAuthor();
        setDifficulty();
        setPreparationTime();
        setNutrition();
    }

    @SuppressLint("SetTextI18n")
    private void setAuthor() {
        // Each author part is set only when present. When one is absent, its view keeps whatever
        // it showed before, including text from an earlier bind.
        if (!FieldHelper.isEmpty(mRecipe.testimonial_image)) {
            ImageLoaderWrapper.loadIfUrlChanged(mRecipe.testimonial_image.url, authorImage);
        }
        if (!FieldHelper.isEmpty(mRecipe.testimonial_author)) {
            authorName.setText(mRecipe.testimonial_author);
        }
        if (!FieldHelper.isEmpty(mRecipe.testimonial)) {
            // The testimonial is wrapped in literal double quotes. The SuppressLint covers this
            // concatenation passed to setText.
            authorTestimonial.setText("\"" + mRecipe.testimonial + "\"");
        }
    }

    private void setPreparationTime() {
        Resources res = itemView.getResources();
        setTime(res, mRecipe.preparation_time, timeActivePreparation);
        setTime(res, mRecipe.baking_time, timeBaking);
        setTime(res, mRecipe.resting_time, timeResting);
    }


    private void setTime(Resources res, Integer time, TextView field) {
        String timeStr;
        // Only values accepted by isLargerZero are formatted, and anything else shows "-". The
        // stored value is divided by 60 with integer division before the minutes label, so 750
        // gives "12" and drops the remainder of 30.
        if (FieldHelper.isLargerZero(time)) {
            timeStr = String.format(Locale.getDefault(),
                    "%d %s", time / 60, res.getString(R.string.recipe_minutes));
        } else {
            timeStr = "-";
        }
        field.setText(timeStr);
    }

    private void setNutrition() {
        // Calories decide for the whole block: if they fail the check, the nutrition layout is
        // hidden and no value is set.
        if (!FieldHelper.isLargerEqualsZero(mRecipe.calories)) {
            nutritionLayout.setVisibility(View.GONE);
            return;
        }
        Resources res = itemView.getResources();
        String prefixGrams = res.getString(R.string.recipe_nutrition_measure_gram);
        String c;
        if (FieldHelper.isLargerEqualsZero(mRecipe.calories)) {
            // Calories get the circa string in front of the number, such as the circa text then
            // 450. The other three values put the gram string after the number instead, such as 12
            // then the gram text.
            c = String.format(Locale.getDefault(), "%s %d", res.getString(R.string.recipe_circa), mRecipe.calories);
        } else {
            c = "";
        }

        calories.setText(c);
        // Protein, carbohydrate and fat are checked one by one. A failing value gives an empty
        // string, so that view shows nothing while the block stays visible.
        if (FieldHelper.isLargerEqualsZero(mRecipe.protein)) {
            c = String.format(Locale.getDefault(), "%d %s", mRecipe.protein, prefixGrams);
        } else {
            c = "";
        }

        protein.setText(c);
        if (FieldHelper.isLargerEqualsZero(mRecipe.carbohydrate)) {
            c = String.format(Locale.getDefault(), "%d %s", mRecipe.carbohydrate, prefixGrams);
        } else {
            c = "";
        }
        carbonhydr.setText(c);
        if (FieldHelper.isLargerEqualsZero(mRecipe.fat)) {
            c = String.format(Locale.getDefault(), "%d %s", mRecipe.fat, prefixGrams);
        } else {
            c = "";
        }
        fat.setText(c);

    }

    private void setDifficulty() {
        int diff;
        // A null difficulty is treated as unknown, which falls to the default branch with easy.
        Difficulty difficulty1 = mRecipe.difficulty == null ? Difficulty.unknown : mRecipe.difficulty;
        // Hard gives a rating of three, medium two, and easy, unknown or any other value one, each
        // with its matching label string.
        switch (difficulty1) {
            case hard:
                diff = R.string.difficulty_hard;
                difficultyBar.setRating(3);
                break;
            case medium:
                diff = R.string.difficulty_middle;
                difficultyBar.setRating(2);
                break;
            case easy:
            default:
                diff = R.string.difficulty_easy;
                difficultyBar.setRating(1);
                break;
        }
        // setText with an int uses the resource-id overload, so diff must always be a string
        // resource id.
        difficulty.setText(diff);
    }


}
