/*
 * Lets cleanUpCache pass a bound method reference as a one-argument function. The constructor
 * binds the data source as receiver and records the target method name and its JVM signature; both
 * invoke overloads end in clearCacheExcept.
 */
package com.solrilia.kitchenstories.repo.localmedia;

import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSourceApi;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Forwards a list of paths to clearCacheExcept on the data source it was built with.
 */
final class LocalMediaRepository$cleanUpCache$2 extends FunctionReferenceImpl implements Function1 {
  LocalMediaRepository$cleanUpCache$2(FileSystemDataSourceApi fileSystemDataSource) {
    super(1, fileSystemDataSource, FileSystemDataSourceApi.class, "clearCacheExcept",
        "clearCacheExcept(Ljava/util/List;)V", 0);
  }

  /**
   * Generic entry point: casts the argument to List and returns Unit, since Function1 must yield a
   * result.
   */
  @Override
  public Object invoke(Object paths) {
    this.invoke((List) paths);
    return Unit.INSTANCE;
  }

  /**
   * Throws on a null list before forwarding.
   */
  public final void invoke(List<String> paths) {
    Intrinsics.checkNotNullParameter(paths, "p0");
    ((FileSystemDataSourceApi) this.receiver).clearCacheExcept(paths);
  }
}
