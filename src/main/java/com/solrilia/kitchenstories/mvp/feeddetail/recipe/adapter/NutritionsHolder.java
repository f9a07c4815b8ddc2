/*
 * Shows a recipe's nutrition values in four text views. bind asks the presenter for the current
 * recipe each time it runs, clamps each value at zero and formats it with the device's default
 * locale. Calories appear as a bare number. Protein, fat and carbohydrate are followed by the gram
 * label, which is read once from resources in the constructor.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;

import java.util.Locale;

class NutritionsHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.nutritions_cal_text)
    TextView mNutritionsCal;
    @BindView(R.id.nutritions_protein_text)
    TextView mNutritionsProtein;
    @BindView(R.id.nutritions_fat_text)
    TextView mNutritionsFat;
    @BindView(R.id.nutritions_carb_text)
    TextView mNutritionsCarb;
    private final String mGramsBaseString;
    private final RecipeDetailContract.PresenterMethods mPresenter;

    public NutritionsHolder(LayoutInflater inflater,
                            ViewGroup parent,
                            RecipeDetailContract.PresenterMethods presenter) {
        // Inflating with attachToRoot false leaves attaching the row to RecyclerView; the inflated
        // views must exist before ButterKnife.bind fills the @BindView fields.
        super(inflater.inflate(R.layout.details_holder_nutritions, parent, false));
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);
        // The label is resolved once per holder, so bind does no resource lookups while the list
        // scrolls.
        mGramsBaseString = parent.getContext().getString(R.string.recipe_nutrition_measure_gram);
    }

    public void bind() {
        final Recipe recipe = mPresenter.getRecipe();

        // Math.max turns a negative value such as -5 into 0, so an unset value shows as "0"; if
        // the gram label were "g", protein 12 would print as "12 g".
        mNutritionsCal.setText(String.format(Locale.getDefault(), "%d", Math.max(0, recipe.getCalories())));
        mNutritionsProtein.setText(String.format(Locale.getDefault(), "%d %s", Math.max(0, recipe.getProtein()), mGramsBaseString));
        mNutritionsFat.setText(String.format(Locale.getDefault(), "%d %s", Math.max(0, recipe.getFat()), mGramsBaseString));
        mNutritionsCarb.setText(String.format(Locale.getDefault(), "%d %s", Math.max(0, recipe.getCarbohydrate()), mGramsBaseString));
    }

}
