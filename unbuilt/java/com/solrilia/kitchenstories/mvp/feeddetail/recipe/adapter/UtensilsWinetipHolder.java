/*
 * Fills one recipe detail card with the recipe's utensils and its drink pairing, reading the
 * recipe from the presenter each time bind runs. The constructor picks the portrait or the regular
 * layout and binds the annotated views. The second constructor also adds side margins for combined
 * rows. Either section whose recipe field FieldHelper reports as empty is hidden with GONE.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.feed.recipe.Recipe;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.common.util.FieldHelper;

class UtensilsWinetipHolder extends RecyclerView.ViewHolder {

    private final RecipeDetailContract.PresenterMethods mPresenter;

    @Bind(R.id.details_utensils_plus_winetip_utensils_layout) LinearLayout utensilsLayout;
    @Bind(R.id.details_utensils_plus_winetip_utensils) TextView utensils;
    @Bind(R.id.details_utensils_plus_winetip_winetip_layout) LinearLayout winetipLayout;
    @Bind(R.id.details_utensils_plus_winetip_winetip_type) TextView winetipType;
    @Bind(R.id.details_utensils_plus_winetip_winetip_title) TextView winetipTitle;
    @Bind(R.id.details_utensils_plus_winetip_year) TextView winetipYear;
    @Bind(R.id.details_utensils_plus_winetip_description) TextView winetipDescription;


    public UtensilsWinetipHolder(LayoutInflater inflater, ViewGroup viewGroup, RecipeDetailContract.PresenterMethods presenter, boolean isPort) {
        // Inflated against the parent but not attached to it, so the view gets layout params
        // generated by viewGroup while attaching happens later.
        super(inflater.inflate(isPort? R.layout.details_utensils_plus_winetip_port : R.layout.details_utensils_plus_winetip, viewGroup, false));
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);
    }

    public UtensilsWinetipHolder(LayoutInflater inflater, ViewGroup viewGroup, RecipeDetailContract.PresenterMethods presenter, boolean isPort, boolean addMarign) {
        this(inflater, viewGroup, presenter, isPort);

        if(addMarign) {
            // The cast holds only when viewGroup produced RecyclerView params, so this constructor
            // needs a RecyclerView parent.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            int margin = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.recipe_details_land_combined_item_margin_phone);
            // Only left and right get the dimension's pixel size, and top and bottom are 0. The
            // params object is edited in place.
            lp.setMargins(margin, 0, margin, 0);
        }
    }

    public void bind() {
        final Recipe recipe = mPresenter.getRecipe();
        //No utensils specified
        if (FieldHelper.isEmpty(recipe.utensils)) {
            utensilsLayout.setVisibility(View.GONE);
        } else {
            utensils.setText(mPresenter.getUtensilsConcatinated(recipe.utensils));
        }

        //No wine tip given
        if (FieldHelper.isEmpty(recipe.pairing)) {
            winetipLayout.setVisibility(View.GONE);
        } else {
            //Wine tip given
            Resources res = itemView.getResources();
            // The label is a fixed string with the pairing icon as its left drawable; 0 for the
            // other three sides means no drawable there.
            winetipType.setText(res.getString(R.string.recipe_step_title_pair_with));
            winetipType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rcp_pair, 0, 0, 0);
            // The pairing is a single text, so the title and year rows are hidden and only the
            // description carries it.
            winetipTitle.setVisibility(View.GONE);
            winetipYear.setVisibility(View.GONE);
            winetipDescription.setText(recipe.pairing);
        }

    }

}
