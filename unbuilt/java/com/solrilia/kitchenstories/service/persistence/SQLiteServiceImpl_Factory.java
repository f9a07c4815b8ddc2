/*
 * Supplies SQLiteServiceImpl instances to Dagger from an injected Context provider, and offers
 * static helpers that build the factory or a service directly.
 */
package com.solrilia.kitchenstories.service.persistence;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * A factory for creating {@link SQLiteServiceImpl} instances.
 *
 */

public final class SQLiteServiceImpl_Factory implements Factory<SQLiteServiceImpl> {

	private final Provider<Context> contextProvider;

	public SQLiteServiceImpl_Factory(Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static SQLiteServiceImpl_Factory create(Provider<Context> contextProvider) {
		return new SQLiteServiceImpl_Factory(contextProvider);
	}

	public static SQLiteServiceImpl newSQLiteServiceImpl(Context context) {
		return new SQLiteServiceImpl(context);
	}

	@Override
	public SQLiteServiceImpl get() {
		// Each call builds a new service, with its own helper and data sources, from the Context
		// the provider returns at that moment.
		return newSQLiteServiceImpl(contextProvider.get());
	}
}
