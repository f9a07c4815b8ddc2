/*
 * Shows a rating widget and turns a tap on it into a rate request. bind passes the rating value
 * and vote count straight to the widget. The click handler asks the presenter to start rating,
 * with the fixed source label "RECIPE_INTRO".
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailContract;
import com.solrilia.kitchenstories.ui.widget.rating.RatingWidget;

class RatingHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rating)
    RatingWidget mRating;

    private final BaseDetailContract.BaseRateableDetailPresenter mPresenter;

    public RatingHolder(LayoutInflater inflater, ViewGroup parent, BaseDetailContract.BaseRateableDetailPresenter presenter) {
        super(inflater.inflate(R.layout.details_holder_rating, parent, false));
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Nothing is cached here; the caller supplies both values on every bind.
     */
    public void bind(float rating, int numVotes) {
        mRating.setRating(rating, numVotes);
    }


    @OnClick(R.id.rating)
    public void openRating() {
        // The null check lets the holder be built without a presenter, in which case taps do
        // nothing.
        if(mPresenter != null) mPresenter.rateRecipe("RECIPE_INTRO");
    }
}
