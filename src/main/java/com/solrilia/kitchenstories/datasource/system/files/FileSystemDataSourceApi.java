/*
 * Contract for the app's file, media and gallery operations, implemented by FileSystemDataSource.
 * Files cross it as absolute path strings or as Uri, and methods that touch storage declare
 * IOException.
 */
package com.solrilia.kitchenstories.datasource.system.files;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import java.util.List;

public interface FileSystemDataSourceApi {
    String saveBitmapAsJpeg(Bitmap bitmap) throws IOException;

    /**
     * timeMs is in milliseconds; the returned frame may be a nearby sync frame.
     */
    Bitmap getVideoFrame(Uri videoUri, long timeMs) throws IOException;

    LocalFileData createLocalFileData(String fileExtension) throws IOException;

    String createCameraImageFile() throws IOException;

    BitmapLoaderApi createBitmapLoader(String absoluteFilePath);

    boolean deleteFile(String absoluteFilePath);

    void clearCacheExcept(List<String> excludeFilePaths);

    void copyFile(String from, String to) throws IOException;

    void addImageToGallery(String filePathInGallery);

    Uri trimVideo(Uri videoUri, String destination, long startTimeUs, long endTimeUs, long maxSizeInBytes) throws IOException;

    String copyUriToFile(Uri fileUri, String fileExtension) throws IOException;

    byte[] bitmapToByteArray(Bitmap bitmap);

    String getMimeType(Uri fileUri);
}
