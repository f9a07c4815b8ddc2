/*
 * Shows the cuisine question of the personalised survey and links the CuisineOptions grid to a
 * SurveyCuisinePresenter. Option clicks go to toggleOption, and a click on the description goes to
 * selectAll. The ViewMethods callbacks redraw the grid and pass the chosen CuisinePreferenceSet to
 * a survey presenter owned by the parent fragment.
 */
package com.solrilia.kitchenstories.feature.personalisation.ui.cuisine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.solrilia.kitchenstories.feature.personalisation.R
import com.solrilia.kitchenstories.feature.personalisation.databinding.FragmentSurveyCuisineTabBinding
import com.solrilia.kitchenstories.feature.personalisation.presentation.PersonalisedSurveyPresenter
import com.solrilia.kitchenstories.feature.personalisation.presentation.cuisine.CuisineOptionUiState
import com.solrilia.kitchenstories.feature.personalisation.presentation.cuisine.PresenterMethods
import com.solrilia.kitchenstories.feature.personalisation.presentation.cuisine.SurveyCuisinePresenter
import com.solrilia.kitchenstories.feature.personalisation.presentation.cuisine.ViewMethods
import com.solrilia.kitchenstories.repository.personalisation.model.CuisinePersonalizationOptions
import com.solrilia.kitchenstories.repository.personalisation.model.CuisinePreferenceSet

class SurveyCuisineFragment : BaseFragment(R.layout.b), ViewMethods {

    private val binding: FragmentSurveyCuisineTabBinding by viewBindingProperty(FragmentSurveyCuisineTabBinding::bind)
    private val presenter: PresenterMethods by PresenterInjectionDelegate(
        this,
        { this },
        SurveyCuisinePresenter::class.java
    ) {
        // The fragment must be created with a CuisinePersonalizationOptions stored under this key.
        // If the arguments or the entry are missing, the cast to a non-null type throws.
        val cuisinePO = arguments?.get("EXTRA_PERSONALIZATION_OPTIONS") as CuisinePersonalizationOptions
        it.setQuestion(cuisinePO.uuid, cuisinePO.values)
    }
    /**
     * Scoped to the parent fragment, so this fragment and its parent share one instance.
     * requireParentFragment throws if this fragment is not nested in another.
     */
    private val personalisedSurveyPresenter by viewModels<PersonalisedSurveyPresenter>(ownerProducer = { requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the grid's lateinit listener to the presenter method, which must happen before any
        // option can be clicked.
        binding.cuisineOptions.optionListener = presenter::toggleOption
        binding.cuisineDescription.setOnClickListener { presenter.selectAll() }
    }

    override fun showOptions(options: List<CuisineOptionUiState>) {
        binding.cuisineOptions.showOptions(options)
    }

    override fun savePreferences(preferenceSet: CuisinePreferenceSet) {
        personalisedSurveyPresenter.onCuisineSelected(preferenceSet)
    }
}
