/*
 * Handles local media: saving bitmaps and copied files into the cache, creating files and URIs for
 * new captures, reading video duration and MIME type, cutting thumbnails and trimmed videos, and
 * clearing the cache. Most work is delegated to the file-system data source. saveFileToCache,
 * createMediaUri and getCacheDirectory turn IOExceptions into null results, and saveBitmapToCache
 * catches any Throwable. createMediaUri records the new file's absolute path in currentMediaPath,
 * which getCurrentMediaPath later returns. cleanUpCache and trimVideo work through RxJava Singles.
 */
package com.solrilia.kitchenstories.repo.localmedia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.solrilia.kitchenstories.common.di.ApplicationContext;
import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSourceApi;
import com.solrilia.kitchenstories.datasource.system.files.LocalFileData;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.room.DraftRecipeStoreApi;

import java.io.IOException;
import java.util.List;

import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import io.reactivex.Single;
import kotlin.text.StringsKt;
import io.reactivex.schedulers.Schedulers;

public final class LocalMediaRepository implements LocalMediaRepositoryApi {
  private final Context appContext;
  private final FileSystemDataSourceApi fileSystemDataSource;
  private final DraftRecipeStoreApi draftRecipeStore;
  /**
   * Null until createMediaUri succeeds; each success overwrites it, and a failed call leaves the
   * old value.
   */
  private String currentMediaPath;

  public LocalMediaRepository(@ApplicationContext Context appContext, FileSystemDataSourceApi
      fileSystemDataSource, DraftRecipeStoreApi draftRecipeStore) {
    Intrinsics.checkNotNullParameter(appContext, "appContext");
    Intrinsics.checkNotNullParameter(fileSystemDataSource, "fileSystemDataSource");
    Intrinsics.checkNotNullParameter(draftRecipeStore, "draftRecipeStore");
    this.appContext = appContext;
    this.fileSystemDataSource = fileSystemDataSource;
    this.draftRecipeStore = draftRecipeStore;
  }

  /**
   * Called from cleanUpCache's callable, so it runs on an io scheduler thread.
   */
  private static List loadUnfinishedUploadPaths(LocalMediaRepository repository) {
    return repository.draftRecipeStore.getAllMediaPaths();
  }

  /**
   * Returns the path from createCameraImageFile, or null when that throws IOException, in which
   * case cacheImageFile skips copying.
   */
  private final String getCacheDirectory() {
    String path;
    try {
      path = this.fileSystemDataSource.createCameraImageFile();
    } catch (IOException e) {
      path = null;
    }

    return path;
  }

  /**
   * Passes the video's full duration, read through getVideoDuration, to the data source along with
   * start and end; a null result becomes an UnknownError thrown from the callable.
   */
  private static Uri performVideoTrim(LocalMediaRepository repository, Uri videoUri, String
      destination, long start, long end) throws IOException {
    Uri trimmedUri = repository.fileSystemDataSource.trimVideo(videoUri, destination, start, end, repository.getVideoDuration(videoUri));
    if (trimmedUri != null) {
      return trimmedUri;
    } else {
      throw new UnknownError("Could not create trimmed video");
    }
  }

  /**
   * Copies first, then adds the destination path to the gallery, so the gallery step only runs if
   * the copy did not throw.
   */
  private final void copyFileToCache(String filePath, String cacheDirectory) throws IOException {
    this.fileSystemDataSource.copyFile(filePath, cacheDirectory);
    this.fileSystemDataSource.addImageToGallery(cacheDirectory);
  }

  /**
  * Saves the bitmap to the cache dir.
  *
  * @param bitmap the bitmap to save
  * @return the path of the saved file, or null if saving failed.
  */
  @Override
  public String saveBitmapToCache(Bitmap bitmap) {
    Intrinsics.checkNotNullParameter(bitmap, "bitmap");
    String path;
    try {
      path = this.fileSystemDataSource.saveBitmapAsJpeg(bitmap);
    } catch (Throwable e) {
      Timber.e(e, "Failed to save Bitmap to cache dir");
      path = null;
    }

    return path;
  }

  /**
  * Takes a frame of the video at the given time and saves it to the cache dir.
  *
  * @param videoUri    The uri of the video.
  * @param timestampMs Time of the frame in the video.
  * @return the saved frame as Image, or null if no frame or file could be created.
  */
  @Override
  public Image createVideoThumbnail(Uri videoUri, long timestampMs) throws IOException {
    Intrinsics.checkNotNullParameter(videoUri, "videoUri");
    // A null at either step gives a null Image: no frame, or saveBitmapToCache failing and
    // returning null.
    Bitmap frame = this.fileSystemDataSource.getVideoFrame(videoUri, timestampMs);
    Image image;
    if (frame != null) {
      String path = this.saveBitmapToCache(frame);
      if (path != null) {
        image = Image.Companion.fromFilePath(path);
      } else {
        image = null;
      }
    } else {
      image = null;
    }

    return image;
  }

