/*
 * Shows the debug screen, where five buttons each switch the presenter's category and the list
 * below redraws from the presenter's items for that category. Each row holder gets the presenter
 * directly. The presenter drives the screen back through the ViewMethods callbacks: it can refresh
 * the list, show a snackbar, or open the preview feed and ads targeting dialogs. Those dialogs
 * reach the presenter by casting parentFragment to this class, so they are shown on
 * childFragmentManager.
 */
package com.solrilia.kitchenstories.feature.debugmode.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment
import com.solrilia.kitchenstories.feature.common.util.view.showSnackbar
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.solrilia.kitchenstories.feature.debugmode.R
import com.solrilia.kitchenstories.feature.debugmode.databinding.FragmentDebugModeBinding
import com.solrilia.kitchenstories.feature.debugmode.presentation.DebugModeCategory
import com.solrilia.kitchenstories.feature.debugmode.presentation.DebugModePresenter
import com.solrilia.kitchenstories.feature.debugmode.presentation.PresenterMethods
import com.solrilia.kitchenstories.feature.debugmode.presentation.ViewMethods

/**
 * The debug screen: one button per category above the list of that category's items. Written from
 * its presenter's contract, its binding and its graph entry (the class was lost).
 */
class DebugModeFragment : BaseFragment(R.layout.fragment_debug_mode), ViewMethods {
    private val binding by viewBindingProperty(FragmentDebugModeBinding::bind)

    /** Read by the dialogs this screen shows, which hand their choice back to it. */
    internal val presenter: PresenterMethods by PresenterInjectionDelegate(this, { this }, DebugModePresenter::class.java, null)

    /**
     * The adapter keeps no list of its own and reads the count and each row from presenter.items
     * on every call, so refresh must follow any change to those items or RecyclerView keeps stale
     * rows or indexes past the end.
     */
    private val adapter = object : RecyclerView.Adapter<DebugItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DebugItemViewHolder(parent, presenter)

        override fun onBindViewHolder(holder: DebugItemViewHolder, position: Int) = holder.bind(presenter.items[position])

        override fun getItemCount() = presenter.items.size
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        listOf(
            binding.firstButton to DebugModeCategory.CONTENT_API_ITEMS,
            binding.secondButton to DebugModeCategory.ONE_TIME_SCREENS,
            binding.thirdButton to DebugModeCategory.TOOL_TIPS,
            binding.fourthButton to DebugModeCategory.HOME_CONNECT,
            binding.fifthButton to DebugModeCategory.OTHERS
        ).forEach { (button, category) ->
            button.setOnClickListener {
                // The category is set before refresh, because refresh only tells the adapter to
                // re-read presenter.items, which by then belong to the new category.
                presenter.category = category
                refresh()
            }
        }
    }

    override fun refresh() {
        adapter.notifyDataSetChanged()
    }

    override fun showMessage(textResource: Int) {
        view.showSnackbar(textResource)
    }

    override fun showPreviewFeed() {
        // TAG is an instance field, so the dialog is created first and then supplies its own tag.
        PreviewFeedPickerDialog().let { it.show(childFragmentManager, it.TAG) }
    }

    override fun showAdsDebugTargeting(parameter: String) {
        ChangeAdsDebugTargetingDialog.newInstance(parameter).show(childFragmentManager, "ChangeAdsDebugTargetingDialog")
    }
}
