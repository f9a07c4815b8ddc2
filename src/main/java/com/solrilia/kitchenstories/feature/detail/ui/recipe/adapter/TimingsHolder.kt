/*
 * Shows a recipe's preparation, baking and resting times, each as an hours label, a minutes label
 * and a TimingDrawable background. The constructor inflates the row and gives each container its
 * own drawable. bind() then reads the recipe from the presenter, divides each time field by 60,
 * and passes it to setTimings(), which sets the drawable's progress and fills or hides the two
 * labels.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.detail.R
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.PresenterMethods
import com.solrilia.kitchenstories.feature.detail.ui.view.TimingDrawable

class TimingsHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.details_holder_timings)) {
    /**
     * Each lookup throws if its id is missing from the layout. The three container lookups run at
     * construction, because init reads them.
     */
    private val cookingContainer: View by lazy { itemView.findViewById<LinearLayout>(R.id.cooking_time_container)!! }
    private val bakingContainer: View by lazy { itemView.findViewById<LinearLayout>(R.id.baking_time_container)!! }
    private val restingContainer: View by lazy { itemView.findViewById<LinearLayout>(R.id.resting_time_container)!! }
    private val cookingHoursTextView by lazy { itemView.findViewById<TextView>(R.id.cooking_hours)!! }
    private val bakingHoursTextView by lazy { itemView.findViewById<TextView>(R.id.baking_hours)!! }
    private val restingHoursTextView by lazy { itemView.findViewById<TextView>(R.id.resting_hours)!! }
    private val cookingMinutesTextView by lazy { itemView.findViewById<TextView>(R.id.cooking_minutes)!! }
    private val bakingMinutesTextView by lazy { itemView.findViewById<TextView>(R.id.baking_minutes)!! }
    private val restingMinutesTextView by lazy { itemView.findViewById<TextView>(R.id.resting_minutes)!! }

    /**
     * setTimings() casts each background to TimingDrawable, so these must be set before bind() is
     * called.
     */
    init {
        cookingContainer.background = TimingDrawable(itemView.context)
        bakingContainer.background = TimingDrawable(itemView.context)
        restingContainer.background = TimingDrawable(itemView.context)
    }

    fun bind(presenter: PresenterMethods) {
        // When getRecipe() returns null, nothing is updated, and the labels keep whatever an
        // earlier bind left.
        presenter.getRecipe()?.let { recipe ->
            setTimings(cookingContainer, cookingHoursTextView, cookingMinutesTextView, FieldHelper.getPrimitive(recipe.preparationTime) / 60)
            // Integer division drops any remainder, so 5430 becomes 90.
            setTimings(bakingContainer, bakingHoursTextView, bakingMinutesTextView, FieldHelper.getPrimitive(recipe.bakingTime) / 60)
            setTimings(restingContainer, restingHoursTextView, restingMinutesTextView, FieldHelper.getPrimitive(recipe.restingTime) / 60)
        }
    }

    private fun setTimings(view: View, hoursView: TextView, minutesView: TextView, timeInMinutes: Int) {
        (view.background as TimingDrawable).setProgress(timeInMinutes)

        // For 90: 1 hour, 30 minutes. For 45: 0 hours, 45 minutes. For 120: 2 hours, 0 minutes.
        val hours = timeInMinutes / 60
        val minutes = timeInMinutes % 60
        val resources = hoursView.resources
        // A recycled holder may have labels hidden by an earlier bind, so both are shown again
        // before deciding.
        hoursView.visibility = View.VISIBLE
        minutesView.visibility = View.VISIBLE

        if (hours == 0) hoursView.visibility = View.GONE
        else hoursView.text = resources.getString(R.string.recipe_edit_hours, hours)

        // Minutes stay visible whenever hours are zero, so an input of 0 still shows a 0-minute
        // label.
        if (minutes == 0 && hours != 0) minutesView.visibility = View.GONE
        else minutesView.text = resources.getString(R.string.recipe_edit_minutes, minutes)
    }
}
