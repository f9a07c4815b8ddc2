/*
 * Opens the filter and sort lists as fragments inside EmptyContainerActivity and carries the
 * user's choice back to the caller. The show methods put the arguments in a Bundle, name the
 * fragment by tag and start the host for a result. The navigateBack methods run inside that hosted
 * screen: they set an OK result and close it. Both sides must use the same keys.
 * EXTRA_FILTER_OPTIONS and EXTRA_SEARCH_INDEX are each used both as input and as result. Every
 * method does nothing when getActivity() returns null.
 */
package com.solrilia.kitchenstories.feature.filter.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.solrilia.kitchenstories.feature.common.FragmentTag
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyContainerActivity
import com.solrilia.kitchenstories.repo.search.model.FilterOption
import com.solrilia.kitchenstories.repo.search.model.SearchIndexType
import com.solrilia.kitchenstories.repo.search.model.SearchRequest
import java.util.ArrayList

interface FilterNavigator: NavigatorMethods {

    fun showFilterList(searchRequest: SearchRequest, selectedFilterOptions: Set<FilterOption>? = null) {
        getActivity()?.run {
            val parameters = Bundle(2)
            parameters.putParcelable("EXTRA_SEARCH_REQUEST", searchRequest)
            // The set is copied into an ArrayList so it can be stored as a Serializable. A null
            // set adds no extra, so the list screen finds no key rather than an empty list.
            selectedFilterOptions?.let { parameters.putSerializable("EXTRA_FILTER_OPTIONS", ArrayList(it)) }
            val intent = Intent(this, EmptyContainerActivity::class.java)
            intent.putExtra("EXTRA_FRAGMENT_TAG", FragmentTag.FRAGMENT_FILTER_LIST_TAG)
            intent.putExtra("EXTRA_FRAGMENT_ARGUMENTS", parameters)
            // The request code comes from the current fragment tag, so the result can be routed
            // back. With no tag it falls back to 0.
            startActivityForResult(intent, currentFragmentTag?.getActivityRequestCode() ?: 0)
        }
    }

    fun navigateBackWithFilterResult(filterOptions: ArrayList<FilterOption>) {
        getActivity()?.run {
            val result = Intent()
            result.putExtra("EXTRA_FILTER_OPTIONS", filterOptions)
            // The result is set before onBackPressed, so it is in place when the screen closes.
            setResult(Activity.RESULT_OK, result)
            onBackPressed()
        }
    }

    fun showSortList(selectedSearchIndex: SearchIndexType, hasArticleOnlyFilter: Boolean, isFromManualSearch: Boolean) {
        getActivity()?.run {
            val parameters = Bundle(3)
            parameters.putBoolean("EXTRA_HAS_ARTICLE_ONLY_FILTER", hasArticleOnlyFilter)
            parameters.putSerializable("EXTRA_SEARCH_INDEX", selectedSearchIndex)
            parameters.putBoolean("EXTRA_IS_FROM_MANUAL_SEARCH", isFromManualSearch)
            val intent = Intent(this, EmptyContainerActivity::class.java)
            intent.putExtra("EXTRA_FRAGMENT_TAG", FragmentTag.FRAGMENT_SORT_LIST_TAG)
            intent.putExtra("EXTRA_FRAGMENT_ARGUMENTS", parameters)
            startActivityForResult(intent, currentFragmentTag?.getActivityRequestCode() ?: 0)
        }
    }

    fun navigateBackWithSortResult(searchIndexType: SearchIndexType) {
        getActivity()?.run {
            val result = Intent()
            result.putExtra("EXTRA_SEARCH_INDEX", searchIndexType)
            setResult(Activity.RESULT_OK, result)
            onBackPressed()
        }
    }
}
