/*
 * Shows the survey's recommended recipes in a horizontal list and fires confetti over the whole
 * activity once. The recipes come from the PersonalisedSurveyPresenter scoped to the parent
 * fragment, so this screen reads the list the parent already holds. Each update goes to the
 * adapter, which diffs it. The adapter receives this fragment's own presenter and hands it to
 * every row holder.
 */
package com.solrilia.kitchenstories.feature.personalisation.ui.success

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment
import com.solrilia.kitchenstories.feature.common.ui.KSConfettiCannon
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.solrilia.kitchenstories.feature.personalisation.R
import com.solrilia.kitchenstories.feature.personalisation.databinding.FragmentSurveySuccessBinding
import com.solrilia.kitchenstories.feature.personalisation.presentation.PersonalisedSurveyPresenter
import com.solrilia.kitchenstories.feature.personalisation.presentation.success.PresenterMethods
import com.solrilia.kitchenstories.feature.personalisation.presentation.success.SurveyRecommendationsPresenter
import com.solrilia.kitchenstories.feature.personalisation.presentation.success.ViewMethods
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe

class SurveyRecommendationsFragment :
    BaseFragment(R.layout.fragment_survey_success),
    ViewMethods {

    private var adapter: SurveyRecommendationsAdapter? = null
    private val binding: FragmentSurveySuccessBinding by viewBindingProperty(FragmentSurveySuccessBinding::bind)
    private val presenterDelegate = PresenterInjectionDelegate(this, { this }, SurveyRecommendationsPresenter::class.java, null)
    private val presenter: PresenterMethods by presenterDelegate
    /**
     * This presenter is shared with the parent fragment; requireParentFragment throws if this
     * fragment is not nested.
     */
    private val personalisedSurveyPresenter: PersonalisedSurveyPresenter by viewModels(
        ownerProducer = {
            requireParentFragment()
        }
    )

    private var confettiFired = false
    private var confettiCannon: KSConfettiCannon? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is cleared in onDestroyView, so each new view gets a fresh adapter attached
        // to its new RecyclerView.
        if (adapter == null) {
            adapter = SurveyRecommendationsAdapter(presenter)
            binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.adapter = adapter
        }
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        personalisedSurveyPresenter.recipes.observe(viewLifecycleOwner) {
            updateRecipes(it)
        }
        // confettiFired lives as long as the fragment instance, so recreating only the view does
        // not fire again. The cannon is cancelled only in onDestroy.
        if (!confettiFired) {
            val cannon = KSConfettiCannon(requireContext())
            confettiCannon = cannon
            cannon.start(requireActivity().window.decorView.rootView as ViewGroup)
            confettiFired = true
        }
    }

    /**
     * A null list clears the rows. Nothing happens while no adapter exists.
     */
    private fun updateRecipes(list: List<Recipe>?) {
        adapter?.submitList(list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun onDestroy() {
        super.onDestroy()
        confettiCannon?.cancel()
        confettiCannon = null
    }
}
