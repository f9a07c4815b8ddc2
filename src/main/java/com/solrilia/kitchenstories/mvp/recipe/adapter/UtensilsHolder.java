/*
 * Fills the recipe-detail utensils row from the presenter's current recipe. The constructor
 * inflates details_recipe_utensils and binds its views with ButterKnife. Each bind() call then
 * reads presenter.getRecipe() and either hides the utensils layout or shows the presenter's joined
 * utensils text.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;
import com.solrilia.kitchenstories.mvp.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.common.util.FieldHelper;

class UtensilsHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.details_utensils_plus_winetip_utensils)
    TextView mUtensils;
    @BindView(R.id.details_utensils_plus_winetip_utensils_layout)
    LinearLayout mUtensilsLayout;

    private final RecipeDetailContract.Presenter mPresenter;

    public UtensilsHolder(LayoutInflater inflater, ViewGroup parent,
                          RecipeDetailContract.Presenter presenter) {
        super(inflater.inflate(R.layout.details_recipe_utensils, parent, false));
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Requires getRecipe() to return a non-null recipe. If FieldHelper.isEmpty judges the utensils
     * empty, the whole layout is set to GONE so the row takes no space; otherwise the text comes
     * from getUtensilsConcatinated.
     */
    public void bind() {
        Recipe recipe = mPresenter.getRecipe();

        if (FieldHelper.isEmpty(recipe.utensils)) {
            mUtensilsLayout.setVisibility(View.GONE);
        } else {
            mUtensils.setText(mPresenter.getUtensilsConcatinated(recipe.utensils));
        }
    }
}
