package com.solrilia.kitchenstories.feature.common.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

/**
 * The app's Glide module: Glide's disk cache is the one getDiskCache hands out, so the cache can be
 * searched outside a request (GlideImageCacheFinder).
 */
public final class KSGlideModule extends AppGlideModule {
  private static DiskCache diskCache;

  public static synchronized DiskCache getDiskCache(Context context) {
    if (diskCache == null) {
      File folder = new File(context.getApplicationContext().getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
      diskCache = DiskLruCacheWrapper.create(folder, DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE);
    }
    return diskCache;
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    builder.setDiskCache(() -> getDiskCache(context));
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }
}
