/*
 * Wires a feed item list view to a presenter for one cookbook of a public user. The injection
 * delegate seeds the presenter with the cookbook and its owner. The list is tied to the view
 * lifecycle, with the presenter's loadNextPage as its load callback. The ViewMethods overrides
 * forward the presenter's results to that list or set the activity title.
 */
package com.solrilia.kitchenstories.feature.profile.ui.publicprofile.cookbooks.detail

import android.os.Bundle
import android.view.View
import com.solrilia.kitchenstories.feature.common.databinding.FragmentFeedItemListBinding
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItem
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.solrilia.kitchenstories.feature.profile.R
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.cookbooks.detail.PresenterMethods
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.cookbooks.detail.PublicUserCookbookDetailPresenter
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.cookbooks.detail.ViewMethods
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser

/**
 * One cookbook of a public user: its recipes and articles as tiles, opened by the
 * "profile/public/cookbook/detail" route with the owner and the cookbook in the arguments.
 */
class PublicUserCookbookDetailFragment : BaseFragment(R.layout.g), ViewMethods {
    private val binding by viewBindingProperty(FragmentFeedItemListBinding::bind)
    private val presenter: PresenterMethods by PresenterInjectionDelegate(this, { this }, PublicUserCookbookDetailPresenter::class.java) {
        val cookbook = arguments?.getParcelable<Cookbook>("EXTRA_COOKBOOK")
        val owner = arguments?.getParcelable<PublicUser>("EXTRA_PUBLIC_USER")
        // Both parcelables must be present; if either is missing, initCookbook is not called.
        if (cookbook != null && owner != null) {
            it.initCookbook(cookbook, owner)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the lifecycle of viewLifecycleOwner, which ends with each view rather than with the
        // fragment; the third argument is passed as null.
        binding.feedItemList.observeLifecycle(viewLifecycleOwner.lifecycle, presenter::loadNextPage, null)
    }

    override fun showLoading() {
        binding.feedItemList.showLoading()
    }

    override fun showEmpty() {
        binding.feedItemList.inflateEmptyView(R.layout.o)
    }

    override fun showItems(items: List<FeedItemListItem>) {
        binding.feedItemList.setItems(items)
    }

    override fun showError(errorRes: Int, isVisible: Boolean) {
        binding.feedItemList.showError(errorRes, isVisible)
    }

    override fun showCookbookTitle(cookbookTitle: String) {
        // activity is null while the fragment is detached, so the title is then not set.
        activity?.title = cookbookTitle
    }
}
