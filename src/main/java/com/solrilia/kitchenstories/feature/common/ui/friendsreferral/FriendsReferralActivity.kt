/*
 * Builds the friends-referral screen from a view binding and sends its one action button to the
 * presenter. The binding is inflated lazily on first access. This means setContentView in onCreate
 * and the overridden contentView and timerView getters all read the same inflated instance.
 */
package com.solrilia.kitchenstories.feature.common.ui.friendsreferral

import android.os.Bundle
import android.view.View
import com.solrilia.kitchenstories.feature.common.databinding.ActivityFriendsReferralBinding
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.presentation.friendsreferral.FriendsReferralPresenter
import com.solrilia.kitchenstories.feature.common.presentation.friendsreferral.PresenterMethods
import com.solrilia.kitchenstories.feature.common.presentation.friendsreferral.ViewMethods
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity
import com.solrilia.kitchenstories.feature.common.view.TimerView

/**
 * Asks the user to invite friends; the button shares the app through the share manager.
 */
class FriendsReferralActivity : BaseActivity(), ViewMethods {
    /**
     * Typed as PresenterMethods, so the screen can only call what that interface declares.
     */
    private val presenter: PresenterMethods by PresenterInjectionDelegate(FriendsReferralPresenter::class.java)
    private val binding by lazy { ActivityFriendsReferralBinding.inflate(layoutInflater) }

    /**
     * Points at the coordinator layout inside the binding, not at binding.root, which is what
     * setContentView receives.
     */
    override val contentView: View get() = binding.coordinatorLayout
    override val timerView: TimerView? get() = binding.timerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The lambda reads presenter on each tap rather than capturing a value when the listener
        // is set.
        binding.includedLayout.actionButton.setOnClickListener { presenter.shareWithFriends() }
    }
}
