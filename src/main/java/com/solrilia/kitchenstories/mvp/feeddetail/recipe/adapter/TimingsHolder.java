/*
 * Shows a recipe's preparation, baking and resting times as hour and minute labels, each over a
 * progress background. The constructor gives each container its own TimingDrawable. setTimings
 * later reads that background back and casts it, so the backgrounds must stay TimingDrawables.
 * bind pulls the three values from the presenter's recipe, divides each by 60 and passes the
 * result as a minute count.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.ui.widget.TimingDrawable;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;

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

    public TimingsHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        super(inflater.inflate(R.layout.details_holder_timings, parent, false));
        ButterKnife.bind(this, itemView);
        // Separate drawable instances let each timing keep its own progress.
        mCookingContainer.setBackground(new TimingDrawable(itemView.getContext()));
        mBakingContainer.setBackground(new TimingDrawable(itemView.getContext()));
        mRestingContainer.setBackground(new TimingDrawable(itemView.getContext()));
    }

    public void bind(@NonNull RecipeDetailContract.PresenterMethods presenter) {
        Recipe recipe = presenter.getRecipe();

        // Each recipe value is divided by 60 before use, so 5400 becomes 90 minutes.
        setTimings(mCookingContainer, mCookingHours, mCookingMinutes, FieldHelper.getPrimitive(Integer.valueOf(recipe.getPreparationTime())) / 60);
        setTimings(mBakingContainer, mBakingHours, mBakingMinutes, FieldHelper.getPrimitive(Integer.valueOf(recipe.getBakingTime())) / 60);
        setTimings(mRestingContainer, mRestingHours, mRestingMinutes, FieldHelper.getPrimitive(Integer.valueOf(recipe.getRestingTime())) / 60);

    }

    private void setTimings(View container, TextView hoursView, TextView minutesView, int minutes) {
        TimingDrawable timingDrawable = (TimingDrawable) container.getBackground();
        // Progress gets the total minutes, not the remainder.
        timingDrawable.setProgress(minutes);

        // 90 minutes splits into 1 hour and 30 minutes, 60 gives 1 and 0, and 45 gives 0 and 45.
        int hours = minutes / 60;
        int rest_min = minutes % 60;
        Resources resources = hoursView.getResources();
        // Both labels are reset to visible because a recycled holder may have hidden them.
        hoursView.setVisibility(View.VISIBLE);
        minutesView.setVisibility(View.VISIBLE);
        if (hours == 0) {
            hoursView.setVisibility(View.GONE);
        } else {
            hoursView.setText(resources.getString(R.string.recipe_edit_hours, hours));
        }
        // Minutes are hidden only for whole hours. With no hours the minute label always shows, so
        // a value of 0 reads as a zero-minute label.
        if (rest_min == 0 && hours != 0) {
            minutesView.setVisibility(View.GONE);
        } else {
            minutesView.setText(resources.getString(R.string.recipe_edit_minutes, rest_min));
        }
    }

}
