/*
 * Supplies FileSystemDataSource for dependency injection. get() reads a Context from the provider
 * and passes it to newInstance, so each call builds a new data source. create only wraps a
 * provider, and newInstance builds a data source directly from a given Context.
 */
package com.solrilia.kitchenstories.datasource.system.files;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FileSystemDataSource_Factory implements Factory<FileSystemDataSource> {
    private final Provider<Context> contextProvider;

    public FileSystemDataSource_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static FileSystemDataSource_Factory create(Provider<Context> provider) {
        return new FileSystemDataSource_Factory(provider);
    }

    public static FileSystemDataSource newInstance(Context context) {
        return new FileSystemDataSource(context);
    }

    @Override
    public FileSystemDataSource get() {
        return newInstance(this.contextProvider.get());
    }
}
