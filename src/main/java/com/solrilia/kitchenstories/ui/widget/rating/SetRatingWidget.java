/*
 * Lets the user pick a rating by tapping one of five large stars and reports each change to an
 * attached presenter. setPresenter loads the presenter's current rating and draws it. A star click
 * finds the tapped star's index, converts it to a rating, and redraws the stars. Each redraw tells
 * the presenter the new rating, passing the initial flag on the presenter-triggered draw and false
 * on clicks.
 */
package com.solrilia.kitchenstories.ui.widget.rating;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.util.NumberHelper;

import java.util.List;

/**
 * {@link LinearLayoutCompat} containing 5 large star {@link ImageView}s for click input
 */
public class SetRatingWidget extends LinearLayoutCompat {
    SetRatingWidgetPresenter mPresenter = null;
    @BindViews({R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5}) List<ImageView> mStars;

    /**
     * mSelectedStar of -1 means no star was picked since the last presenter change; any real index
     * differs from it, so the first click always applies.
     */
    float mCurrentRating = 0f;
    float mStep;
    float mQuarterStep;
    int mSelectedStar = -1;

    public SetRatingWidget(Context context) {
        this(context, null);
    }

    public SetRatingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SetRatingWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // inflate widget layout
        LayoutInflater.from(context).inflate(R.layout.widget_set_rating, this, true);
        ButterKnife.bind(this, this);

        // calculate steps
        mStep = com.solrilia.kitchenstories.util.NumberHelper.convertToBase(1f, mStars.size() - 1, 1f, 4);
        mQuarterStep = com.solrilia.kitchenstories.util.NumberHelper.convertToBase(1f, (mStars.size() - 1) * 4,  1f, 4);
    }

    public void setPresenter(SetRatingWidgetPresenter presenter) {
        mPresenter = presenter;
        // A null presenter is stored but leaves the rating and stars unchanged.
        if(mPresenter != null) {
            // mSelectedStar is cleared here, so the next click on any star is applied to this
            // presenter's rating.
            mSelectedStar = -1;
            mCurrentRating = mPresenter.getRating();
            updateStars(mPresenter.getInitial());
        }
    }

    private void updateStars(boolean initial) {
        for(int i = 0, l = mStars.size(); i < l; i++) {
            // Each star gets the current rating minus its position, rounded to four decimals, the
            // same amount RatingWidget computes.
            setStar(mStars.get(i), com.solrilia.kitchenstories.util.NumberHelper.roundWithDecimal(mCurrentRating - com.solrilia.kitchenstories.util.NumberHelper.convertToBase(i, mStars.size() - 1, 1f, 4), 4));
        }

        // notify presenter of the current rating
        if(mPresenter != null) mPresenter.onRatingWidgetUpdated(mCurrentRating, initial);
    }

    @OnClick({R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5})
    public void onStarClick(View v) {
        int index = -1;
        for(int i = 0, l = mStars.size(); i < l; i++) {
            // Identity comparison matches the exact bound view; a view not in the list leaves
            // index at -1, which is then ignored.
            if(mStars.get(i) == v) {
                index = i;
                break;
            }
        }

        setSelectedStarAndUpdateRating(index);
    }

    public void setSelectedStarAndUpdateRating(int index) {
        // do not set the same rating twice in a row
        if(index > -1 && index != mSelectedStar) {
            mSelectedStar = index;
            // The rating is derived from the star index on the same scale used for star positions,
            // so the tapped star and every star before it draw as full.
            mCurrentRating = com.solrilia.kitchenstories.util.NumberHelper.convertToBase(mSelectedStar, mStars.size() - 1, 1f, 4);
            updateStars(false);
        }
    }

    private void setStar(ImageView star, float amount) {
        if(star != null) {
            // Rearranged, this is amount < -mQuarterStep: a star turns empty only when the rating
            // falls short of its position by more than a quarter step.
            if(amount + mStep < mStep - mQuarterStep) {
                star.setImageResource(R.drawable.icon_star_empty_big);
            } else {
                star.setImageResource(R.drawable.icon_star_full_big);
            }
        }
    }
}
