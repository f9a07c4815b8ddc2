/*
 * The view side of the diet survey step: the presenter is created with the question taken from the
 * fragment arguments. It pushes options and highlights back through showOptions and
 * highlightOption. Row clicks go to presenter.selectOption, and the presenter's savePreferences
 * call is forwarded to a model owned by the parent fragment.
 */
package com.solrilia.kitchenstories.feature.personalisation.ui.diet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.solrilia.kitchenstories.feature.personalisation.R
import com.solrilia.kitchenstories.feature.personalisation.databinding.FragmentSurveyDietTabBinding
import com.solrilia.kitchenstories.feature.personalisation.presentation.PersonalisedSurveyPresenter
import com.solrilia.kitchenstories.feature.personalisation.presentation.diet.PresenterMethods
import com.solrilia.kitchenstories.feature.personalisation.presentation.diet.SurveyDietPresenter
import com.solrilia.kitchenstories.feature.personalisation.presentation.diet.ViewMethods
import com.solrilia.kitchenstories.repository.personalisation.model.DietOptionValues
import com.solrilia.kitchenstories.repository.personalisation.model.DietPersonalizationOptions
import com.solrilia.kitchenstories.repository.personalisation.model.DietPreferenceSet

class SurveyDietFragment : BaseFragment(R.layout.c), ViewMethods {

    private val binding by viewBindingProperty(FragmentSurveyDietTabBinding::bind)

    private val presenter: PresenterMethods by PresenterInjectionDelegate(this, { this }, SurveyDietPresenter::class.java) {
        // The cast throws if the extra is missing or holds another type, so this fragment needs
        // that argument set when it is created.
        val options = arguments?.get("EXTRA_PERSONALIZATION_OPTIONS") as DietPersonalizationOptions
        it.setQuestion(options.uuid, options.values)
    }

    /**
     * Scoping to the parent means any other child of the same parent that asks for this type gets
     * the same instance. requireParentFragment throws if this fragment is not nested.
     */
    private val viewModel: PersonalisedSurveyPresenter by viewModels(ownerProducer = { requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned in onViewCreated so the lateinit listener is set before the user can tap a row.
        binding.dietOptions.optionListener = presenter::selectOption
    }

    override fun savePreferences(preferenceSet: DietPreferenceSet) = viewModel.onDietSelected(preferenceSet)

    /**
     * The index refers to a position in the list last passed to showOptions.
     */
    override fun highlightOption(index: Int) = binding.dietOptions.highlightSelection(index)

    override fun showOptions(options: List<DietOptionValues>) = binding.dietOptions.setOptions(options)
}
