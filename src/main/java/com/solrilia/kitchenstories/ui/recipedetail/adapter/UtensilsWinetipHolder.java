/*
 * Fills the row showing a recipe's utensils and its wine, juice or pairing tip. bind builds a
 * comma-separated utensil line and hides any section or single field whose text is empty. The
 * second constructor also sets horizontal margins on the row's layout params.
 */
package com.solrilia.kitchenstories.ui.recipedetail.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.realm.util.RealmHelper;

class UtensilsWinetipHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.details_utensils_plus_winetip_winetip_layout) LinearLayout winetipLayout;
    @Bind(R.id.details_utensils_plus_winetip_winetip_type) TextView winetipType;
    @Bind(R.id.details_utensils_plus_winetip_winetip_title) TextView winetipTitle;
    @Bind(R.id.details_utensils_plus_winetip_year) TextView winetipYear;
    @Bind(R.id.details_utensils_plus_winetip_description) TextView winetipDescription;
    @Bind(R.id.details_utensils_plus_winetip_utensils_layout) LinearLayout utensilsLayout;
    @Bind(R.id.details_utensils_plus_winetip_utensils) TextView utensils;

    public UtensilsWinetipHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The margins apply to left and right only, with top and bottom set to 0. itemView must
     * already carry RecyclerView.LayoutParams, or the cast throws ClassCastException.
     */
    public UtensilsWinetipHolder(View itemView, boolean applyMargin) {
        this(itemView);
        if(applyMargin) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            int margin = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.recipe_details_land_combined_item_margin_phone);
            lp.setMargins(margin, 0, margin, 0);
        }
    }

    public void bind(Activity context, UnifiedRecipe recipe) {
        String utensilsToSet;
        // The stored utensils are parsed as a JSON list and joined with ", ". If that throws for
        // any reason, the raw string is shown as it is, so a value that is not JSON still appears.
        try {
            utensilsToSet = RealmHelper.fromJsonListAsDelimitedString(recipe.getUtensils(), ", ");
        } catch (Exception e) {
            utensilsToSet = recipe.getUtensils();
        }
        // An empty result hides the whole utensils section, label included.
        if(TextUtils.isEmpty(utensilsToSet)) {
            utensilsLayout.setVisibility(View.GONE);
        } else {
            utensils.setText(utensilsToSet);
        }

        if(TextUtils.isEmpty(recipe.getWineTipType())) {
            winetipLayout.setVisibility(View.GONE);
        } else {
            //special: display different title according to type and set different drawable for icon
            if (TextUtils.equals(recipe.getWineTipType(), "juiceTip")) {
                winetipType.setText(context.getString(R.string.recipe_step_title_juice_tip));
                winetipType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rcp_juice, 0, 0, 0);
            } else if (TextUtils.equals(recipe.getWineTipType(), "pairWith")) {
                winetipType.setText(context.getString(R.string.recipe_step_title_pair_with));
                winetipType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rcp_pair, 0, 0, 0);
            } else {
                winetipType.setText(context.getString(R.string.recipe_step_title_wine_tip));
                winetipType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rcp_wineup, 0, 0, 0);
            }

            // Name, year and description are each hidden on their own when empty, so a tip can
            // show, for example, only its type and description.
            if (TextUtils.isEmpty(recipe.getWineTipName())) {
                winetipTitle.setVisibility(View.GONE);
            } else {
                winetipTitle.setText(recipe.getWineTipName());
            }

            if (TextUtils.isEmpty(recipe.getWineTipYear())) {
                winetipYear.setVisibility(View.GONE);
            } else {
                winetipYear.setText(recipe.getWineTipYear());
            }

            if (TextUtils.isEmpty(recipe.getWineTipDescription())) {
                winetipDescription.setVisibility(View.GONE);
            } else {
                winetipDescription.setText(recipe.getWineTipDescription());
            }

        }
    }
}
