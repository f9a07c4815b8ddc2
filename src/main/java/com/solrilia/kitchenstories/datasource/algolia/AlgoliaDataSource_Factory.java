/*
 * Dagger factory that builds an AlgoliaDataSource from an index provider, Algolia preferences and
 * a dispatcher provider, either through its injected providers or directly through newInstance.
 */
package com.solrilia.kitchenstories.datasource.algolia;

import com.solrilia.kitchenstories.common.coroutines.DispatcherProvider;
import com.solrilia.kitchenstories.datasource.common.AlgoliaPreferencesApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AlgoliaDataSource_Factory implements Factory<AlgoliaDataSource> {

	/**
	 * Only the providers are kept, and none is asked for a value in the constructor, so the
	 * dependencies are resolved lazily.
	 */
	private final Provider<AlgoliaIndexProviderApi> indexProvider;
	private final Provider<AlgoliaPreferencesApi> preferences;
	private final Provider<DispatcherProvider> dispatcherProvider;

	public AlgoliaDataSource_Factory(
		Provider<AlgoliaIndexProviderApi> indexProvider,
		Provider<AlgoliaPreferencesApi> preferences,
		Provider<DispatcherProvider> dispatcherProvider
	) {
		this.indexProvider = indexProvider;
		this.preferences = preferences;
		this.dispatcherProvider = dispatcherProvider;
	}

	@Override
	public AlgoliaDataSource get() {
		// Each call asks all three providers again and constructs a new AlgoliaDataSource. Whether
		// the dependencies are shared depends on what the providers return.
		return newInstance(
			indexProvider.get(),
			preferences.get(),
			dispatcherProvider.get()
		);
	}

	/**
	 * Static entry point that the component uses to get a factory; it only stores the providers.
	 */
	public static AlgoliaDataSource_Factory create(
		Provider<AlgoliaIndexProviderApi> indexProvider,
		Provider<AlgoliaPreferencesApi> preferences,
		Provider<DispatcherProvider> dispatcherProvider
	) {
		return new AlgoliaDataSource_Factory(indexProvider, preferences, dispatcherProvider);
	}

	/**
	 * Bypasses the providers when the three dependencies are already at hand, and passes them to
	 * the constructor in the same order.
	 */
	public static AlgoliaDataSource newInstance(
		AlgoliaIndexProviderApi indexProvider, AlgoliaPreferencesApi preferences,
		DispatcherProvider dispatcherProvider
	) {
		return new AlgoliaDataSource(indexProvider, preferences, dispatcherProvider);
	}

}
