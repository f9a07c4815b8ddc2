/*
 * Inflates the closing bon-appétit row and gives it the same height the presenter supplies for the
 * badge, and binds no data.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailContract;

class BonAppetitHolder extends RecyclerView.ViewHolder {
    public BonAppetitHolder(LayoutInflater inflater, ViewGroup parent, RecipeDetailContract.PresenterMethods mPresenter) {
        super(inflater.inflate(R.layout.details_bon_apetit, parent, false));
        itemView.getLayoutParams().height = mPresenter.getBadgeHeight();
    }
}
