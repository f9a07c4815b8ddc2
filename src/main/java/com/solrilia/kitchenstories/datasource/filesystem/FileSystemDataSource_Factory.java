/*
 * Builds a FileSystemDataSource on every get() call. The Context is read from the injected
 * provider at that moment, not when the factory is constructed, so each call returns a new
 * instance.
 */
package com.solrilia.kitchenstories.datasource.filesystem;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileSystemDataSource_Factory implements Factory<FileSystemDataSource> {
  public final Provider<Context> arg0Provider;

  public FileSystemDataSource_Factory(Provider<Context> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public FileSystemDataSource get() {
    return new FileSystemDataSource(arg0Provider.get());
  }

  public static FileSystemDataSource_Factory create(Provider<Context> contextProvider) {
    return new FileSystemDataSource_Factory(contextProvider);
  }
}
