/*
 * Turns a SearchIndexType into a searchable index wrapper. It builds the index name from the
 * type's base name, an environment marker read from preferences and the type's sort suffix, asks
 * the Algolia client for that index, and wraps it in a DefaultAlgoliaIndexWrapper.
 */
package com.solrilia.kitchenstories.datasource.algolia;

import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType;
import com.solrilia.kitchenstories.datasource.common.AlgoliaPreferencesApi;
import com.solrilia.kitchenstories.datasource.common.UltronEnvironment;
import com.algolia.search.model.IndexName;

import com.algolia.search.client.Index;
import com.algolia.search.client.ClientSearch;

public final class AlgoliaIndexProvider implements AlgoliaIndexProviderApi {

	private final AlgoliaPreferencesApi preferences;
	private final ClientSearch algoliaClient;

	public AlgoliaIndexProvider(AlgoliaPreferencesApi preferences, ClientSearch algoliaClient) {
		this.preferences = preferences;
		this.algoliaClient = algoliaClient;
	}

	@Override
	public AlgoliaIndexWrapper indexFor(SearchIndexType searchIndexType) {
		return new DefaultAlgoliaIndexWrapper(createIndex(algoliaClient, searchIndexType));
	}

	private Index createIndex(ClientSearch client, SearchIndexType type) {
		return client.initIndex(new IndexName(indexName(type, preferences.getEnvironment())));
	}

	// Dev environment indices carry a "_dev" marker between base name and sort suffix
	private String indexName(SearchIndexType type, UltronEnvironment environment) {
		String suffix = environment == UltronEnvironment.DEV ? "_dev" : "";
		// For a base name "recipes" with sort suffix "_asc", DEV yields "recipes_dev_asc" and
		// every other environment yields "recipes_asc".
		return type.getIndexName() + suffix + type.getSortSuffix();
	}

}
