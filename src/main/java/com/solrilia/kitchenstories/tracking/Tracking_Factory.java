/*
 * Builds AmplitudeTracking objects through Dagger's Factory interface. The constructor or create()
 * stores five providers; get() pulls one value from each and hands them to newInstance(), which
 * calls the AmplitudeTracking constructor with the same arguments in the same order. newInstance()
 * can also be called directly with ready-made dependencies, skipping the providers.
 */
package com.solrilia.kitchenstories.tracking;

import android.content.Context;

import com.solrilia.kitchenstories.common.connectivity.ConnectivityProviderApi;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.amplitude.api.AmplitudeClient;

/**
 * Holds providers, not instances: every get() resolves them again and returns a new AmplitudeTracking, so
 * any single-instance scoping must happen outside this class.
 */
public final class Tracking_Factory implements Factory<AmplitudeTracking> {

	/**
	 * The five provider fields are set once in the constructor and never reassigned; a null
	 * provider is not checked here and only fails when get() calls it.
	 */
	private final Provider<Context> contextProvider;
	private final Provider<ConnectivityProviderApi> connectivityProvider;
	private final Provider<KitchenPreferencesApi> preferencesProvider;
	private final Provider<AmplitudeClient> trackerProvider;
	private final Provider<CrashTrackingBreadCrumbLogger> breadCrumbLoggerProvider;

	public Tracking_Factory(Provider<Context> contextProvider,
			Provider<ConnectivityProviderApi> connectivityProvider,
			Provider<KitchenPreferencesApi> preferencesProvider,
			Provider<AmplitudeClient> trackerProvider,
			Provider<CrashTrackingBreadCrumbLogger> breadCrumbLoggerProvider) {
		this.contextProvider = contextProvider;
		this.connectivityProvider = connectivityProvider;
		this.preferencesProvider = preferencesProvider;
		this.trackerProvider = trackerProvider;
		this.breadCrumbLoggerProvider = breadCrumbLoggerProvider;
	}

	@Override
	public AmplitudeTracking get() {
		// Providers are queried left to right in constructor order; if one throws, the later ones
		// are not queried and no AmplitudeTracking is created.
		return newInstance(contextProvider.get(), connectivityProvider.get(), preferencesProvider.get(), trackerProvider.get(), breadCrumbLoggerProvider.get());
	}

	/**
	 * Static counterpart of the constructor with the same parameter order; it adds no checks or
	 * caching.
	 */
	public static Tracking_Factory create(Provider<Context> contextProvider,
			Provider<ConnectivityProviderApi> connectivityProvider,
			Provider<KitchenPreferencesApi> preferencesProvider,
			Provider<AmplitudeClient> trackerProvider,
			Provider<CrashTrackingBreadCrumbLogger> breadCrumbLoggerProvider) {
		return new Tracking_Factory(contextProvider, connectivityProvider, preferencesProvider, trackerProvider, breadCrumbLoggerProvider);
	}

	/**
	 * Passes the arguments straight through without null checks, so any null reaches the
	 * AmplitudeTracking constructor as is.
	 */
	public static AmplitudeTracking newInstance(Context context, ConnectivityProviderApi connectivity,
			KitchenPreferencesApi preferences, AmplitudeClient tracker,
			CrashTrackingBreadCrumbLogger breadCrumbLogger) {
		return new AmplitudeTracking(context, connectivity, preferences, tracker, breadCrumbLogger);
	}
}
