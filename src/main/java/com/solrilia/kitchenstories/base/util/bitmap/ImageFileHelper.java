/*
 * Resolves where dish and comment images live in the app cache and copies content URIs into files
 * there. Both known image types share the ".KSStandardImages/dishes" base, with a folder name or
 * "temp_image_dish" appended by getImageSubPath. getImageDirectory turns that sub path into a
 * cache folder, creating it with a ".nomedia" marker. getImageFileName picks the info's file name
 * or the "&0.jpg" default.
 */
package com.solrilia.kitchenstories.base.util.bitmap;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.solrilia.kitchenstories.base.util.FileHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

public class ImageFileHelper {

    @Deprecated
    private static String getImageDirectoryName(@ImageHelperConstants.ImageType int type) {
        // Unknown types fall through with an empty name, so their sub path is relative to the
        // cache root.
        String dir = "";

        switch (type) {

            case ImageHelperConstants.IMAGE_TYPE_COMMENT:
            case ImageHelperConstants.IMAGE_TYPE_STD_CAMERA:
                dir = ".KSStandardImages/dishes";
                break;
            default:
                Timber.i("unknown Image Type in getStdCameraImageFileName");

        }
        return dir;

    }

    @Deprecated
    public static void copyUriToFile(Uri uri, File destinationFile, Context context) throws IOException {

        ContentResolver cr = context.getContentResolver();

        InputStream in = cr.openInputStream(uri);
        OutputStream out = null;
        try {
            // The destination is opened, and so truncated, before the null check, so a null input
            // stream still leaves an empty file behind.
            out = new FileOutputStream(destinationFile, false);
            if (in == null) {
                return;
            }

            byte[] buf = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } finally {
            // The nested finally still closes the output stream when closing the input stream
            // throws.
            try {
                if (in != null) {
                    in.close();
                }
            } finally {
                if (out != null) {
                    out.close();
                }
            }
        }

    }

    @Deprecated
    public static File getImageDirectory(Context context, ImageInfo info) {
        File imageDirectory = new File(FileHelper.getCacheDir(context), getImageSubPath(info));
        // The mkdirs result is not checked; a failure only shows up later when files are written.
        if (!imageDirectory.exists()) {
            imageDirectory.mkdirs();
        }

        // A ".nomedia" file keeps the Android media scanner from listing these cached images in
        // galleries; failure to create it is only logged.
        File noMediaFile = new File(imageDirectory, ".nomedia");
        if (!noMediaFile.exists()) {
            try {
                noMediaFile.createNewFile();
            } catch (IOException e) {
                Timber.e(e, "cannot create no media file");
            }
        }

        return imageDirectory;
    }

    @Deprecated
    public static String getImageSubPath(ImageInfo info) {
        String path = getImageDirectoryName(info.type);
        if (info.type == ImageHelperConstants.IMAGE_TYPE_COMMENT || info.type == ImageHelperConstants.IMAGE_TYPE_STD_CAMERA) {
            // For example, folder "abc" gives ".KSStandardImages/dishes/abc", and an empty folder
            // name gives ".KSStandardImages/dishes/temp_image_dish".
            path += '/' + (FieldHelper.isEmpty(info.folderName) ? "temp_image_dish" : info.folderName);
        }
        return path;
    }

    @Deprecated
    public static String getDefaultImageFileName(@ImageHelperConstants.ImageType int type) {
        String fileName = "";

        switch (type) {

            case ImageHelperConstants.IMAGE_TYPE_COMMENT:
            case ImageHelperConstants.IMAGE_TYPE_STD_CAMERA:
                // An empty key gives "&0.jpg"; getImageKey returns null for this name because "&"
                // sits at position 0.
                fileName = CommentImageHelper.buildIndexedFileName(0, "");
                break;
            default:
                Timber.i("unknown Image Type in getStdCameraImageFileName");
        }
        return fileName;
    }

    @Deprecated
    @SuppressLint("SwitchIntDef")
    public static String getImageFileName(ImageInfo imageInfo) {
        String fileName;
        switch (imageInfo.type) {

            case ImageHelperConstants.IMAGE_TYPE_COMMENT:
            case ImageHelperConstants.IMAGE_TYPE_STD_CAMERA:
                fileName = !FieldHelper.isEmpty(imageInfo.fileName) ? imageInfo.fileName : getDefaultImageFileName(imageInfo.type);
                break;
            default:
                fileName = getDefaultImageFileName(imageInfo.type);
        }
        return fileName;
    }

}
