/*
 * Shows a search-driven sub-feed screen with a collapsing app bar, a toolbar carrying a search
 * action, and a tab strip linked to a view pager holding one page per tab type. The arguments map
 * from createArguments supplies the title, search request, open-from tracking value and optional
 * tab list. The presenter and the pager adapter are both built from the same search request.
 * Status bar insets and the app bar's collapse offset together set the tabs' top padding.
 * onDestroyViewBinding detaches the offset listener, pager adapter and tooltip when the view goes
 * away.
 */
package com.solrilia.kitchenstories.feature.feed.ui.automated

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.solrilia.kitchenstories.common.util.MathHelperKt
import com.solrilia.kitchenstories.feature.common.extension.getTrackPropertyValue
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.presentation.ViewModelInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.subfeeds.SubFeedSharedViewModel
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarFragment
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition
import com.solrilia.kitchenstories.feature.common.util.view.withStatusBarInsets
import com.solrilia.kitchenstories.feature.common.util.view.getPrimaryTransition
import com.solrilia.kitchenstories.feature.common.util.view.tooltip.KSTooltipManager
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.solrilia.kitchenstories.feature.feed.R
import com.solrilia.kitchenstories.feature.feed.databinding.FragmentSubFeedAutomatedBinding
import com.solrilia.kitchenstories.feature.feed.presentation.automated.SubFeedAutomatedPresenter
import com.solrilia.kitchenstories.feature.feed.presentation.automated.ViewMethods
import com.solrilia.kitchenstories.repository.common.model.feed.SubFeedResultsTabType
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.math.abs
import it.sephiroth.android.library.tooltip.Tooltip

class SubFeedAutomatedFragment : BaseToolbarFragment(R.layout.fragment_sub_feed_automated), ViewMethods {
    private val binding by viewBindingProperty(FragmentSubFeedAutomatedBinding::bind, ::onDestroyViewBinding)
    private val fragmentTransition = getPrimaryTransition()
    private val subFeedSharedViewModel by ViewModelInjectionDelegate(SubFeedSharedViewModel::class.java, null)
    /**
     * The setup block runs when the presenter is created and only if a search request was passed;
     * a missing title becomes an empty string.
     */
    private val presenter by PresenterInjectionDelegate(this, { this }, SubFeedAutomatedPresenter::class.java) {
        val searchRequest = arguments?.getParcelable<SearchRequest>(ARG_SEARCH_REQUEST)
        if (searchRequest != null) {
            it.initSearch(searchRequest, arguments?.getString(ARG_TITLE) ?: "", subFeedSharedViewModel)
        }
    }
    private var pagerAdapter: SubFeedAutomatedPagerAdapter? = null
    private var tooltipManager: KSTooltipManager? = null

    /**
     * Lazy, so it captures the tab layout's top padding on first read. That first read happens
     * inside updateTabsPadding before setPadding runs, so the stored value excludes any added
     * inset padding.
     */
    private val initialTabsContainerTopPadding: Int by lazy { binding.subfeedTabLayout.paddingTop }

    private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    /**
     * Holds the value reported by withStatusBarInsets; while it stays 0, updateTabsPadding adds no
     * padding.
     */
    private var tabsPaddingScale = 0

    override fun getTransition(): FragmentTransition = fragmentTransition

