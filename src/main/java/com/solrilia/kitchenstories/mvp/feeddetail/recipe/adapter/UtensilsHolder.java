/*
 * Shows the recipe-wide utensil list in one row and hides the whole container when the recipe has
 * none. The presenter supplies both the recipe and the joined utensil text.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;

class UtensilsHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.container)
    LinearLayout mUtensilsLayout;
    @BindView(com.solrilia.kitchenstories.R.id.utensils)
    TextView mUtensils;

    private final RecipeDetailContract.PresenterMethods mPresenter;

    public UtensilsHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @NonNull RecipeDetailContract.PresenterMethods presenter) {
        super(inflater.inflate(R.layout.details_holder_utensils, parent, false));
        mPresenter = presenter;
        // Binding after super means itemView already holds the inflated row.
        ButterKnife.bind(this, itemView);
    }

    public void bind() {
        Recipe recipe = mPresenter.getRecipe();
        // Both branches set visibility, so a recycled row never keeps an earlier state.
        if (FieldHelper.isEmpty(recipe.getUtensils())) {
            ViewHelper.makeGone(mUtensilsLayout);
        } else {
            // The text is set before the layout is made visible.
            mUtensils.setText(mPresenter.getUtensilsConcatinated(recipe.getUtensils()));
            ViewHelper.makeVisible(mUtensilsLayout);
        }
    }
}
