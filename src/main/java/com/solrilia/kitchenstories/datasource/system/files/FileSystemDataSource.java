/*
 * Wraps Android file, media-store and content-resolver operations behind FileSystemDataSourceApi,
 * using the context given at construction. Scratch files are created in one hidden folder under
 * the cache directory by createCacheTempFile. saveBitmapAsJpeg, createLocalFileData and
 * copyUriToFile fill or expose those files, and clearCacheExcept later sweeps the same folder, so
 * both places must keep the same folder name. Camera photos go to a public DCIM folder instead and
 * can then be registered with the media store through addImageToGallery.
 */
package com.solrilia.kitchenstories.datasource.system.files;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.solrilia.kitchenstories.common.ApiLevelExtension;
import com.solrilia.kitchenstories.common.di.ApplicationContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class FileSystemDataSource implements FileSystemDataSourceApi {
    /**
     * Injected under the ApplicationContext qualifier; it supplies the cache directory, the
     * content resolver and the FileProvider lookup.
     */
    private final Context appContext;

    public FileSystemDataSource(@ApplicationContext Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        this.appContext = applicationContext;
    }

    /**
     * Creates an empty, uniquely named file in the cache subfolder, creating the folder first if
     * needed. File.createTempFile joins prefix, random digits and suffix, so the extension must
     * carry its dot: ".jpg" gives a name like <uuid><digits>.jpg. If the folder cannot be created,
     * createTempFile throws IOException.
     */
    private final File createCacheTempFile(String fileExtension) throws IOException {
        final File file = new File(this.appContext.getCacheDir(), ".KSStandardImages");
        if (!file.exists()) {
            file.mkdirs();
        }
        File tempFile = File.createTempFile(UUID.randomUUID().toString(), fileExtension, file);
        Intrinsics.checkNotNullExpressionValue(tempFile, "createTempFile(UUID.randomUUID().toString(), fileExtension, directory)");
        return tempFile;
    }

    /**
     * Deletes children depth-first, because File.delete refuses a non-empty directory. Only the
     * top-level result is returned: a child that cannot be removed keeps its parent in place and
     * yields false, and a missing path also yields false.
     */
    private final boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    Intrinsics.checkNotNullExpressionValue(child, "child");
                    deleteRecursively(child);
                }
            }
        }
        return file.exists() ? file.delete() : false;
    }

    /**
     * FileProvider throws IllegalArgumentException when the file lies outside the paths configured
     * for this authority.
     */
    private final Uri getFileUri(File file) {
        Uri uriForFile = FileProvider.getUriForFile(this.appContext, FileSystemDataSourceKt.getFileProviderAuthority(), file);
        Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(applicationContext, FILEPROVIDER_AUTHORITY, file)");
        return uriForFile;
    }

    @Override
    public String saveBitmapAsJpeg(Bitmap bitmap) throws IOException {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        File tempFile = createCacheTempFile(".jpg");
        FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fileOutputStream);
            fileOutputStream.flush();
            // The caller's bitmap is recycled, so it must not be used after a successful call; if
            // compress throws, it is left unrecycled.
            bitmap.recycle();
        } catch (Throwable e) {
            CloseableKt.closeFinally(fileOutputStream, e);
            throw e;
        }
        CloseableKt.closeFinally(fileOutputStream, null);
        String absolutePath = tempFile.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        return absolutePath;
    }

    @Override
    public Bitmap getVideoFrame(Uri videoUri, long timeMs) throws IOException {
        Intrinsics.checkNotNullParameter(videoUri, "videoUri");
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(this.appContext, videoUri);
            // MediaMetadataRetriever expects microseconds
            long timeUs = timeMs * 1000;
            // Option 2 is OPTION_CLOSEST_SYNC, so the frame is the nearest sync frame rather than
            // the exact time. From API 27 the frame is scaled to fit within 1000 by 1000 pixels,
            // keeping its aspect ratio. Example: timeMs 1500 becomes 1,500,000.
            return ApiLevelExtension.isApiLevelAtLeast(27) ? mediaMetadataRetriever.getScaledFrameAtTime(timeUs, 2, 1000, 1000) : mediaMetadataRetriever.getFrameAtTime(timeUs, 2);
        } finally {
            // Runs in finally so the retriever is released even when setDataSource throws.
            mediaMetadataRetriever.release();
        }
    }

    /**
     * Returns two forms of one new cache file: the absolute path and its FileProvider content URI.
     */
    @Override
    public LocalFileData createLocalFileData(String fileExtension) throws IOException {
        Intrinsics.checkNotNullParameter(fileExtension, "fileExtension");
        File tempFile = createCacheTempFile(fileExtension);
        String absolutePath = tempFile.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        Uri fileUri = getFileUri(tempFile);
        return new LocalFileData(absolutePath, fileUri);
    }

    @Override
    public String createCameraImageFile() throws IOException {
        // The prefix is KS_ plus the current time as yyyyMMdd_HHmmss. createTempFile appends
        // random digits, so two calls in the same second still get distinct names.
        String prefix = Intrinsics.stringPlus("KS_", new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()));
        // This folder is on shared external storage, outside the cache folder, so clearCacheExcept
        // never removes these files.
        final File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory("DCIM/Kitchen Stories");
        if (!externalStoragePublicDirectory.exists()) {
            externalStoragePublicDirectory.mkdirs();
        }
        File file = File.createTempFile(prefix, ".jpg", externalStoragePublicDirectory);
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        return absolutePath;
    }

    @Override
    public BitmapLoaderApi createBitmapLoader(String absoluteFilePath) {
        Intrinsics.checkNotNullParameter(absoluteFilePath, "absoluteFilePath");
        return new BitmapLoader(absoluteFilePath);
    }

    /**
     * Accepts a single file or a whole directory tree.
     */
    @Override
    public boolean deleteFile(String absoluteFilePath) {
        Intrinsics.checkNotNullParameter(absoluteFilePath, "absoluteFilePath");
        return deleteRecursively(new File(absoluteFilePath));
    }

    @Override
    public void clearCacheExcept(List<String> excludeFilePaths) {
        Intrinsics.checkNotNullParameter(excludeFilePaths, "excludeFilePaths");
        final File file = new File(this.appContext.getCacheDir(), ".KSStandardImages");
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File it : listFiles) {
                    // Matching uses exact string equality with each child's getPath(), which is
                    // the cache folder path joined with the file name, so pass the paths the
                    // cache-file methods returned. Only direct children are checked.
                    if (!excludeFilePaths.contains(it.getPath())) {
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        deleteRecursively(it);
                    }
                }
            }
        }
    }

    /**
     * Copies through a 1 KB buffer until read returns -1. The destination is created or truncated,
     * and its parent must already exist. The output is closed before the input, and a failure
     * closes both and rethrows.
     */
    @Override
    public void copyFile(String from, String to) throws IOException {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
        FileInputStream fileInputStream = new FileInputStream(new File(from));
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(new File(to));
            try {
                int read;
                byte[] buffer = new byte[1024];
                for (read = fileInputStream.read(buffer); read > 0; read = fileInputStream.read(buffer)) {
                    fileOutputStream.write(buffer, 0, read);
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(fileOutputStream, e);
                throw e;
            }
            CloseableKt.closeFinally(fileOutputStream, null);
        } catch (Throwable e) {
            CloseableKt.closeFinally(fileInputStream, e);
            throw e;
        }
        CloseableKt.closeFinally(fileInputStream, null);
    }

    @Override
    public void addImageToGallery(String filePathInGallery) {
        Intrinsics.checkNotNullParameter(filePathInGallery, "filePathInGallery");
        ContentValues contentValues = new ContentValues();
        // Below API 29 the entry points at the existing file through _data instead of receiving a
        // copy, and datetaken is left unset.
        if (ApiLevelExtension.isApiLevelAtLeast(29)) {
            contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
        }
        contentValues.put("mime_type", "image/jpeg");
        if (!ApiLevelExtension.isApiLevelAtLeast(29)) {
            contentValues.put("_data", filePathInGallery);
        }
        // If insert returns null, no entry exists and nothing more is done.
        Uri entry = this.appContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        // From API 29 the media store takes no file path (scoped storage): the picture is written into its new entry
        if (entry != null && ApiLevelExtension.isApiLevelAtLeast(29)) {
            try (OutputStream out = this.appContext.getContentResolver().openOutputStream(entry)) {
                Files.copy(new File(filePathInGallery).toPath(), out);
            } catch (IOException e) {
                Timber.e(e, "Failed to add the image to the gallery");
                // Removing the entry keeps an empty image out of the gallery; the failure is only
                // logged and is not thrown.
                this.appContext.getContentResolver().delete(entry, null, null);
            }
        }
    }

    @Override
    public Uri trimVideo(Uri videoUri, String destination, long startTimeUs, long endTimeUs, long maxSizeInBytes) throws IOException {
        Intrinsics.checkNotNullParameter(videoUri, "videoUri");
        Intrinsics.checkNotNullParameter(destination, "destination");
        return TrimVideoUtilsKt.trimVideo(this.appContext, videoUri, new File(destination), startTimeUs, endTimeUs, maxSizeInBytes);
    }

    @Override
    public String copyUriToFile(Uri fileUri, String fileExtension) throws IOException {
        Intrinsics.checkNotNullParameter(fileUri, "fileUri");
        Intrinsics.checkNotNullParameter(fileExtension, "fileExtension");
        File tempFile = createCacheTempFile(fileExtension);
        // If the resolver returns null, the copy is skipped and the path of the still-empty temp
        // file is returned anyway.
        InputStream inputStream = this.appContext.getContentResolver().openInputStream(fileUri);
        if (inputStream != null) {
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(tempFile, false);
                try {
                    int read;
                    byte[] buffer = new byte[1024];
                    for (read = inputStream.read(buffer); read > 0; read = inputStream.read(buffer)) {
                        fileOutputStream.write(buffer, 0, read);
                    }
                } catch (Throwable e) {
                    CloseableKt.closeFinally(fileOutputStream, e);
                    throw e;
                }
                CloseableKt.closeFinally(fileOutputStream, null);
            } catch (Throwable e) {
                CloseableKt.closeFinally(inputStream, e);
                throw e;
            }
            CloseableKt.closeFinally(inputStream, null);
        }
        String absolutePath = tempFile.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        return absolutePath;
    }

    @Override
    public byte[] bitmapToByteArray(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] byteArray;
        try {
            // Uses quality 100 and does not recycle the bitmap, unlike saveBitmapAsJpeg; the whole
            // JPEG is held in memory.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byteArray = byteArrayOutputStream.toByteArray();
        } catch (Throwable e) {
            CloseableKt.closeFinally(byteArrayOutputStream, e);
            throw e;
        }
        CloseableKt.closeFinally(byteArrayOutputStream, null);
        Intrinsics.checkNotNullExpressionValue(byteArray, "ByteArrayOutputStream().use { stream ->\n            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)\n            stream.toByteArray()\n        }");
        return byteArray;
    }

    @Override
    public String getMimeType(Uri fileUri) {
        Intrinsics.checkNotNullParameter(fileUri, "fileUri");
        if (Intrinsics.areEqual(fileUri.getScheme(), ContentResolver.SCHEME_CONTENT)) {
            return this.appContext.getContentResolver().getType(fileUri);
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(fileUri.toString()));
    }
}