    override fun getToolbar(): Toolbar = binding.toolbarLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarMenu()
        setBackNavigationVisible(true)
        toolbar.title = arguments?.getString(ARG_TITLE)
        // Asks for insets to be dispatched again so the withStatusBarInsets callback receives a
        // value for this view.
        ViewCompat.requestApplyInsets(view)
        view.withStatusBarInsets {
            tabsPaddingScale = it
        }
        offsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            updateTabsPadding(verticalOffset)
        }
        binding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
        setupTabs()
    }

    // Moves the tabs down by a share of the top inset that grows as the app bar collapses
    private fun updateTabsPadding(verticalOffset: Int) {
        // Turns the collapse distance into a fraction of the toolbar height; for example, a 100 px
        // toolbar at offset -50 gives 0.5, and an inset of 24 then adds 12 px.
        val offsetPercentage = MathHelperKt.inverseLerp(0f, toolbar.height.toFloat(), abs(verticalOffset).toFloat())
        val additionalPadding = tabsPaddingScale * offsetPercentage
        binding.subfeedTabLayout.run {
            // Only the top padding changes, and the fractional extra is truncated by toInt.
            setPadding(paddingLeft, initialTabsContainerTopPadding + additionalPadding.toInt(), paddingRight, paddingBottom)
        }
    }


    /**
     * Runs through the binding delegate when the view is destroyed, while binding can still be
     * read. It removes the listener and clears the pager adapter so neither keeps a reference to
     * the old view.
     */
    private fun onDestroyViewBinding() {
        offsetChangedListener?.let {
            binding.appBarLayout.removeOnOffsetChangedListener(it)
        }
        offsetChangedListener = null
        binding.viewPager.adapter = null
        pagerAdapter = null
        tooltipManager?.hide()
        tooltipManager = null
    }

    private fun setupTabs() {
        // The cast checks only that the value is a List; if the tabs argument is missing or not a
        // list, two tabs are used: KITCHEN_STORIES, then COMMUNITY.
        val feedTabTypes = arguments?.getSerializable(ARG_SUB_FEED_TABS) as? List<SubFeedResultsTabType>
            ?: listOf(SubFeedResultsTabType.KITCHEN_STORIES, SubFeedResultsTabType.COMMUNITY)
        // The adapter is created and attached only when a search request argument exists.
        pagerAdapter = arguments?.getParcelable<SearchRequest>(ARG_SEARCH_REQUEST)?.let {
            SubFeedAutomatedPagerAdapter(
                this,
                it,
                arguments?.getTrackPropertyValue(extraOpenFrom),
                feedTabTypes
            ).also { adapter ->
                binding.viewPager.adapter = adapter
            }
        }

        // Tab titles come from the same list given to the adapter, so each tab's label lines up
        // with its page by position.
        TabLayoutMediator(binding.subfeedTabLayout, binding.viewPager) { tab, position ->
            configureTab(feedTabs = feedTabTypes, tab = tab, position = position)
        }.attach()
    }


    /**
     * Returns true for the search action; every other item goes to the base class.
     */
    override fun onToolbarMenuItemSelected(menuItemId: Int): Boolean {
        when (menuItemId) {
            R.id.action_search -> presenter.onSearchClicked()
            else -> return super.onToolbarMenuItemSelected(menuItemId)
        }
        return true
    }

    override fun setupToolbarMenu() {
        super.setupToolbarMenu()
        toolbar.inflateMenu(R.menu.menu_sub_feed)
    }

    override fun showOverlay() {
        // The search item comes from menu_sub_feed, which setupToolbarMenu inflates in
        // onViewCreated; !! throws if it is not found.
        val filterSortButton = binding.toolbarLayout.findViewById<View>(R.id.action_search)!!
        KSTooltipManager(
            R.string.tooltip_recipe_feed_search,
            Tooltip.Gravity.BOTTOM,
            filterSortButton,
            showUnderlay = true
        ).also {
            // Kept so hideOverlay and onDestroyViewBinding can dismiss this tooltip later.
            tooltipManager = it
        }.setTooltipVisible(true)
    }

    override fun hideOverlay() {
        // Dismisses and hides the tooltip, then drops the reference; nothing happens if no tooltip
        // is showing.
        tooltipManager?.dismissTooltip()
        tooltipManager?.setTooltipVisible(false)
        tooltipManager = null
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val extraOpenFrom = "extra_open_from"
        private const val ARG_SUB_FEED_TABS = "EXTRA_SUB_FEED_TABS"
        private const val ARG_SEARCH_REQUEST = "EXTRA_SEARCH_REQUEST"

        /**
         * The keys here match the ones read in this fragment. When tabs is null, the key is left
         * out, so setupTabs falls back to its default pair.
         */
        fun createArguments(
            title: String,
            search: SearchRequest,
            openFrom: TrackPropertyValue,
            tabs: List<SubFeedResultsTabType>?
        ): Map<String, Any> {
            return buildMap {
                this[ARG_TITLE] = title
                this[ARG_SEARCH_REQUEST] = search
                this[extraOpenFrom] = openFrom
                if (tabs != null) {
                    this[ARG_SUB_FEED_TABS] = tabs
                }
            }
        }
    }

    private fun configureTab(feedTabs: List<SubFeedResultsTabType>, tab: TabLayout.Tab, position: Int) {
        // Only KITCHEN_STORIES and COMMUNITY have labels; any other tab type throws, with the
        // position in the message.
        tab.text = when (feedTabs[position]) {
            SubFeedResultsTabType.KITCHEN_STORIES -> resourceProvider.getString(R.string.tab_sub_feed_recipes)
            SubFeedResultsTabType.COMMUNITY -> resourceProvider.getString(R.string.tab_sub_feed_community)
            else -> throw IllegalArgumentException("Invalid adapter position: $position")
        }
    }
}
