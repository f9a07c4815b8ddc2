/*
 * Holds one fetched page of items and whether more pages follow.
 */
package com.solrilia.kitchenstories.repository.common.util

data class LoadedPageData<T>(val data: List<T>, val hasMorePages: Boolean)
