/*
 * Connects the legal information screen's three text links and two radio buttons to its presenter.
 * Link clicks pass URLs read from string resources or open the licenses, and the radio buttons
 * report the tracking choice. The presenter answers through updateTrackingState. The presenter is
 * created without an init block.
 */
package com.solrilia.kitchenstories.feature.settings.ui.legalinfo

import android.os.Bundle
import android.view.View
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.solrilia.kitchenstories.feature.settings.R
import com.solrilia.kitchenstories.feature.settings.databinding.FragmentLegalInfoBinding
import com.solrilia.kitchenstories.feature.settings.presentation.legalinfo.LegalInfoPresenter
import com.solrilia.kitchenstories.feature.settings.presentation.legalinfo.PresenterMethods
import com.solrilia.kitchenstories.feature.settings.presentation.legalinfo.ViewMethods

/**
 * Legal information: links to the terms of use, the privacy policy and the licenses, and the
 * choice whether tracking is allowed. Written from its presenter's contract, its binding and its
 * graph entry (the class was lost).
 */
class LegalInfoFragment : BaseFragment(R.layout.fragment_legal_info), ViewMethods {
    private val binding by viewBindingProperty(FragmentLegalInfoBinding::bind)

    private val presenter: PresenterMethods by PresenterInjectionDelegate(this, { this }, LegalInfoPresenter::class.java, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getString runs inside the click listener, so the URL is resolved from resources at click
        // time.
        binding.firstText.setOnClickListener { presenter.openTermsOfUse(getString(R.string.legal_info_terms_of_use_url)) }
        binding.secondText.setOnClickListener { presenter.openPrivacyPolicy(getString(R.string.legal_info_privacy_policy_url)) }
        binding.thirdText.setOnClickListener { presenter.openLicenses() }
        binding.radioButtonOne.setOnClickListener { presenter.setTrackingAllowed(true) }
        binding.radioButtonTwo.setOnClickListener { presenter.setTrackingAllowed(false) }
        presenter.trackViewOnce()
    }

    /**
     * Sets both buttons from one flag, so exactly one of them ends up checked whatever state they
     * were in.
     */
    override fun updateTrackingState(isTrackingEnabled: Boolean) {
        binding.radioButtonOne.isChecked = isTrackingEnabled
        binding.radioButtonTwo.isChecked = !isTrackingEnabled
    }
}
