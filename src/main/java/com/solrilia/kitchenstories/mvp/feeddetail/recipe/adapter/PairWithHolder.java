/*
 * Shows the recipe's pairing suggestion. bind reads the recipe from the presenter at call time. It
 * either fills the text view with the pairing or, when FieldHelper reports the pairing empty,
 * hides the whole container.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;

class PairWithHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.container)
    LinearLayout mPairWithLayout;
    @BindView(R.id.text)
    TextView mPairWithText;
    private final RecipeDetailContract.PresenterMethods mPresenter;

    public PairWithHolder(LayoutInflater inflater,
                          ViewGroup parent,
                          RecipeDetailContract.PresenterMethods presenter) {
        super(inflater.inflate(R.layout.details_holder_pair_with, parent, false));
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);
    }

    public void bind() {
        Recipe recipe = mPresenter.getRecipe();
        // GONE on the container hides the label together with its text and frees its space in the
        // list, so an empty pairing leaves no blank gap.
        if (FieldHelper.isEmpty(recipe.getPairing())) {
            mPairWithLayout.setVisibility(View.GONE);
        } else {
            // Only the text changes on this branch; the container's visibility is left as it was.
            mPairWithText.setText(recipe.getPairing());
        }
    }

}
