/*
 * Lets callers request further pages, check whether a request is running, and observe page or
 * error results.
 */
package com.solrilia.kitchenstories.repo.search

import com.solrilia.kitchenstories.repo.search.model.SearchResultPage
import com.solrilia.kitchenstories.repository.common.model.base.ResultUiModel
import io.reactivex.subjects.BehaviorSubject

interface SearchPaginationApi {
    fun loadNextPage()
    fun isLoading(): Boolean
    fun getResultSubject(): BehaviorSubject<ResultUiModel<SearchResultPage>>
}
