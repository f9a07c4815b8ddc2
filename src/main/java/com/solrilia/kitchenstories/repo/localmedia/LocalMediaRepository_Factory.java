package com.solrilia.kitchenstories.repo.localmedia;

import android.content.Context;

import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSourceApi;
import com.solrilia.kitchenstories.room.DraftRecipeStoreApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Builds a LocalMediaRepository from three providers.
 */
public final class LocalMediaRepository_Factory implements eq0<LocalMediaRepository> {
  private final ch2<Context> contextProvider;

  private final ch2<FileSystemDataSourceApi> fileSystemDataSourceProvider;

  private final ch2<DraftRecipeStoreApi> draftRecipeStoreProvider;

  public LocalMediaRepository_Factory(ch2<Context> contextProvider,
      ch2<FileSystemDataSourceApi> fileSystemDataSourceProvider,
      ch2<DraftRecipeStoreApi> draftRecipeStoreProvider) {
    this.contextProvider = contextProvider;
    this.fileSystemDataSourceProvider = fileSystemDataSourceProvider;
    this.draftRecipeStoreProvider = draftRecipeStoreProvider;
  }

  @Override
  public LocalMediaRepository get() {
    // Arguments follow constructor order: context, file-system data source, draft store. Each call
    // builds a new repository with its own current media path.
    return newInstance(contextProvider.get(), fileSystemDataSourceProvider.get(), draftRecipeStoreProvider.get());
  }

  public static LocalMediaRepository_Factory create(ch2<Context> contextProvider,
      ch2<FileSystemDataSourceApi> fileSystemDataSourceProvider,
      ch2<DraftRecipeStoreApi> draftRecipeStoreProvider) {
    return new LocalMediaRepository_Factory(contextProvider, fileSystemDataSourceProvider, draftRecipeStoreProvider);
  }

  /**
   * Takes the values directly and bypasses the providers.
   */
  public static LocalMediaRepository newInstance(Context appContext,
      FileSystemDataSourceApi fileSystemDataSource, DraftRecipeStoreApi draftRecipeStore) {
    return new LocalMediaRepository(appContext, fileSystemDataSource, draftRecipeStore);
  }
}
