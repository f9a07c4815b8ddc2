/*
 * Declares how search response JSON is parsed into a paged content result, a flat category list
 * and a total hit count, each declared to throw JSONException.
 */
package com.solrilia.kitchenstories.repo.search

import com.solrilia.kitchenstories.repo.search.model.SearchResultItemCategory
import com.solrilia.kitchenstories.repo.search.model.SearchResultPage

import org.json.JSONException
import org.json.JSONObject

interface AlgoliaJsonParserApi {
    @Throws(JSONException::class)
    fun parseSearchResultContentPageJson(pageJson: JSONObject): SearchResultPage
    @Throws(JSONException::class)
    fun parseSearchResultCategoryPageJson(pageJson: JSONObject) : List<SearchResultItemCategory>
    @Throws(JSONException::class)
    fun parseSearchResultCount(pageJson: JSONObject) : Int
}