  /**
  * Cleans up the cache dir, handing the media paths of unfinished uploads to the data source.
  */
  @Override
  @SuppressLint("CheckResult")
  public void cleanUpCache() {
    // fromCallable defers the draft-store query until subscription, and subscribeOn moves both it
    // and the clearCacheExcept call onto the io scheduler.
    Single unfinishedPaths = Single.fromCallable(() -> loadUnfinishedUploadPaths(this)).subscribeOn(Schedulers.io());
    Intrinsics.checkNotNullExpressionValue(unfinishedPaths, "fromCallable { draftRecipeStore.getUnfinishedUploadMediaFilePaths() }\n            .subscribeOn(Schedulers.io())");
    // The returned Disposable is not kept, so the work cannot be cancelled once started; the lint
    // annotation above silences that warning.
    unfinishedPaths.subscribe(new LocalMediaRepository$cleanUpCache$2(this.fileSystemDataSource)::invoke, e -> { throw new io.reactivex.exceptions.OnErrorNotImplementedException((Throwable) e); });
  }

  @Override
  public Uri createMediaUri(SupportedMediaMimeType forMimeType) {
    Intrinsics.checkNotNullParameter(forMimeType, "forMimeType");
    Uri mediaUri = null;

    LocalFileData data;
    try {
      // The extension comes from the enum, e.g. VIDEO gives .mp4.
      data = this.fileSystemDataSource.createLocalFileData(forMimeType.getFileExtension());
      String path = data.getAbsolutePath();
      // On IOException nothing is stored and null is returned.
      this.setCurrentMediaPath(path);

      Uri uri = data.getFileUri();
      mediaUri = uri;
    } catch (IOException e) {
    }

    return mediaUri;
  }

  @Override
  public long getVideoDuration(Uri fromUri) {
    Intrinsics.checkNotNullParameter(fromUri, "fromUri");
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      // Example: a duration string of "12500" yields 12500 ms; a missing value yields 0.
      retriever.setDataSource(this.appContext, fromUri);
      String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
      return duration == null ? 0L : Long.parseLong(duration);
    } finally {
      // release runs whether or not reading succeeded, and its own exceptions are dropped so they
      // cannot replace the result.
      try {
        retriever.release();
      } catch (Exception e) {
      }
    }
  }

  @Override
  public String saveFileToCache(Uri fileUri, SupportedMediaMimeType fileMimeType) {
    Intrinsics.checkNotNullParameter(fileUri, "fileUri");
    Intrinsics.checkNotNullParameter(fileMimeType, "fileMimeType");
    String path;
    try {
      // Copies the content behind the URI into a new file with the type's extension and returns
      // that file's path.
      path = this.fileSystemDataSource.copyUriToFile(fileUri, fileMimeType.getFileExtension());
    } catch (IOException e) {
      Timber.e(e, "Failed to save file to cache dir");
      path = null;
    }

    return path;
  }

  @Override
  public Single<Uri> trimVideo(Uri videoUri, String destinationPath, long start, long end) {
    Intrinsics.checkNotNullParameter(videoUri, "videoUri");
    Intrinsics.checkNotNullParameter(destinationPath, "destination");
    // No scheduler is applied here, so the trim runs on whatever thread subscribes, once per
    // subscription.
    Single trimmedVideo = Single.fromCallable(() -> performVideoTrim(this, videoUri, destinationPath, start, end));
    Intrinsics.checkNotNullExpressionValue(trimmedVideo, "fromCallable {\n            fileSystemDataSource.createTrimmedVideo(videoUri, destination, start, end, getVideoDuration(videoUri))\n                ?: throw UnknownError(\"Could not create trimmed video\")\n        }");
    return trimmedVideo;
  }

  @Override
  public void cacheImageFile(String imagePath) throws IOException {
    Intrinsics.checkNotNullParameter(imagePath, "imagePath");
    // A null path skips the copy silently; copy errors still propagate as IOException.
    String cacheDirectory = this.getCacheDirectory();
    if (cacheDirectory != null) {
      this.copyFileToCache(imagePath, cacheDirectory);
    }

  }

  @Override
  public String getCurrentMediaPath() {
    return this.currentMediaPath;
  }

  public void setCurrentMediaPath(String path) {
    this.currentMediaPath = path;
  }

  @Override
  public SupportedMediaMimeType getMediaType(Uri fileUri) {
    Intrinsics.checkNotNullParameter(fileUri, "fileUri");
    String mimeType = this.fileSystemDataSource.getMimeType(fileUri);
    SupportedMediaMimeType type;
    if (mimeType != null) {
      // Case-sensitive prefix check: "image/png" gives IMAGE, "video/mp4" gives VIDEO, and
      // "audio/mpeg" or "Image/png" gives null.
      if (StringsKt.startsWith(mimeType, "image", false)) {
        type = SupportedMediaMimeType.IMAGE;
      } else if (StringsKt.startsWith(mimeType, "video", false)) {
        type = SupportedMediaMimeType.VIDEO;
      } else {
        type = null;
      }
    } else {
      type = null;
    }

    return type;
  }
}
