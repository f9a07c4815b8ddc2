/*
 * Shows an in-app web browser screen with a search bar and a close button. On view creation the
 * browser view is bound to a web browser presenter, and each URL change the browser reports is
 * turned into a highlighted model shown in the search bar. Text submitted from the bar is sent to
 * the browser's search, and the bar is then unfocused. Each focus change cancels any running
 * animation and plays a new one that slides the close button and shifts the bar by an offset
 * measured after layout. When the view binding is destroyed, the bar's listeners, the running
 * animator and the browser view are released.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.browser

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.presentation.browser.WebBrowserPresenter
import com.solrilia.kitchenstories.feature.common.ui.BackPressInterceptorFragment
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment
import com.solrilia.kitchenstories.feature.common.util.isLandscape
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition
import com.solrilia.kitchenstories.feature.common.util.view.getSecondaryTransition
import com.solrilia.kitchenstories.feature.common.util.view.requestApplyInsetsWhenAttached
import com.solrilia.kitchenstories.feature.common.util.view.setBottomPadding
import com.solrilia.kitchenstories.feature.common.util.view.setFragmentNavigationBarColor
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.solrilia.kitchenstories.feature.recipemanager.R
import com.solrilia.kitchenstories.feature.recipemanager.databinding.FragmentInAppBrowserBinding
import com.solrilia.kitchenstories.feature.recipemanager.model.SearchBarViewModel
import com.solrilia.kitchenstories.feature.recipemanager.presentation.browser.InAppBrowserPresenter
import com.solrilia.kitchenstories.feature.recipemanager.presentation.browser.PresenterMethods
import com.solrilia.kitchenstories.feature.recipemanager.presentation.browser.ViewMethods
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.solrilia.kitchenstories.feature.common.util.view.ViewDimensions

internal class InAppBrowserFragment : BaseFragment(R.layout.fragment_in_app_browser), BackPressInterceptorFragment,
    ViewMethods {

    /**
     * The second argument is called as the binding is torn down, which is where listeners, the
     * animator and the browser are released.
     */
    private val binding: FragmentInAppBrowserBinding by viewBindingProperty(
        FragmentInAppBrowserBinding::bind,
        ::onDestroyViewBinding
    )

    /**
     * Holds the focus animation while it runs; it is cancelled before a new one replaces it and
     * cleared when it ends or the view is torn down.
     */
    private var searchAnimator: AnimatorSet? = null
    /**
     * Search bar width minus close button width, measured after layout; it stays 0 until that
     * posted measurement runs. For example, a 400px bar and a 48px button give 352.
     */
    private var searchBarOffset = 0

    private val fragmentTransition = getSecondaryTransition()

    private val presenter: PresenterMethods by PresenterInjectionDelegate(
        this,
        { this },
        InAppBrowserPresenter::class.java,
        null
    )
    /**
     * Scoped to the browser view, and configured with the PAGE browser type when it is injected.
     */
    private val webBrowserPresenter: WebBrowserPresenter by PresenterInjectionDelegate(
        this,
        { binding.browserView },
        WebBrowserPresenter::class.java
    ) {
        it.setBrowserType(PropertyValue.PAGE)
    }

    override fun getTransition(): FragmentTransition = fragmentTransition

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.browserView.bind(webBrowserPresenter, binding.divider)
        // The navigation bar is tinted with the accent colour only in portrait.
        if (!requireContext().isLandscape()) {
            setFragmentNavigationBarColor(R.color.accent, true)
        }
        initViewLayout(view)
        initListeners()
        initSearchBarOffset()
    }

    /**
     * Back presses go to the browser's history first, and the Boolean returned by goBack is passed
     * on as this method's result.
     */
    override fun interceptBackPress(): Boolean {
        return binding.browserView.goBack()
    }

    private fun initViewLayout(view: View) {
        // Posted so the surface has been laid out before its bottom space is read into the root
        // view's padding.
        binding.surface.post {
            view.setBottomPadding(ViewDimensions.getBottomSpace(binding.surface))
        }
        view.requestApplyInsetsWhenAttached()
    }

    private fun initSearchBarOffset() {
        binding.surface.post {
            // Runs in a post because both widths are still 0 before the first layout pass.
            searchBarOffset = binding.searchBar.width - binding.button.width
            binding.searchBar.setTranslationXOffset(searchBarOffset)
        }
    }

    private fun initListeners() {
        binding.button.setOnClickListener {
            // The close button finishes the whole activity and plays the closing transition
            // instead of the default one.
            activity?.finish()
            activity?.overridePendingTransition(R.anim.fragment_close_enter, R.anim.fragment_close_exit)
        }
        binding.browserView.setUrlChangeListener {
            val model = SearchBarViewModel(it)
            bindSearchBarModel(model)
        }
        with(binding.searchBar) {
            setSearchTextViewFocusChangeListener(::onSearchBarFocusChange)
            setLeftIconClickListener {
                // When the bar is focused the left icon submits the current text as a search;
                // otherwise it only gives the bar focus.
                if (isSearchBarFocused()) {
                    binding.browserView.search(searchBarText)
                    unfocusSearchBar()
                } else {
                    setSearchViewFocused(true)
                }
            }
            setSearchTextViewClickedListener(presenter::initializeBrowser)
            setSearchBarTextChangeListener {
                // The cancel button needs both non-empty text and focus, matching the check made
                // on focus changes.
                val isTextAvailable = it.isNotEmpty()
                binding.searchBar.setCancelButtonVisible(
                    isTextAvailable && binding.searchBar.isSearchBarFocused()
                )
                presenter.trackBrowserClosed()
            }
            setKeyboardSearchButtonClickListener {
                binding.browserView.search(searchBarText)
                unfocusSearchBar()
            }
            showKeyboard()
            // Drop the search focus once the keyboard no longer takes up the bottom inset
            setOnApplyWindowInsetsListener { _, windowInsets ->
                if (windowInsets.systemWindowInsetBottom <= windowInsets.stableInsetBottom && isSearchBarFocused()) {
                    setSearchViewFocused(false)
                }
                // The insets are returned unchanged, so this listener only watches them and
                // consumes nothing.
                windowInsets
            }
        }
    }

    private fun onDestroyViewBinding() {
        binding.searchBar.clearListeners()
        searchAnimator?.cancel()
        searchAnimator = null
        binding.browserView.release()
    }

    private fun onSearchBarFocusChange(hasFocus: Boolean) {
        // Cancelling first stops two animations from writing the same translations at once. Cancel
        // also fires onAnimationEnd, which nulls the field, and that happens before the new
        // animator is assigned.
        searchAnimator?.cancel()
        searchAnimator = createSearchAnimator(hasFocus)
        searchAnimator?.start()
        binding.searchBar.setCancelButtonVisible(
            binding.searchBar.searchBarText.isNotEmpty() && hasFocus
        )
        if (hasFocus) {
            // Posted so the text is selected after the focus change has been handled.
            binding.searchBar.post { binding.searchBar.selectAllText() }
            presenter.initializeBrowser()
        }
    }

    private fun createSearchAnimator(hasFocus: Boolean): AnimatorSet {
        val searchAnimator = AnimatorSet()
        searchAnimator.duration = 250L
        // Gaining focus slides the button from 0 to minus its width, for example 0 to -48, so it
        // moves off to the left; losing focus plays it back the other way.
        val closeButtonAnimator =
            ObjectAnimator.ofFloat(
                binding.button, View.TRANSLATION_X,
                if (hasFocus) 0f else -binding.button.width.toFloat(),
                if (hasFocus) -binding.button.width.toFloat() else 0f
            )
        // With an offset of 352 and a 48px button, gaining focus runs the bar offset from 352 to
        // 400 and losing focus runs it from 400 back to 352.
        val startValue = if (hasFocus) searchBarOffset else searchBarOffset + binding.button.width
        val endValue = if (hasFocus) searchBarOffset + binding.button.width else searchBarOffset
        val searchBarCloseButtonAnimator =
            ValueAnimator.ofInt(startValue, endValue).apply {
                addUpdateListener {
                    binding.searchBar.setTranslationXOffset(it.animatedValue as Int)
                }
            }
        searchAnimator.playTogether(closeButtonAnimator, searchBarCloseButtonAnimator)
        searchAnimator.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    // Clears the field only after the animation finishes, so a later cancel in
                    // teardown has nothing left to stop.
                    this@InAppBrowserFragment.searchAnimator = null
                }

                override fun onAnimationCancel(animator: Animator) {
                }
            }
        )
        return searchAnimator
    }

    private fun bindSearchBarModel(model: SearchBarViewModel) {
        // The display text, the part to highlight and the raw URL all come from the model built in
        // the URL change listener.
        binding.searchBar.bindHighlightedText(model.displayUrl, model.urlHighlightText, model.rawUrl)
    }

    private fun unfocusSearchBar() {
        binding.searchBar.setSearchViewFocused(false)
    }
}
