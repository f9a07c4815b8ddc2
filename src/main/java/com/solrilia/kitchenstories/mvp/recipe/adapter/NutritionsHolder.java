/*
 * Row holder that shows a recipe's calories, protein, fat and carbohydrate values. The constructor
 * inflates the row layout, binds the four text fields with ButterKnife and reads the gram unit
 * text once. Each call to bind fetches the current recipe from the presenter again and writes all
 * four values, so rebinding after the recipe changes shows fresh numbers.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;
import com.solrilia.kitchenstories.mvp.recipe.RecipeDetailContract;

import java.util.Locale;

class NutritionsHolder extends RecyclerView.ViewHolder {
  private final RecipeDetailContract.Presenter mPresenter;

  @BindView(R.id.nutritions_cal_text)
  TextView mNutritionsCal;
  @BindView(R.id.nutritions_protein_text)
  TextView mNutritionsProtein;
  @BindView(R.id.nutritions_fat_text)
  TextView mNutritionsFat;
  @BindView(R.id.nutritions_carb_text)
  TextView mNutritionsCarb;
  private final String mGramsBaseString;

  public NutritionsHolder(LayoutInflater inflater, ViewGroup parent, RecipeDetailContract.Presenter
      presenter) {
    super(inflater.inflate(R.layout.details_recipe_nutritions, parent, false));
    mPresenter = presenter;

    ButterKnife.bind(this, itemView);

    // Read once here, so every bind reuses the same unit text instead of looking it up again.
    mGramsBaseString = parent.getContext().getString(R.string.recipe_nutrition_measure_gram);
  }

  public void bind() {
    // The presenter must return a recipe whose four nutrition values are set, because each one is
    // unboxed with intValue below.
    Recipe mRecipe = mPresenter.getRecipe();

    // intValue drops the fraction and Math.max turns negatives into 0. For example, 12.7 shows as
    // 12 and -1 shows as 0. Calories carry no unit, while the other three values get the gram text
    // after a space.
    mNutritionsCal.setText(String.format(Locale.getDefault(), "%d",
        Math.max(0, mRecipe.calories.intValue())));
    mNutritionsProtein.setText(String.format(Locale.getDefault(), "%d %s",
        Math.max(0, mRecipe.protein.intValue()), mGramsBaseString));
    mNutritionsFat.setText(String.format(Locale.getDefault(), "%d %s",
        Math.max(0, mRecipe.fat.intValue()), mGramsBaseString));
    mNutritionsCarb.setText(String.format(Locale.getDefault(), "%d %s",
        Math.max(0, mRecipe.carbohydrate.intValue()), mGramsBaseString));
  }
}
