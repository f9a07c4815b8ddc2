/*
 * Creates LocalMediaRepository instances for Dagger from three providers: application context,
 * file-system data source and draft recipe store. get reads all three providers on each call, in
 * constructor order, and passes the values to newInstance, which calls the constructor. That
 * constructor throws on any null value through its null checks. create only stores the providers.
 */
package com.solrilia.kitchenstories.repo.localmedia;

import android.content.Context;

import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSourceApi;
import com.solrilia.kitchenstories.room.DraftRecipeStoreApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LocalMediaRepository_Factory implements Factory<LocalMediaRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<FileSystemDataSourceApi> fileSystemDataSourceProvider;

  private final Provider<DraftRecipeStoreApi> draftRecipeStoreProvider;

  public LocalMediaRepository_Factory(Provider<Context> contextProvider,
      Provider<FileSystemDataSourceApi> fileSystemDataSourceProvider,
      Provider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
    this.contextProvider = contextProvider;
    this.fileSystemDataSourceProvider = fileSystemDataSourceProvider;
    this.draftRecipeStoreProvider = draftRecipeStoreProvider;
  }

  @Override
  public LocalMediaRepository get() {
    // Each call builds a new repository, so currentMediaPath is not shared between instances from
    // separate get calls.
    return newInstance(contextProvider.get(), fileSystemDataSourceProvider.get(), draftRecipeStoreProvider.get());
  }

  public static LocalMediaRepository_Factory create(Provider<Context> contextProvider,
      Provider<FileSystemDataSourceApi> fileSystemDataSourceProvider,
      Provider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
    return new LocalMediaRepository_Factory(contextProvider, fileSystemDataSourceProvider, draftRecipeStoreProvider);
  }

  public static LocalMediaRepository newInstance(Context appContext,
      FileSystemDataSourceApi fileSystemDataSource, DraftRecipeStoreApi draftRecipeStore) {
    return new LocalMediaRepository(appContext, fileSystemDataSource, draftRecipeStore);
  }
}
