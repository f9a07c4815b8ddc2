/*
 * Shows the user's profile screen: a toolbar with a settings menu item, a user information header,
 * a three-tab view pager and an add button. A presenter drives all of it and calls back through
 * ViewMethods. The pager adapter and its page callback are created on the first
 * showUserInformation call and torn down when the binding is destroyed, so later calls only
 * refresh the header. handleArguments can preselect a tab or start a celebration with confetti and
 * a custom toast. Each extra is removed after it is read, so it takes effect once.
 */
package com.solrilia.kitchenstories.feature.profile.ui.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel
import com.solrilia.kitchenstories.feature.common.ui.KSConfettiCannon
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarFragment
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.solrilia.kitchenstories.feature.profile.R
import com.solrilia.kitchenstories.feature.profile.databinding.FragmentProfileBinding
import com.solrilia.kitchenstories.feature.profile.presentation.main.PresenterMethods
import com.solrilia.kitchenstories.feature.profile.presentation.main.ProfilePresenter
import com.solrilia.kitchenstories.feature.profile.presentation.main.ViewMethods
import com.solrilia.kitchenstories.repository.common.model.image.Image

class ProfileFragment : BaseToolbarFragment(R.layout.i), ViewMethods {
    /**
     * This cleanup lambda runs when the view binding is destroyed, and it is where the pager state
     * is released.
     */
    private val binding by viewBindingProperty(viewBinder = { FragmentProfileBinding.bind(it) }) {
        onDestroyViewBinding()
    }

    override fun getToolbar(): Toolbar = binding.privateProfileView.toolbarView

    private val presenter: PresenterMethods by PresenterInjectionDelegate(this, { this }, ProfilePresenter::class.java, null)
    private var profileAdapter: ProfileAdapter? = null
    private var confettiCannon: KSConfettiCannon? = null

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    private fun onDestroyViewBinding() {
        binding.privateProfileView.release()

        // Unregistering stops page changes from reaching the presenter. Clearing profileAdapter
        // lets the next showUserInformation rebuild the pager for a new view.
        pageChangeCallback?.let { getViewPager().unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
        profileAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyToolbarInsets()

        getToolbar().setTitle(R.string.z)

        binding.addFab.setOnClickListener {
            presenter.openCookbookEdit()
        }
    }

    override fun setupToolbarMenu() {
        super.setupToolbarMenu()
        getToolbar().inflateMenu(R.menu.b)
    }

    override fun onToolbarMenuItemSelected(itemId: Int): Boolean {
        if (itemId != R.id.a) return false
        presenter.openSettings()
        return true
    }

    fun handleArguments(arguments: Bundle?) {
        // A missing extra gives the default -1, and null arguments give null; both skip tab
        // selection. For example, a value of 2 selects the third tab.
        val selectTab: Int? = arguments?.getInt("EXTRA_PROFILE_PRESELECTED_TAB", -1)
        // Removing the extra means a later call with the same Bundle does not reselect the tab.
        arguments?.remove("EXTRA_PROFILE_PRESELECTED_TAB")

        if (selectTab != null && selectTab > -1) {
            getViewPager().currentItem = selectTab
        }

        // A missing extra or null arguments yield false, so no celebration is shown.
        val success = arguments?.getBoolean("EXTRA_UGC_SUBMISSION_SUCCESS") ?: false
        arguments?.remove("EXTRA_UGC_SUBMISSION_SUCCESS")

        if (success) {
            showCelebration()
        }
    }

    override fun showCookbookCount(count: Int) {
        getViewPager().currentItem = count
    }

    override fun showUserInformation(userInformation: UserInformationViewModel, profileImage: Image?) {
        binding.privateProfileView.bindUserInformation(
            userInformation,
            profileImage,
            { presenter.openUserProfile() },
            { presenter.openProfileEdit() }
        )

        // Only the first call after the binding is created builds the pager. Every later call
        // stops here after rebinding the header.
        if (profileAdapter != null) return

        profileAdapter = ProfileAdapter(this)
        // Positions 0, 1 and 2 take their titles from strings B, D and C. Any other position
        // throws, so the tab layout must not request a title beyond position 2.
        binding.privateProfileView.setupViewPager(profileAdapter!!, {
            when (it) {
                0 -> resourceProvider.getString(R.string.B)
                1 -> resourceProvider.getString(R.string.D)
                2 -> resourceProvider.getString(R.string.C)
                else -> throw IllegalArgumentException("Invalid position for Profile tab layout")
            }
        })
        // Each selected page position is passed on to the presenter.
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                presenter.onCookbookCountChanged(position)
            }
        }
        getViewPager().registerOnPageChangeCallback(pageChangeCallback!!)
    }

    override fun setCookbookButtonVisible(visible: Boolean) {
        if (visible) {
            ViewHelper.show(binding.addFab)
        } else {
            ViewHelper.hide(binding.addFab)
        }
    }

    @SuppressLint("InflateParams")
    private fun showCelebration() {
        // Scrolls smoothly to page index 1, the second tab, before the confetti starts.
        getViewPager().setCurrentItem(1, true)

        // The cannon is kept in a field so onDestroyView can cancel it.
        confettiCannon = KSConfettiCannon(requireContext()).also {
            // The confetti is started on the activity window's root view, so it spans the whole
            // window rather than only this fragment's layout.
            it.start(requireActivity().window.decorView.rootView as ViewGroup)
        }

        Toast(requireContext()).also {
            it.view = layoutInflater.inflate(R.layout.s, null)
            it.duration = Toast.LENGTH_LONG
        }.show()
    }

    private fun getViewPager() = binding.privateProfileView.viewPager

    /**
     * Cancels any running confetti when the view goes away. The pager cleanup runs separately,
     * through the binding's destroy lambda.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        confettiCannon?.cancel()
        confettiCannon = null
    }
}
