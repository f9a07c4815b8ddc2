/*
 * Builds CommentRepository instances for dependency injection from four providers. get asks each
 * provider for a value on every call and passes the values to newInstance, so each call creates a
 * new repository and, through its constructor, clears the comment image directory again. create
 * and newInstance are static entry points for building the factory, or a repository directly from
 * plain values.
 */
package com.solrilia.kitchenstories.repository.comment;

import android.content.Context;

import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSourceApi;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProviderApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommentRepository_Factory implements Factory<CommentRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<FileSystemDataSourceApi> fileSystemDataSourceProvider;

  private final Provider<MultipartBodyProviderApi> multipartBodyProviderProvider;

  private final Provider<Ultron> ultronProvider;

  public CommentRepository_Factory(Provider<Context> contextProvider, Provider<FileSystemDataSourceApi> fileSystemDataSourceProvider, Provider<MultipartBodyProviderApi> multipartBodyProviderProvider, Provider<Ultron> ultronProvider) {
    super();
    this.contextProvider = contextProvider;
    this.fileSystemDataSourceProvider = fileSystemDataSourceProvider;
    this.multipartBodyProviderProvider = multipartBodyProviderProvider;
    this.ultronProvider = ultronProvider;
  }

  @Override
  public CommentRepository get() {
    // The provider order matches the constructor's parameters: context, file system source,
    // multipart provider, then ultron.
    return newInstance(this.contextProvider.get(), this.fileSystemDataSourceProvider.get(), this.multipartBodyProviderProvider.get(), this.ultronProvider.get());
  }

  public static CommentRepository_Factory create(Provider<Context> p0, Provider<FileSystemDataSourceApi> p1, Provider<MultipartBodyProviderApi> p2, Provider<Ultron> p3) {
    return new CommentRepository_Factory(p0, p1, p2, p3);
  }

  public static CommentRepository newInstance(Context context, FileSystemDataSourceApi fileSystemDataSource, MultipartBodyProviderApi multipartBodyProvider, Ultron ultron) {
    return new CommentRepository(context, fileSystemDataSource, multipartBodyProvider, ultron);
  }
}
