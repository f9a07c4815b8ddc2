package com.solrilia.kitchenstories.ui.bottomnav.profileorlogin

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.BackPressInterceptorFragment
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment
import com.solrilia.kitchenstories.feature.login.ui.LoginFragment
import com.solrilia.kitchenstories.feature.profile.ui.main.ProfileFragment
import com.solrilia.kitchenstories.presentation.bottomnav.profileorlogin.PresenterMethods
import com.solrilia.kitchenstories.presentation.bottomnav.profileorlogin.ProfileOrLoginPresenter
import com.solrilia.kitchenstories.presentation.bottomnav.profileorlogin.ViewMethods

/**
 * Root of the profile tab: the profile of the logged-in user, otherwise the login screen, which
 * makes way for the profile once a login succeeds.
 */
class ProfileOrLoginFragment : BaseFragment(R.layout.fragment_profile_or_login), ViewMethods, BackPressInterceptorFragment {

    private val presenterDelegate = PresenterInjectionDelegate(this, { this }, ProfileOrLoginPresenter::class.java, null)
    private val presenter: PresenterMethods by presenterDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the tab's arguments (the tab to show, a submitted recipe) go to the profile once it has resumed with its tabs and is laid out
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (f is ProfileFragment) f.view?.doOnLayout { f.handleArguments(arguments) }
            }
        }, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            showContent()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.requestLogin()
    }

    override fun onLoggedIn() {
        showContent()
    }

    /**
     * The login screen goes back within itself first; a finished login goes back with its result, and the tab then
     * shows the profile instead of leaving.
     */
    override fun interceptBackPress(): Boolean =
        (childFragmentManager.findFragmentById(R.id.profile_or_login_content) as? BackPressInterceptorFragment)?.interceptBackPress() == true ||
            presenter.requestLogin()

    private fun showContent() {
        val content = if (presenter.isLoggedIn()) ProfileFragment() else LoginFragment()
        childFragmentManager.beginTransaction().replace(R.id.profile_or_login_content, content).commit()
    }
}
