/*
 * Dagger factory that builds a LocalImageRepository from a file system data source provider. Each
 * get call fetches the data source and constructs a new repository.
 */
package com.solrilia.kitchenstories.repo.localimage;

import com.solrilia.kitchenstories.datasource.filesystem.FileSystemDataSourceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalImageRepository_Factory implements Factory<LocalImageRepository> {
  public final Provider<FileSystemDataSourceApi> arg0Provider;

  public LocalImageRepository_Factory(
      Provider<FileSystemDataSourceApi> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public LocalImageRepository get() {
    return new LocalImageRepository(arg0Provider.get());
  }

  public static LocalImageRepository_Factory create(
      Provider<FileSystemDataSourceApi> fileSystemDataSourceProvider) {
    // The create parameter is the same data source provider that the constructor stores as
    // arg0Provider.
    return new LocalImageRepository_Factory(fileSystemDataSourceProvider);
  }
}
