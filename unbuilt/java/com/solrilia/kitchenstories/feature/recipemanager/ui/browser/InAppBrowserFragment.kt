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
import com.solrilia.kitchenstories.feature.common.util.view.setTranslationXOffset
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

    private val binding: FragmentInAppBrowserBinding by viewBindingProperty(
        FragmentInAppBrowserBinding::bind,
        ::onDestroyViewBinding
    )

    private var searchAnimator: AnimatorSet? = null
    private var searchBarOffset = 0

    private val fragmentTransition = getSecondaryTransition()

    private val presenter: PresenterMethods by PresenterInjectionDelegate(
        this,
        { this },
        InAppBrowserPresenter::class.java,
        null
    )
    private val webBrowserPresenter: WebBrowserPresenter by PresenterInjectionDelegate(
        this,
        { binding.webBrowserView },
        WebBrowserPresenter::class.java
    ) {
        // Runs once when the presenter is created, marking it as a page browser.
        setBrowserType(PropertyValue.PAGE)
    }

    override val transition: FragmentTransition
        get() = fragmentTransition

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webBrowserView.bind(webBrowserPresenter, binding.divider)
        // The navigation bar colour is set only in portrait.
        if (!isLandscape(requireContext())) {
            setFragmentNavigationBarColor(R.color.accent, true)
        }
        initViewLayout(view)
        initListeners()
        initSearchBarOffset()
    }

    override fun interceptBackPress(): Boolean {
        // The back press counts as handled only when the browser reports it could go back.
        return binding.webBrowserView.goBack()
    }

    private fun initViewLayout(view: View) {
        // Posted so the bottom space is read from a laid-out surface.
        binding.surface.post {
            view.setBottomPadding(ViewDimensions.getBottomSpace(binding.surface))
        }
        view.requestApplyInsetsWhenAttached()
    }

    private fun initSearchBarOffset() {
        binding.surface.post {
            // Widths are read in a post so the layout has been measured first; before that both
            // are 0. Example: bar 400 px, button 48 px gives an offset of 352.
            searchBarOffset = binding.inAppBrowserSearchBar.width - binding.button.width
            binding.inAppBrowserSearchBar.setTranslationXOffset(searchBarOffset)
        }
    }

    private fun initListeners() {
        binding.button.setOnClickListener {
            activity?.finish()
            // Must follow finish() for the close animation to replace the default one.
            activity?.overridePendingTransition(R.anim.fragment_close_enter, R.anim.fragment_close_exit)
        }
        binding.webBrowserView.setUrlChangeListener {
            val model = SearchBarViewModel(it)
            bindSearchBarModel(model)
        }
        with(binding.inAppBrowserSearchBar) {
            setSearchTextViewFocusChangeListener(::onSearchBarFocusChange)
            setLeftIconClickListener {
                // While focused the icon submits the typed text; otherwise it only gives the bar
                // focus.
                if (isSearchBarFocused()) {
                    binding.webBrowserView.search(searchBarText)
                    unfocusSearchBar()
                } else {
                    setSearchViewFocused(true)
                }
            }
            setSearchTextViewClickedListener(presenter::onSearchBarClicked)
            setSearchBarTextChangeListener {
                val isTextAvailable = it.isNotEmpty()
                // The cancel button shows only when there is text and the bar has focus.
                binding.inAppBrowserSearchBar.setCancelButtonVisible(
                    isTextAvailable && binding.inAppBrowserSearchBar.isSearchBarFocused()
                )
                presenter.trackBrowserClosed()
            }
            setKeyboardSearchButtonClickListener {
                binding.webBrowserView.search(searchBarText)
                unfocusSearchBar()
            }
            showKeyboard()
            // Drop the search focus once the keyboard no longer takes up the bottom inset
            setOnApplyWindowInsetsListener { _, windowInsets ->
                if (windowInsets.systemWindowInsetBottom <= windowInsets.stableInsetBottom && isSearchBarFocused()) {
                    setSearchViewFocused(false)
                }
                // The insets are returned unchanged so other views still receive them.
                windowInsets
            }
        }
    }

    private fun onDestroyViewBinding() {
        binding.inAppBrowserSearchBar.clearListeners()
        // The update listener writes to the binding, so the animation is stopped before the view
        // goes away.
        searchAnimator?.cancel()
        searchAnimator = null
        binding.webBrowserView.release()
    }

    private fun onSearchBarFocusChange(hasFocus: Boolean) {
        // Cancelling also fires the old set's onAnimationEnd, which nulls the field, so the new
        // animator must be assigned only after this call.
        searchAnimator?.cancel()
        searchAnimator = createSearchAnimator(hasFocus)
        searchAnimator?.start()
        binding.inAppBrowserSearchBar.setCancelButtonVisible(
            binding.inAppBrowserSearchBar.searchBarText.isNotEmpty() && hasFocus
        )
        if (hasFocus) {
            // Select-all is posted so it runs after the focus change has been handled.
            binding.inAppBrowserSearchBar.post { binding.inAppBrowserSearchBar.selectAllText() }
            presenter.onSearchBarClicked()
        }
    }

    /**
     * Both parts run together for 250 ms.
     */
    private fun createSearchAnimator(hasFocus: Boolean): AnimatorSet {
        val searchAnimator = AnimatorSet()
        searchAnimator.duration = 250L
        val closeButtonAnimator =
            ObjectAnimator.ofFloat(
                binding.button, View.TRANSLATION_X,
                if (hasFocus) 0f else -binding.button.width.toFloat(),
                if (hasFocus) -binding.button.width.toFloat() else 0f
            )
        // The bar's offset grows by exactly the button width while the button slides out by the
        // same width, so the two stay flush. Example: offset 352, button 48 animates 352 to 400 on
        // focus and 400 to 352 on blur.
        val startValue = if (hasFocus) searchBarOffset else searchBarOffset + binding.button.width
        val endValue = if (hasFocus) searchBarOffset + binding.button.width else searchBarOffset
        val searchBarCloseButtonAnimator =
            ValueAnimator.ofInt(startValue, endValue).apply {
                addUpdateListener {
                    binding.inAppBrowserSearchBar.setTranslationXOffset(it.animatedValue as Int)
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
                    // Clears the field so a finished set isn't cancelled again later.
                    this@InAppBrowserFragment.searchAnimator = null
                }

                override fun onAnimationCancel(animator: Animator) {
                }
            }
        )
        return searchAnimator
    }

    private fun bindSearchBarModel(model: SearchBarViewModel) {
        binding.inAppBrowserSearchBar.bindHighlightedText(model.displayUrl, model.urlHighlightText, model.rawUrl)
    }

    private fun unfocusSearchBar() {
        binding.inAppBrowserSearchBar.setSearchViewFocused(false)
    }
}
