/*
 * Fills the intro card of a recipe detail screen: author picture, name and story, difficulty,
 * preparation, baking and resting times, and nutrition values. bind stores the context first and
 * then runs four setters, each reading the recipe and writing formatted text into views bound by
 * ButterKnife. A time that is missing or not positive is shown as "-", and a negative calorie
 * count hides the nutrition block. Tapping the author picture or name posts a profile request for
 * social recipes that carry an author.
 */
package com.solrilia.kitchenstories.ui.recipedetail.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.UserProfileRequestedEvent;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;

import de.greenrobot.event.EventBus;

import java.util.Locale;

class IntroHolder extends RecyclerView.ViewHolder
{
	/**
	 * Kept from the last bind so onAuthorClick knows which recipe's author to request.
	 */
	private UnifiedRecipe mRecipe;
	private Context mContext;
	@Bind(R.id.details_intro_author_image)
	ImageView authorImage;
	@Bind(R.id.details_intro_author_name)
	TextView authorName;
	@Bind(R.id.details_intro_author_testimonial)
	TextView authorTestimonial;
	@Bind(R.id.details_intro_difficulty)
	RatingBar difficultyBar;
	@Bind(R.id.details_intro_difficulty_level_text)
	TextView difficulty;
	@Bind(R.id.details_intro_active_preparation)
	TextView timeActivePreparation;
	@Bind(R.id.details_intro_baking_time)
	TextView timeBaking;
	@Bind(R.id.details_intro_resting_time)
	TextView timeResting;
	@Bind(R.id.details_intro_calories)
	TextView calories;
	@Bind(R.id.details_intro_protein)
	TextView protein;
	@Bind(R.id.details_intro_carbonhydrate)
	TextView carbonhydr;
	@Bind(R.id.details_intro_fat)
	TextView fat;
	@Bind(R.id.nutrition_layout)
	LinearLayout nutritionLayout;


	public IntroHolder(View itemView)
	{
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	public void bind(Context context, UnifiedRecipe recipe)
	{
		// Must be set before the setters run, since the time, nutrition and difficulty texts read
		// their strings through it.
		mContext = context;
		setAuthor(recipe);
		setDifficulty(recipe);
		setPreparationTime(recipe);
		setNutrition(recipe);
	}

	private void setAuthor(UnifiedRecipe recipe)
	{
		mRecipe = recipe;
		if (recipe.getAuthorImage() != null) {
			ImageLoaderWrapper.loadIfUrlChanged(recipe.getAuthorImage(), authorImage);
		}
		authorName.setText(recipe.getAuthorName());
		if (!TextUtils.isEmpty(recipe.getAuthorStory())) {
			// The story is wrapped in double quotes; an empty or null story leaves the previous
			// text as it was.
			authorTestimonial.setText("\"" + recipe.getAuthorStory() + "\"");
		}
	}

	private void setPreparationTime(UnifiedRecipe recipe)
	{
		String activePreparation;
		// A positive time becomes number plus label, e.g. 25 gives "25 " followed by the
		// active_time string; zero or less shows "-".
		if (recipe.getTimePreparation() > 0) {
			activePreparation =
					String.format(Locale.getDefault(), "%d %s", recipe.getTimePreparation(),
								  mContext.getString(R.string.active_time));
		} else {
			activePreparation = "-";
		}

		// Baking time
		String baking;
		if (recipe.getTimeBaking() > 0) {
			baking = String.format(Locale.getDefault(), "%d %s",
								   recipe.getTimeBaking(), mContext.getString(R.string.recipe_minutes));
		} else {
			baking = "-";
		}

		// Resting time
		String timeRestingText = recipe.getTimeResting();
		// Resting time is already a string: empty becomes "-", and only an all-digit value such as
		// "30" gets the minutes label appended, so "-" or free text is shown as is.
		if (TextUtils.isEmpty(timeRestingText)) {
			timeRestingText = "-";
		}
		if (TextUtils.isDigitsOnly(timeRestingText)) {
			timeRestingText =
					String.format(Locale.getDefault(), "%s %s", timeRestingText,
								  mContext.getString(R.string.recipe_minutes));
		}

		timeActivePreparation.setText(activePreparation);
		timeBaking.setText(baking);
		timeResting.setText(timeRestingText);
	}

	private void setNutrition(UnifiedRecipe recipe)
	{
		// A negative calorie count hides the whole nutrition block; otherwise protein,
		// carbohydrate or fat below zero are each shown as empty text.
		if (recipe.getIngredientsCalories() < 0) {
			nutritionLayout.setVisibility(View.GONE);
		} else {
			String grams = mContext.getString(R.string.recipe_nutrition_measure_gram);

			String calText = "";
			if (recipe.getIngredientsCalories() > -1) {
				// Calories put the recipe_circa string before the number, e.g. 450 gives that word
				// then "450", while the other values put the gram unit after the number.
				calText = String.format(Locale.getDefault(), "%s %d",
										mContext.getString(R.string.recipe_circa),
										recipe.getIngredientsCalories());
			}
			calories.setText(calText);

			String proText = "";
			if (recipe.getIngredientsProtein() > -1) {
				proText = String.format(Locale.getDefault(), "%d %s",
										recipe.getIngredientsProtein(), grams);
			}
			protein.setText(proText);

			String carText = "";
			if (recipe.getIngredientsCarbohydrate() > -1) {
				carText = String.format(Locale.getDefault(), "%d %s",
										recipe.getIngredientsCarbohydrate(), grams);
			}
			carbonhydr.setText(carText);

			String fatText = "";
			if (recipe.getIngredientsFat() > -1) {
				fatText = String.format(Locale.getDefault(), "%d %s",
										recipe.getIngredientsFat(), grams);
			}
			fat.setText(fatText);
		}
	}

	private void setDifficulty(UnifiedRecipe recipe)
	{
		Resources r = mContext.getResources();
		String diff = "";
		// Only difficulties 1 to 3 set the bar and a label; any other value leaves the bar as it
		// was and sets an empty label.
		switch (recipe.getDifficulty()) {
			case 1:
				difficultyBar.setRating(1);
				diff = r.getString(R.string.difficulty_easy);
				break;
			case 2:
				difficultyBar.setRating(2);
				diff = r.getString(R.string.difficulty_middle);
				break;
			case 3:
				difficultyBar.setRating(3);
				diff = r.getString(R.string.difficulty_hard);
				break;
		}
		difficulty.setText(diff);
	}
	@OnClick({R.id.details_intro_author_image, R.id.details_intro_author_name})
	void onAuthorClick() {
		// Relies on mRecipe stored by bind; non-social recipes, and social ones without an author,
		// do nothing on tap.
		if(mRecipe.isSocialRecipe()) {
			KSUser owner = mRecipe.getAuthor();
			//If we have an author request their profile
			if(owner!= null) {
				EventBus.getDefault().post(new UserProfileRequestedEvent(owner));
			}
		}
	}

}
