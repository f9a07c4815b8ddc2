/*
 * Holder for every text row of the recipe detail list. It keeps the one TextView found in the row
 * layout.
 */
package com.solrilia.kitchenstories.ui.social.recipe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;

class SocialRecipeDataHolder extends SocialRecipeHolder {
    private final TextView title;

    public SocialRecipeDataHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.details_social_recipe_title);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        itemView.setLayoutParams(layoutParams);
    }

    /**
     * Replaces the whole title text, so every row kind is shown as a single string.
     */
    public void bind(String text) {
        title.setText(text);
    }
}
