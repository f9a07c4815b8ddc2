/*
 * Dagger factory that builds an SQLiteService from a provided Context.
 */
package com.solrilia.kitchenstories.service.persistence;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SQLiteService_Factory implements Factory<SQLiteService> {
    private final Provider<Context> contextProvider;

    public SQLiteService_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public SQLiteService get() {
        return newInstance(this.contextProvider.get());
    }

    public static SQLiteService_Factory create(Provider<Context> contextProvider) {
        return new SQLiteService_Factory(contextProvider);
    }

    public static SQLiteService newInstance(Context context) {
        return new SQLiteService(context);
    }
}
