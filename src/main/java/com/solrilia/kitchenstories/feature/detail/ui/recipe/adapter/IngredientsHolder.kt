/*
 * A RecyclerView row that shows a serving count with a stepper and a vertical list of ingredient
 * rows. The first bind inflates one row per ingredient and keeps its name and amount text views in
 * two parallel lists; later binds only rewrite the text of those kept views by index. The
 * isCreated flag picks the path, so a later list must not be longer than the first one.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeIngredientListViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeIngredientViewModel
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.common.view.NumberStepperView
import com.solrilia.kitchenstories.feature.detail.R
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.PresenterMethods

internal class IngredientsHolder(parent: ViewGroup, presenter: PresenterMethods) : RecyclerView.ViewHolder(parent.inflate(R.layout.details_holder_ingredients)) {
    /**
     * Looked up once on first access; the !! throws if the inflated layout lacks this id.
     */
    val servingsContainerLayout: View by lazy { itemView.findViewById<FrameLayout>(R.id.servings_container)!! }
    val servingsValueTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.servings_value_label)!! }
    val ingredientsContainer: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.detail_ingredients_container)!! }
    /**
     * Index i in both lists holds the views of the i-th ingredient from the first bind.
     */
    private val nameTextViewList = ArrayList<TextView>()
    private val amountTextViewList = ArrayList<TextView>()
    private var isCreated = false

    init {
        // Wired once at construction, so later binds never replace these two presenter callbacks.
        itemView.findViewById<NumberStepperView>(R.id.servings_number_stepper)!!.setStepperListeners(
                presenter.onCloseClick(), presenter.onServingsIncreased()
        )
    }

    fun bind(viewModel: RecipeIngredientListViewModel) {
        servingsValueTextView.text = viewModel.formattedServings
        servingsContainerLayout.visibility = if (viewModel.hasServings) View.VISIBLE else View.GONE
        servingsValueTextView.text = viewModel.formattedServings
        // Reusing the kept views avoids adding a second set of rows when the holder is bound
        // again.
        if (isCreated) {
            updateIngredientTextViews(viewModel.formattedIngredients)
        } else {
            isCreated = true
            inflateIngredientTextViews(viewModel.formattedIngredients)
        }
    }

    fun inflateIngredientTextViews(list: List<RecipeIngredientViewModel>) {
        // An empty list hides the container and adds no rows.
        ingredientsContainer.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        for (ingredient in list) {
            val view = ingredientsContainer.inflate(R.layout.list_item_ingredient)
            val nameTextView = view.findViewById<TextView>(R.id.ingredient_item_name_text)!!
            val amountTextView = view.findViewById<TextView>(R.id.ingredient_item_measurement_text)!!
            nameTextView.text = ingredient.formattedName
            amountTextView.text = ingredient.formattedMeasurement
            ingredientsContainer.addView(view)
            nameTextViewList.add(nameTextView)
            amountTextViewList.add(amountTextView)
        }
    }

    fun updateIngredientTextViews(list: List<RecipeIngredientViewModel>) {
        list.forEachIndexed { index, ingredientModel ->
            nameTextViewList[index].text = ingredientModel.formattedName
            amountTextViewList[index].text = ingredientModel.formattedMeasurement
        }
    }
}
