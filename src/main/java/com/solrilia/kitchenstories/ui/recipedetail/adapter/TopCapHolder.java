/*
 * Holds the top cap row's image view and looks it up once when the holder is created, so binding
 * can reuse it.
 */
package com.solrilia.kitchenstories.ui.recipedetail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.solrilia.kitchenstories.R;

class TopCapHolder extends RecyclerView.ViewHolder {

    final ImageView upstairs;

    public TopCapHolder(View itemView) {
        super(itemView);

        upstairs = (ImageView) itemView.findViewById(R.id.details_upstairs_image);
    }
}
