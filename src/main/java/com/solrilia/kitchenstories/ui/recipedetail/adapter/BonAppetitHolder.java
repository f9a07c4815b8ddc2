/*
 * A list row whose constructor sets the item height to the full screen height from
 * ConfigurationUtils.getScreenSize and keeps the image view so the adapter can fill it.
 */
package com.solrilia.kitchenstories.ui.recipedetail.adapter;

import android.app.Activity;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;

class BonAppetitHolder extends RecyclerView.ViewHolder {
    final ImageView bonAppetit;

    public BonAppetitHolder(Activity activity, View itemView) {
        super(itemView);
        final Point screensize = ConfigurationUtils.getScreenSize(activity);
        itemView.getLayoutParams().height = screensize.y;
        bonAppetit = (ImageView) itemView.findViewById(R.id.details_bon_apetit_image);
    }
}
