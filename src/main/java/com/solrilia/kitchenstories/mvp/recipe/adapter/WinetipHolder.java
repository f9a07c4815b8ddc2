/*
 * Fills the wine-pairing row of the recipe details from the presenter's current recipe. The
 * constructor inflates details_recipe_winetip and binds its views. bind() hides the pairing layout
 * when recipe.pairing is empty per FieldHelper.isEmpty, and otherwise puts the pairing text into
 * the TextView as is.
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

class WinetipHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.details_utensils_plus_winetip_winetip_layout)
    LinearLayout mPairWithLayout;
    @BindView(R.id.details_utensils_pair_with)
    TextView mPairWithText;

    private final RecipeDetailContract.Presenter mPresenter;

    public WinetipHolder(LayoutInflater inflater, ViewGroup parent,
                         RecipeDetailContract.Presenter presenter) {
        super(inflater.inflate(R.layout.details_recipe_winetip, parent, false));
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);
    }

    public void bind() {
        // getRecipe() must return non-null here, since pairing is read without a null check on the
        // recipe.
        Recipe recipe = mPresenter.getRecipe();

        if (FieldHelper.isEmpty(recipe.pairing)) {
            mPairWithLayout.setVisibility(View.GONE);
        } else {
            mPairWithText.setText(recipe.pairing);
        }
    }
}
