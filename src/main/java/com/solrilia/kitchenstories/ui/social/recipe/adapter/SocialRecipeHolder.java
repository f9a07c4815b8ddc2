/*
 * Common holder type for the recipe detail adapter. It adds nothing to UnbindableViewHolder, so
 * both row holders fit one adapter.
 */
package com.solrilia.kitchenstories.ui.social.recipe.adapter;

import android.view.View;

import com.solrilia.kitchenstories.ui.widget.UnbindableViewHolder;

public class SocialRecipeHolder extends UnbindableViewHolder {
    public SocialRecipeHolder(View itemView) {
        super(itemView);
    }
}
