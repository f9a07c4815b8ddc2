/*
 * Displays a read-only star rating in one of three modes, read from XML attributes in init, using
 * five star images and an optional caption. init inflates the layout, binds the views, and
 * computes mStep, mHalfStep and mQuarterStep from the star count. For each star, setRating passes
 * the rating minus that star's position, rounded to four decimals, to setStar. setStar compares
 * that amount against the step thresholds to pick an empty, half or full drawable. A rating count
 * of five or less shows no stars and, outside tiny mode, a not-enough-ratings caption.
 */
package com.solrilia.kitchenstories.ui.widget.rating;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.util.NumberHelper;

import java.util.List;

/**
 * {@link LinearLayoutCompat} containing 5 star {@link ImageView}s that display star ratings and
 * a rating text. Possible display modes: <ul>
 * <li>normal: stars + text</li>
 * <li>pale: stars only, empty and half stars hidden</li>
 * <li>tiny: tiny stars aligned to start, no text</li>
 * </ul>
 * Normal is default
 */
public class RatingWidget extends LinearLayoutCompat {
    /**
     * mMode is read once in init and then consulted by setStar and setRating, so it decides both
     * layout and drawables for the widget's lifetime.
     */
    final int MODE_NORMAL = 0;
    final int MODE_PALE = 1;
    final int MODE_TINY = 2;
    int mMode = MODE_NORMAL;

    @BindView(R.id.stars) LinearLayout mStarsLayout;
    @BindView(R.id.rating_subtext) TextView mText;
    /**
     * Stars are bound in layout order star_1 to star_5, so list index i is the i-th star; the list
     * size also drives every step calculation.
     */
    @BindViews({R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5}) List<ImageView> mStars;

    /**
     * Computed once in init with (size - 1), (size - 1) * 2 and (size - 1) * 4 as the divisor
     * argument; with five stars these are 4, 8 and 16.
     */
    float mStep;
    float mHalfStep;
    float mQuarterStep;

    public RatingWidget(Context context) {
        this(context, null);
    }

    public RatingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RatingWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // -1 marks "no rating given"; pale mode only applies an initial rating when it is zero or
        // more.
        float initialRating = -1f;
        // Attributes are not read inside the layout editor, so there the widget always previews in
        // normal mode.
        if(!isInEditMode() && attrs != null) {
            // set mode (styleable index 0) and rating (styleable index 1)
            final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatingWidget);
            if(array != null) {
                mMode = array.getInt(0, MODE_NORMAL);
                initialRating = array.getFloat(1, -1f);
                array.recycle();
            }
        }

        // inflate widget layout
        LayoutInflater.from(context).inflate(R.layout.widget_rating, this, true);
        // Binding must follow inflation because the bound views live in the inflated layout; the
        // step calculations come after it because they need mStars.size().
        ButterKnife.bind(this, this);

        // calculate steps
        mStep = com.solrilia.kitchenstories.util.NumberHelper.convertToBase(1f, mStars.size() - 1,  1f, 4);
        mHalfStep = com.solrilia.kitchenstories.util.NumberHelper.convertToBase(1f, (mStars.size() - 1) * 2,  1f, 4);
        mQuarterStep = com.solrilia.kitchenstories.util.NumberHelper.convertToBase(1f, (mStars.size() - 1) * 4,  1f, 4);

        if(mMode == MODE_PALE && initialRating >= 0) {
            // A count of 6 clears the "more than 5 ratings" cutoff in setRating, so the stars are
            // drawn from the rating instead of the too-few-ratings path.
            setRating(initialRating, 6);
            mText.setVisibility(GONE);
        } else if(mMode == MODE_TINY) {
            // move stars to start
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)mStarsLayout.getLayoutParams();
            // The layout params move the star row within this widget, while setGravity aligns the
            // stars inside the row; both are needed for start alignment.
            params.gravity = Gravity.START;
            mStarsLayout.setLayoutParams(params);
            mStarsLayout.setGravity(Gravity.START);

            // no text
            mText.setVisibility(GONE);

            // adjust margins
            for(int i = 0, l = mStars.size(); i < l; i++) {
                params = (LinearLayout.LayoutParams)mStars.get(i).getLayoutParams();
                // Only the right margin is replaced; getDimension returns pixels as a float, which
                // the cast truncates.
                params.setMargins(params.leftMargin, params.topMargin, (int)getResources().getDimension(R.dimen.rating_widget_star_margin_tiny), params.bottomMargin);
                mStars.get(i).setLayoutParams(params);
            }
        }
    }

    /**
     * amount is the rating minus this star's position; a larger amount means the rating reaches
     * further past the star.
     */
    private void setStar(ImageView star, float amount) {
        if(star != null) {
            // Rearranged, this is amount < mHalfStep - mQuarterStep - mStep. Pale mode uses
            // INVISIBLE rather than GONE, so hidden stars keep their space and the remaining stars
            // do not shift.
            if(amount + mStep < mHalfStep - mQuarterStep) {
                star.setImageResource(mMode == MODE_TINY ? R.drawable.icon_star_empty_tiny : R.drawable.icon_star_empty);
                star.setVisibility(mMode == MODE_PALE ? INVISIBLE : VISIBLE);
            } else if(amount + mStep < mStep - mQuarterStep) {
                star.setImageResource(mMode == MODE_TINY ? R.drawable.icon_star_half_full_tiny : R.drawable.icon_star_half_full);
                star.setVisibility(mMode == MODE_PALE ? INVISIBLE : VISIBLE);
            } else {
                star.setImageResource(mMode == MODE_TINY ? R.drawable.icon_star_full_tiny : R.drawable.icon_star_full);
                star.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * ratingCount only selects between drawing stars and the too-few-ratings path; its value
     * appears only in the caption.
     */
    public void setRating(float rating, int ratingCount) {
        if(mMode == MODE_TINY) {
            // stars are only shown for more than 5 ratings
            if(ratingCount <= 5) {
                // In tiny mode the whole star row is hidden for five or fewer ratings, and the
                // caption was already removed in init.
                mStarsLayout.setVisibility(GONE);
            } else {
                mStarsLayout.setVisibility(VISIBLE);
                for(int i = 0, l = mStars.size(); i < l; i++) {
                    setStar(mStars.get(i), com.solrilia.kitchenstories.util.NumberHelper.roundWithDecimal(rating - com.solrilia.kitchenstories.util.NumberHelper.convertToBase(i, mStars.size() - 1, 1f, 4), 4));
                }
            }
        } else {
            for(int i = 0, l = mStars.size(); i < l; i++) {
                // With five or fewer ratings, each star gets -1 as its amount regardless of
                // rating, so the drawable is chosen by the thresholds alone.
                setStar(mStars.get(i), (ratingCount <= 5) ? -1f : com.solrilia.kitchenstories.util.NumberHelper.roundWithDecimal(rating - com.solrilia.kitchenstories.util.NumberHelper.convertToBase(i, mStars.size() - 1, 1f, 4), 4));
            }
            if(ratingCount <= 5) {
                mText.setText(R.string.not_enough_ratings);
            } else {
                // The count is formatted by the base NumberHelper and inserted into the
                // based-on-ratings format string.
                mText.setText(String.format(this.getResources().getString(R.string.based_on_ratings), NumberHelper.formatCount(ratingCount)));
            }
        }
    }
}
