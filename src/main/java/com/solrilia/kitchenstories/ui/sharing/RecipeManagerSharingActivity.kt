/*
 * The shared text arrives as Intent.EXTRA_TEXT and is handed to the preview fragment as its URL
 * argument. If the user is logged in on a first start, the preview shows in onCreate. Otherwise
 * onResume opens login and sets loginOpened. The next onResume asks the presenter's requireLogin
 * and finishes the screen when it returns false. The view callback onLoginSucceeded shows the
 * preview.
 */
package com.solrilia.kitchenstories.ui.sharing

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.solrilia.kitchenstories.feature.common.RegistrationHeader
import com.solrilia.kitchenstories.feature.common.RegistrationScreen
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity
import com.solrilia.kitchenstories.feature.common.view.TimerView
import com.solrilia.kitchenstories.feature.recipemanager.databinding.ActivityRecipeManagerSharingBinding
import com.solrilia.kitchenstories.feature.recipemanager.ui.preview.RecipeManagerPreviewFragment
import com.solrilia.kitchenstories.presentation.sharing.PresenterMethods
import com.solrilia.kitchenstories.presentation.sharing.RecipeManagerSharingPresenter
import com.solrilia.kitchenstories.presentation.sharing.ViewMethods
import com.solrilia.kitchenstories.tracking.constants.PropertyValue

/**
 * Receives a recipe link shared from another app and shows its recipe manager preview. A
 * logged-out user logs in first; without a login the screen closes.
 */
class RecipeManagerSharingActivity : BaseActivity(), ViewMethods {

    /**
     * Lazy, so the binding is inflated by its first use in onCreate's setContentView. contentView
     * and the fragment container use that same instance.
     */
    private val binding by lazy { ActivityRecipeManagerSharingBinding.inflate(layoutInflater) }
    private val presenterDelegate = PresenterInjectionDelegate(this, { this }, RecipeManagerSharingPresenter::class.java, null)
    private val presenter: PresenterMethods by presenterDelegate

    /** Set while the login opened from here has not reported back. */
    private var loginOpened = false

    override val contentView: View
        get() = binding.coordinatorLayout
    /**
     * This screen has no timer view.
     */
    override val timerView: TimerView?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // On recreation the fragment manager restores the preview. When logged out, the preview
        // waits for onLoginSucceeded.
        if (savedInstanceState == null && presenter.isUserLoggedIn()) {
            showPreview()
        }
    }

    override fun onResume() {
        super.onResume()
        when {
            loginOpened -> {
                // Cleared first, so a later resume does not repeat this check.
                loginOpened = false
                // A false answer closes the screen rather than opening login again, which avoids a
                // login loop.
                if (!presenter.requireLogin()) {
                    finish()
                }
            }
            // Logged out with no login pending: login opens once, and the flag records that it was
            // opened.
            !presenter.isUserLoggedIn() -> {
                loginOpened = true
                CommonNavigatorMethodExtensionsKt.openLogin(
                    navigator, RegistrationScreen.SCREEN_ROOT, RegistrationHeader.HEADER_RECIPE_MANAGER,
                    PropertyValue.RECIPE_MANAGER_EXTENSION
                )
            }
        }
    }

    override fun onLoginSucceeded() {
        showPreview()
    }

    private fun showPreview() {
        val preview = RecipeManagerPreviewFragment().apply {
            arguments = bundleOf("EXTRA_URL" to intent.getStringExtra(Intent.EXTRA_TEXT))
        }
        // Uses replace, so a later call from onLoginSucceeded swaps the preview rather than
        // stacking a second one.
        supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, preview).commit()
    }
}
