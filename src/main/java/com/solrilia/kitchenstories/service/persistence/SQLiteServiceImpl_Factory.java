package com.solrilia.kitchenstories.service.persistence;

import android.content.Context;

import unnamed.hp0;
import unnamed.rd0;

/**
 * A factory for creating {@link SQLiteServiceImpl} instances.
 *
 */

public final class SQLiteServiceImpl_Factory implements rd0<SQLiteServiceImpl> {

	private final hp0<Context> contextProvider;

	public SQLiteServiceImpl_Factory(hp0<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static SQLiteServiceImpl_Factory create(hp0<Context> contextProvider) {
		return new SQLiteServiceImpl_Factory(contextProvider);
	}

	public static SQLiteServiceImpl newSQLiteServiceImpl(Context context) {
		return new SQLiteServiceImpl(context);
	}

	@Override
	public SQLiteServiceImpl get() {
		// Builds a new SQLiteServiceImpl on every call; the context is fetched from
		// contextProvider at that moment, not when the factory is made.
		return newSQLiteServiceImpl(contextProvider.get());
	}
}
