/*
 * Holds the bottom cap row's image view and looks it up once when the holder is created, so later
 * binding reuses the reference.
 */
package com.solrilia.kitchenstories.ui.recipedetail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.solrilia.kitchenstories.R;

class BottomCapHolder extends RecyclerView.ViewHolder {

    final ImageView downstairs;

    public BottomCapHolder(View itemView) {
        super(itemView);

        downstairs = (ImageView) itemView.findViewById(R.id.details_downstairs_image);
    }
}
