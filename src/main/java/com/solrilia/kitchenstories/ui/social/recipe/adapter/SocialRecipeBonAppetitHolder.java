/*
 * Holder for the closing badge row. It sets the row's height to the screen height from
 * ConfigurationUtils so that the row fills one screen, and the row must already have layout
 * params.
 */
package com.solrilia.kitchenstories.ui.social.recipe.adapter;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;

import com.solrilia.kitchenstories.base.util.ConfigurationUtils;

class SocialRecipeBonAppetitHolder extends SocialRecipeHolder {
    public SocialRecipeBonAppetitHolder(Activity activity,View itemView) {
        super(itemView);
        Point screenSize = ConfigurationUtils.getScreenSize(activity);
        itemView.getLayoutParams().height = screenSize.y;
    }
}
