/*
 * Shows a recipe's ingredient table with a servings field and buttons for the shopping list, the
 * servings chooser and the unit converter. The first bind() builds one row per ingredient and
 * records which amount view belongs to which ingredient index. Later binds only rewrite the
 * servings text and recompute every amount through the presenter for the new servings count.
 * Clicks pass the current servings count or plain requests to the presenter.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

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
import com.solrilia.kitchenstories.model.ultron.recipe.FeedIngredient;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;
import com.solrilia.kitchenstories.mvp.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class IngredientsHolder extends RecyclerView.ViewHolder {

    private final RecipeDetailContract.Presenter mPresenter;
    @BindView(R.id.details_ingredients_servings_layout) LinearLayout servingsLayout;
    @BindView(R.id.details_ingredients_servings_input) EditText servingsCountInput;
    @BindView(R.id.details_ingredients_table) LinearLayout tableRoot;
    @BindView(R.id.details_ingredients_add_to_shopping_list) View addToShoppingList;

    /**
     * Maps each amount view to its index in recipe.ingredients; it is filled only on the first
     * bind and read on later binds to refresh amounts without rebuilding rows.
     */
    private final Map<TextView, Integer> mMapTextViewToIngredientPosition;
    /**
     * -1 means no servings were chosen; bind() then falls back to the recipe's own servings.
     */
    private int mCurrentServingsCount = -1;
    /**
     * Set on the first bind so rows are added to tableRoot only once; building again would append
     * a duplicate set of rows.
     */
    private boolean isCreated = false;

    public IngredientsHolder(LayoutInflater inflater, ViewGroup parent,
                             RecipeDetailContract.Presenter presenter, int currentServingsCount) {
        super(inflater.inflate(R.layout.details_recipe_ingredients, parent, false));
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);
        mCurrentServingsCount = currentServingsCount;
        mMapTextViewToIngredientPosition = new HashMap<>();
    }

    public void bind(int newInputServingsCount) {
        Recipe recipe = mPresenter.getRecipe();

        mCurrentServingsCount = newInputServingsCount;
        // Example: bind(-1) on a recipe with 4 servings shows 4, while bind(6) shows 6 and every
        // amount is recomputed for 6.
        if (mCurrentServingsCount == -1) {
            mCurrentServingsCount = FieldHelper.getPrimitive(recipe.servings);
        }

        if (isCreated) {
            servingsCountInput.setText(String.valueOf(mCurrentServingsCount));
            tryRefreshIngredientCount(recipe);

        } else {
            isCreated = true;

            // Recipes without a positive servings value hide the whole servings control.
            if (FieldHelper.isLargerZero(recipe.servings)) {
                servingsCountInput.setText(String.valueOf(mCurrentServingsCount));
            } else {
                servingsLayout.setVisibility(View.GONE);
            }

            LayoutInflater inflater = LayoutInflater.from(tableRoot.getContext());
            List<FeedIngredient> ingredients = recipe.ingredients;
            // With no ingredient list no rows are built and the shopping-list button is hidden.
            if (ingredients == null) {
                ViewHelper.makeGone(addToShoppingList);
            } else {
                final int ingredientsSize = ingredients.size();
                for (int i = 0; i < ingredientsSize; ++i) {
                    FeedIngredient ingredient = ingredients.get(i);
                    // The row is not attached here; it is added below only after both texts are
                    // set.
                    View tableRow = inflater.inflate(R.layout.list_item_ingredient_amount,
                                                     tableRoot, false);

                    TextView name = (TextView) tableRow.findViewById(R.id.item_table_ingredient_name);
                    TextView amount = (TextView) tableRow.findViewById(R.id.item_table_ingredient_count);

                    name.setText(ingredient.name);
                    amount.setText(mPresenter.getCalculatedLabel(ingredient, mCurrentServingsCount));

                    tableRoot.addView(tableRow);

                    // Only amount views are mapped, since names do not change with servings.
                    mMapTextViewToIngredientPosition.put(amount, i);
                }
            }
        }
    }

    @OnClick(R.id.details_ingredients_add_to_shopping_list) public void onClickAddToShoppingList() {
        // Passes the servings count currently shown, which may differ from the recipe's own value.
        mPresenter.addToShoppingList(mCurrentServingsCount);
    }

    @OnClick({R.id.details_ingredients_servings_layout, R.id.details_ingredients_servings_input,
            R.id.details_ingredients_servings_label}) public void onClickChangeServings() {
        mPresenter
                .showServingsChooser(mCurrentServingsCount);
    }

    @OnClick(R.id.details_ingredients_converter) public void onClickConverter() {
        mPresenter.showConverter();
    }


    /**
     * Map order does not matter because each view gets its own ingredient by stored index; this
     * relies on recipe.ingredients keeping the order it had when the rows were built.
     */
    private void tryRefreshIngredientCount(Recipe recipe) {
        Set<TextView> textViews = mMapTextViewToIngredientPosition.keySet();
        List<FeedIngredient> ingredients = recipe.ingredients;
        for (TextView next : textViews) {
            Integer i = mMapTextViewToIngredientPosition.get(next);
            FeedIngredient ingredient = ingredients.get(i);
            next.setText(mPresenter.getCalculatedLabel(ingredient, mCurrentServingsCount));
        }

    }
}
