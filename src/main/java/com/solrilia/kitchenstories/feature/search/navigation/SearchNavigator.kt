/*
 * Supplies default search navigation methods, each acting only when getActivity() returns an
 * activity and otherwise doing nothing. showSearchInput starts the input screen for a result under
 * the requesting fragment tag's request code. navigateBackWithSearchRequest hands back RESULT_OK
 * with the same title and request extras, completing that round trip. showSearchSubFeed passes
 * those values as fragment arguments instead.
 */
package com.solrilia.kitchenstories.feature.search.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.ActivityOptionsCompat
import android.view.View
import com.solrilia.kitchenstories.feature.common.FragmentTag
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.search.R
import com.solrilia.kitchenstories.feature.search.ui.input.SearchInputActivity
import com.solrilia.kitchenstories.repo.search.model.SearchRequest

interface SearchNavigator : NavigatorMethods {
    /**** search ****/
    fun showSearchInput(requestingFragmentTag: FragmentTag, searchBarTitle: String?) {
        getActivity()?.let {
            val intent = Intent(it, SearchInputActivity::class.java)
            val searchTextView = it.findViewById<View>(R.id.search_bar)

            if (searchBarTitle != null) {
                intent.putExtra("EXTRA_SEARCH_BAR_TITLE", searchBarTitle)
            }
            // The search bar becomes a shared element only if the current layout contains one;
            // otherwise the input screen opens without the transition.
            if (searchTextView != null) {
                val activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(it, searchTextView, it.getString(R.string.shared_transition_search_bar))
                it.startActivityForResult(intent, requestingFragmentTag.getActivityRequestCode(), activityOptionsCompat.toBundle())
            } else {
                it.startActivityForResult(intent, requestingFragmentTag.getActivityRequestCode())
            }
        }
    }

    /**
     * searchTerm defaults to the request's own term, so the title sent back matches the search
     * unless the caller passes another.
     */
    fun navigateBackWithSearchRequest(searchRequest: SearchRequest, searchTerm: String = searchRequest.searchTerm) {
        getActivity()?.let {
            val intent = Intent()
            intent.putExtra("EXTRA_SEARCH_BAR_TITLE", searchTerm)
            intent.putExtra("EXTRA_SEARCH_REQUEST", searchRequest)
            it.setResult(Activity.RESULT_OK, intent)
            // The result is set first so it is already attached when the back navigation closes
            // this screen.
            it.onBackPressed()
        }
    }

    fun showSearchSubFeed(searchBarTitle: String, searchRequest: SearchRequest, openFrom: String) {
        getActivity()?.let {
            val tag = FragmentTag.FRAGMENT_SEARCH_SUB_FEED_TAG
            // The capacity of 3 matches the three entries put below.
            val args = Bundle(3)
            args.putString("EXTRA_SEARCH_BAR_TITLE", searchBarTitle)
            args.putString("extra_open_from", openFrom)
            args.putParcelable("EXTRA_SEARCH_REQUEST", searchRequest)
            it.changeFragment(tag, args)
        }
    }
}
