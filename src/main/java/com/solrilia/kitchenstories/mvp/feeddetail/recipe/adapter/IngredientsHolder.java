/*
 * The ingredients row of the recipe detail: it shows the serving count and one line per
 * ingredient, with an amount scaled to that count. The first bind inflates one row per ingredient
 * and records each amount TextView with its list index. Later binds only rewrite the servings text
 * and recompute the recorded amounts. mCurrentServingsCount is the shared state: every bind
 * replaces it, and the shopping-list and servings click handlers pass it on to the presenter.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.util.APILevelHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.util.FractionHelper;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.ultron.model.recipe.FeedIngredient;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class IngredientsHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.servings_container) LinearLayout mServingsLayout;
	@BindView(R.id.servings_input) EditText mServingsCountInput;
	@BindView(android.support.design.R.id.container) LinearLayout mTableRoot;
	@BindView(R.id.btn_shopping_list) View mAddToShoppingList;

	private final RecipeDetailContract.PresenterMethods mPresenter;

	private boolean mIsCreated = false;
	/**
	 * Replaced in the constructor and again in every bind; a value of zero or less passed to bind
	 * means use the recipe's own servings.
	 */
	private float mCurrentServingsCount = -1;
	/**
	 * Maps each amount TextView to its index in recipe.getIngredients(), so later binds can
	 * recompute amounts without rebuilding rows.
	 */
	private final Map<TextView, Integer> mMapTextViewToIngredientPosition;

	public IngredientsHolder(LayoutInflater inflater, ViewGroup parent, RecipeDetailContract.PresenterMethods presenter, float currentInputServingsCount) {
		super(inflater.inflate(R.layout.details_holder_ingredients, parent, false));
		mPresenter = presenter;

		ButterKnife.bind(this, itemView);

		mCurrentServingsCount = currentInputServingsCount;
		mMapTextViewToIngredientPosition = new HashMap<>();
	}

	public void bind(float newInputServingsCount) {
		Recipe recipe = mPresenter.getRecipe();
		mCurrentServingsCount = newInputServingsCount;
		// For example, bind(0) or bind(-1) on a recipe with 4 servings uses 4, while bind(2.5f)
		// keeps 2.5.
		if (mCurrentServingsCount <= 0) {
			mCurrentServingsCount = FieldHelper.getPrimitive(recipe.getServings());
		}

		// Rows are added to mTableRoot only on the first bind, so rebinding a holder never appends
		// a second set of ingredients.
		if (mIsCreated) {
			mServingsCountInput.setText(FractionHelper.getStringRepresentation(mCurrentServingsCount));
			tryRefreshIngredientCount(recipe);
		} else {
			mIsCreated = true;

			// With no positive servings value the servings controls are hidden, but the amounts
			// are still computed with the current count.
			if (FieldHelper.isLargerZero(recipe.getServings())) {
				mServingsCountInput.setText(FractionHelper.getStringRepresentation(mCurrentServingsCount));
			} else {
				mServingsLayout.setVisibility(View.GONE);
			}

			LayoutInflater layoutInflater = LayoutInflater.from(mTableRoot.getContext());

			List<FeedIngredient> ingredients = recipe.getIngredients();
			for (int index = 0, size = ingredients.size(); index < size; index++) {
				FeedIngredient ingredient = ingredients.get(index);
				View tableRow = layoutInflater.inflate(R.layout.list_item_ingredient_amount, mTableRoot, false);
				TextView nameText = ButterKnife.findById(tableRow, R.id.item_table_ingredient_name);
				TextView countText = ButterKnife.findById(tableRow, R.id.item_table_ingredient_count);

				nameText.setText(ingredient.getName());
				countText.setText(mPresenter.getCalculatedLabel(ingredient, mCurrentServingsCount));
				mTableRoot.addView(tableRow);
				// The index recorded here is what tryRefreshIngredientCount uses to find the same
				// ingredient again.
				mMapTextViewToIngredientPosition.put(countText, index);
			}
		}
	}

	@OnClick(R.id.btn_shopping_list) public void onClickAddToShoppingList() {
		mPresenter.addToShoppingList(mCurrentServingsCount);
	}

	/**
	 * Wired by the binding to the servings container, the input field and the servings label, so a
	 * tap on any of them opens the chooser at the current count.
	 */
	@OnClick public void onClickChangeServings() {
		mPresenter.showServingsChooser(mCurrentServingsCount);
	}

	@OnClick public void onClickConverter() {
		mPresenter.showConverter();
	}

	/**
	 * Iterates the map in no fixed order, which is fine because each TextView looks up its own
	 * ingredient. It assumes the recipe's ingredient list has the same order and length as at the
	 * first bind.
	 */
	private void tryRefreshIngredientCount(Recipe recipe) {
		Set<TextView> mapKeyTextViews = mMapTextViewToIngredientPosition.keySet();
		List<FeedIngredient> ingredients = recipe.getIngredients();
		for (TextView textView : mapKeyTextViews) {
			Integer ingredientPositionInt = mMapTextViewToIngredientPosition.get(textView);
			FeedIngredient ingredient = ingredients.get(ingredientPositionInt);

			textView.setText(mPresenter.getCalculatedLabel(ingredient, mCurrentServingsCount));
		}
	}
}
