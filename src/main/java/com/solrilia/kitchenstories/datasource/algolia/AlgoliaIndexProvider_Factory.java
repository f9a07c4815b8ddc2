/*
 * Dagger factory for AlgoliaIndexProvider that holds providers for the preferences and the Algolia
 * search client, and combines their values into a new index provider on demand.
 */
package com.solrilia.kitchenstories.datasource.algolia;

import com.solrilia.kitchenstories.datasource.common.AlgoliaPreferencesApi;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.algolia.search.client.ClientSearch;

public final class AlgoliaIndexProvider_Factory implements Factory<AlgoliaIndexProvider> {

	private final Provider<AlgoliaPreferencesApi> preferences;
	private final Provider<ClientSearch> algoliaClient;

	public AlgoliaIndexProvider_Factory(
		Provider<AlgoliaPreferencesApi> preferences, Provider<ClientSearch> algoliaClient
	) {
		this.preferences = preferences;
		this.algoliaClient = algoliaClient;
	}

	@Override
	public AlgoliaIndexProvider get() {
		// Both providers are asked on each get call, so every call returns a new
		// AlgoliaIndexProvider.
		return newInstance(preferences.get(), algoliaClient.get());
	}

	public static AlgoliaIndexProvider_Factory create(
		Provider<AlgoliaPreferencesApi> preferences, Provider<ClientSearch> algoliaClient
	) {
		return new AlgoliaIndexProvider_Factory(preferences, algoliaClient);
	}

	/**
	 * Builds the provider directly from the preferences and client, without going through Dagger
	 * providers.
	 */
	public static AlgoliaIndexProvider newInstance(
		AlgoliaPreferencesApi preferences,
		ClientSearch algoliaClient
	) {
		return new AlgoliaIndexProvider(preferences, algoliaClient);
	}

}
