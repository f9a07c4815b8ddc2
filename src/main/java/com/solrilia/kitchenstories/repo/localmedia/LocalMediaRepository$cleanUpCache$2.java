package com.solrilia.kitchenstories.repo.localmedia;

import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSourceApi;

import java.util.List;

import unnamed.bz0;
import unnamed.e01;
import unnamed.ef1;
import unnamed.iq3;

/**
 * Forwards a list of paths to deleteAllFilesInCache on the data source it was built with.
 */
final class LocalMediaRepository$cleanUpCache$2 extends e01 implements bz0 {
  LocalMediaRepository$cleanUpCache$2(FileSystemDataSourceApi fileSystemDataSource) {
    super(1, fileSystemDataSource, FileSystemDataSourceApi.class, "deleteAllFilesInCache",
        "deleteAllFilesInCache(Ljava/util/List;)V", 0);
  }

  @Override
  public Object invoke(Object paths) {
    // The untyped overload casts, so a non-List argument throws ClassCastException.
    this.invoke((List) paths);
    return iq3.a;
  }

  public final void invoke(List<String> paths) {
    ef1.f(paths, "p0");
    ((FileSystemDataSourceApi) this.p).deleteAllFilesInCache(paths);
  }
}
