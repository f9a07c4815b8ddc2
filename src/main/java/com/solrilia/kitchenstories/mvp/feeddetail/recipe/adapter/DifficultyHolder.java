/*
 * Shows the recipe's difficulty, with an emoji, in one list row. The text is built once in the
 * constructor from the presenter's current recipe, and bind only sets it.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.util.RecipeHelper;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.ultron.model.recipe.Difficulty;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;

class DifficultyHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.details_difficulty_text) TextView mDifficulty;
	private final String mDifficultyValueString;

	public DifficultyHolder(LayoutInflater inflater, ViewGroup parent, RecipeDetailContract.PresenterMethods presenter) {
		super(inflater.inflate(R.layout.details_holder_recipe_difficulty, parent, false));

		ButterKnife.bind(this, itemView);

		// The label is computed at construction, so the presenter must already hold a recipe here.
		// A later change to the recipe's difficulty is not reflected by bind.
		Context context = inflater.getContext();
		Recipe recipe = presenter.getRecipe();
		Difficulty difficultyValue = recipe.getDifficulty();
		mDifficultyValueString = RecipeHelper.getDifficultyWithEmoji(context, difficultyValue);
	}

	public void bind() {
		mDifficulty.setText(mDifficultyValueString);
	}
}
