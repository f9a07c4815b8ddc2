/*
 * Shows a recipe's preparation, baking and resting times. The constructor gives each of the three
 * containers its own TimingDrawable background. bind converts each time to whole minutes and
 * passes it to setTimings, which sets the drawable's progress and splits the minutes into hour and
 * minute labels. bind needs the presenter's recipe to be non-null.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;
import com.solrilia.kitchenstories.mvp.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.ui.widget.TimingDrawable;
import com.solrilia.kitchenstories.common.util.FieldHelper;

public class TimingsHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cooking_time_container)
    View mCookingContainer;
    @BindView(R.id.baking_time_container)
    View mBakingContainer;
    @BindView(R.id.resting_time_container)
    View mRestingContainer;

    @BindView(R.id.cooking_hours)
    TextView mCookingHours;
    @BindView(R.id.baking_hours)
    TextView mBakingHours;
    @BindView(R.id.resting_hours)
    TextView mRestingHours;

    @BindView(R.id.cooking_minutes)
    TextView mCookingMinutes;
    @BindView(R.id.baking_minutes)
    TextView mBakingMinutes;
    @BindView(R.id.resting_minutes)
    TextView mRestingMinutes;

    public TimingsHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.details_recipe_timings, parent, false));
        ButterKnife.bind(this, this.itemView);

        mCookingContainer.setBackground(new TimingDrawable(itemView.getContext()));
        mBakingContainer.setBackground(new TimingDrawable(itemView.getContext()));
        mRestingContainer.setBackground(new TimingDrawable(itemView.getContext()));
    }

    public void bind(RecipeDetailContract.Presenter presenter) {
        Recipe recipe = presenter.getRecipe();

        // The times are divided by 60 and integer division drops the remainder, so 150 becomes 2.
        int cookingTimeInMinutes = FieldHelper.getPrimitive(recipe.preparation_time) / 60;
        int bakingTimeInMinutes = FieldHelper.getPrimitive(recipe.baking_time) / 60;
        int restingTimeInMinutes = FieldHelper.getPrimitive(recipe.resting_time) / 60;

        setTimings(mCookingContainer, mCookingHours, mCookingMinutes, cookingTimeInMinutes);
        setTimings(mBakingContainer, mBakingHours, mBakingMinutes, bakingTimeInMinutes);
        setTimings(mRestingContainer, mRestingHours, mRestingMinutes, restingTimeInMinutes);
    }

    private void setTimings(View timingContainer, TextView hourTextView, TextView minuteTextView, int timeInMinutes) {
        // The cast depends on the constructor having set a TimingDrawable on each container.
        TimingDrawable background = (TimingDrawable) timingContainer.getBackground();
        background.setProgress(timeInMinutes);

        // For example, 135 minutes gives 2 hours and 15 minutes.
        int hours = timeInMinutes / 60;
        int minutes = timeInMinutes % 60;

        Resources res = hourTextView.getResources();
        // Both labels are reset to visible because rows are recycled.
        hourTextView.setVisibility(View.VISIBLE);
        minuteTextView.setVisibility(View.VISIBLE);
        // The hour label is hidden when there are zero hours, so 45 minutes shows only minutes.
        if (hours == 0) {
            hourTextView.setVisibility(View.GONE);
        } else {
            hourTextView.setText(res.getString(R.string.recipe_edit_hours, hours));
        }

        // The minute label is hidden only when it is zero and hours are shown, so 120 shows only
        // "2" hours and 0 still shows "0" minutes.
        if (minutes == 0 && hours != 0) {
            minuteTextView.setVisibility(View.GONE);
        } else {
            minuteTextView.setText(res.getString(R.string.recipe_edit_minutes, minutes));
        }
    }
}
