/*
 * Contract for local media handling. LocalMediaRepository fulfils it and reports most failures as
 * null. createVideoThumbnail and cacheImageFile can throw IOException, and trimVideo returns a
 * Single.
 */
package com.solrilia.kitchenstories.repo.localmedia;

import android.graphics.Bitmap;
import android.net.Uri;

import com.solrilia.kitchenstories.repository.common.model.image.Image;

import java.io.IOException;

import io.reactivex.Single;

public interface LocalMediaRepositoryApi {
  String getCurrentMediaPath();

  SupportedMediaMimeType getMediaType(Uri fileUri);

  Uri createMediaUri(SupportedMediaMimeType forMimeType);

  Image createVideoThumbnail(Uri videoUri, long timestampMs) throws IOException;

  void cacheImageFile(String imagePath) throws IOException;

  void cleanUpCache();

  String saveBitmapToCache(Bitmap bitmap);

  String saveFileToCache(Uri fileUri, SupportedMediaMimeType fileMimeType);

  long getVideoDuration(Uri fromUri);

  Single<Uri> trimVideo(Uri videoUri, String destinationPath, long start, long end);
}
