/*
 * Maps a search index type to an index wrapper for the data source.
 */
package com.solrilia.kitchenstories.datasource.algolia;

import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType;

public interface AlgoliaIndexProviderApi {

	AlgoliaIndexWrapper indexFor(SearchIndexType searchIndexType);

}
