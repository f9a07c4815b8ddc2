/*
 * Shows a public user's cookbooks in a grid inside a recycler view that can also show loading,
 * empty and error states, and drives paging through a presenter. The injection delegate seeds the
 * presenter with the user and the open-from tracking value from the arguments. The fragment
 * reports reaching the end of the list, and results come back through the ViewMethods overrides.
 * The adapter lives only as long as the view and is rebuilt on the first showCookbooks after each
 * view creation.
 */
package com.solrilia.kitchenstories.feature.profile.ui.publicprofile.cookbooks

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.databinding.FragmentEmptyStateRecyclerViewBinding
import com.solrilia.kitchenstories.feature.common.extension.BundleExtensionsKt
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.solrilia.kitchenstories.feature.profile.R
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.cookbooks.PresenterMethods
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.cookbooks.PublicUserCookbooksPresenter
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.cookbooks.ViewMethods
import com.solrilia.kitchenstories.feature.profile.ui.cookbooks.CookbookListAdapter
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser

/**
 * The cookbooks tab of a public profile: the user's cookbooks as a grid, paged as the list scrolls
 * to its end. The pager hands the user and the open-from value in the arguments.
 */
class PublicUserCookbooksFragment : BaseFragment(R.layout.fragment_empty_state_recycler_view), ViewMethods {
    private val binding by viewBindingProperty(FragmentEmptyStateRecyclerViewBinding::bind)
    /**
     * The init block receives the presenter as it. initUser is called only when the user
     * parcelable is present, which also means arguments is non-null when getTrackPropertyValue
     * reads it.
     */
    private val presenter: PresenterMethods by PresenterInjectionDelegate(this, { this }, PublicUserCookbooksPresenter::class.java) {
        val arguments = arguments
        val user = arguments?.getParcelable<PublicUser>("EXTRA_PUBLIC_USER")
        if (user != null) {
            it.initUser(user, BundleExtensionsKt.getTrackPropertyValue(arguments, "extra_open_from"))
        }
    }
    /**
     * Nullable and reset in onDestroyView, since it belongs to the RecyclerView of one view
     * instance.
     */
    private var adapter: CookbookListAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setContentPadding(resources.getDimensionPixelSize(R.dimen.cookbook_list_padding))
        binding.recyclerView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for once the list can scroll no further down.
                if (!recyclerView.canScrollVertically(1)) {
                    // onScrolled fires on every scroll step, so this can run several times while
                    // the list sits at its end.
                    presenter.loadNextPage()
                }
            }
        })
    }

    override fun showLoading() {
        binding.recyclerView.showLoading()
    }

    override fun showEmpty() {
        binding.recyclerView.inflateEmptyView(R.layout.o)
    }

    override fun showCookbooks(cookbooks: List<Cookbook>) {
        // The adapter, grid layout manager and attachment are set up once per view. The column
        // count comes from an integer resource, so it can differ by configuration.
        if (adapter == null) {
            adapter = CookbookListAdapter(presenter::openCookbookDetail)
            binding.recyclerView.recyclerView.layoutManager =
                GridLayoutManager(requireContext(), resources.getInteger(R.integer.cookbook_list_column_count))
            binding.recyclerView.recyclerView.adapter = adapter
        }
        binding.recyclerView.updateVisibility()
        adapter?.submitList(cookbooks)
    }

    override fun showError(errorRes: Int) {
        // The retry action asks for the next page again.
        binding.recyclerView.showErrorRes(errorRes) { presenter.loadNextPage() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it makes the next showCookbooks build a fresh adapter and attach it to the new
        // view's RecyclerView. Without this, the null check would skip attaching after the view is
        // recreated.
        adapter = null
    }
}
