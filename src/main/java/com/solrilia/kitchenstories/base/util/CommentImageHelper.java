/*
 * Manages the temporary JPEG files a user attaches to a comment, named '<uuid>&<index>.jpg', so
 * one uuid groups a series and the index orders it. A new image gets the next free index in the
 * shared comment folder. For upload, initUploadAllCommentImages moves that folder to a per-comment
 * folder. Callers then loop: check hasNextCommentImageForUpload, fetch the lowest-index image with
 * getNextCommentImageForUpload, and remove it with finishUploadCommentImage so that the next call
 * finds the following file. finishUploadAllCommentImages removes the per-comment folder at the
 * end.
 */
package com.solrilia.kitchenstories.base.util;

import com.solrilia.kitchenstories.common.util.FieldHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.Pair;

import com.solrilia.kitchenstories.ui.util.image.ImageFileHelper;
import com.solrilia.kitchenstories.ui.util.image.ImageInfo;
import com.solrilia.kitchenstories.ui.util.image.ImageScalingHelper;

import java.io.File;
import java.util.UUID;

public class CommentImageHelper {

    /**
     * When no file for uuid exists, or the folder is missing, the name helper falls back to the
     * index 0 name, which does not exist, so this returns false.
     */
    public static boolean hasNextCommentImageForUpload(Context context, String commentId, String uuid) {
        String filename = getFirstAvailableCommentImageFileName(context, commentId, uuid);
        File path = new File(ImageFileHelper.getImageFolder(context, new ImageInfo(2, commentId)), filename);
        return path.exists();
    }

    /**
     * Returns the file name alongside the scaled bitmap so that exactly this file can later be
     * removed with finishUploadCommentImage.
     */
    public static Pair<Bitmap, String> getNextCommentImageForUpload(Context context, String commentId, String uuid) {
        String filename = getFirstAvailableCommentImageFileName(context, commentId, uuid);
        return new Pair<>(ImageScalingHelper.getScaledAndCroppedBitmap(context, new ImageInfo(2, commentId, filename)), filename);
    }

    // Returns the file with the lowest index for this uuid, or the index 0 name if none exists
    private static String getFirstAvailableCommentImageFileName(Context context, String commentId, String uuid) {
        String filenameToUse = getCommentImageTempFileName(0, uuid);
        ImageInfo imageInfo = new ImageInfo(2, commentId);
        File commentRecipeImageFolder = ImageFileHelper.getImageFolder(context, imageInfo);
        if (commentRecipeImageFolder.isDirectory()) {
            String[] imageFiles = commentRecipeImageFolder.list();
            // Starting at MAX_VALUE lets the first matching file win. The scan stops once an index
            // of 0 or below turns up, since new series start at index 0 and nothing lower can
            // follow.
            int minImageId = Integer.MAX_VALUE;
            for (String file : imageFiles) {
                if (file.startsWith(uuid)) {
                    int imageId = getIndexFromCommentImageFileName(file, uuid);
                    if (imageId < minImageId) {
                        minImageId = imageId;
                        filenameToUse = file;
                    }
                    if (minImageId <= 0) {
                        break;
                    }
                }
            }
        }
        return filenameToUse;
    }

    /**
     * Removes the shared temporary comment folder, dropping any images that were not moved to a
     * per-comment folder.
     */
    public static void wipeTemporaryCommentImages(Context context) {
        String path = ImageFileHelper.getStdCameraFilePath(new ImageInfo(2));
        FileHelper.deleteFile(context, path);
    }

    public static boolean initUploadAllCommentImages(Context context, String commentId) {
        String src = ImageFileHelper.getStdCameraFilePath(new ImageInfo(2));
        String dst = ImageFileHelper.getStdCameraFilePath(new ImageInfo(2, commentId));
        return FileHelper.renameFile(context, src, dst);
    }

    public static void finishUploadAllCommentImages(Context context, String commentId) {
        String path = ImageFileHelper.getStdCameraFilePath(new ImageInfo(2, commentId));
        FileHelper.deleteFile(context, path);
    }

    public static void finishUploadCommentImage(Context context, String commentId, String imageName) {
        ImageInfo imageInfo = new ImageInfo(2, commentId);
        String path = ImageFileHelper.getStdCameraFilePath(imageInfo) + "/" + imageName;
        FileHelper.deleteFile(context, path);
    }

    /**
     * Picks the highest index for the uuid and adds one, e.g. existing u&0.jpg and u&2.jpg give
     * max 2 and the new name u&3.jpg. With no match, max stays -1 and the index becomes 0. Without
     * a usable uuid in the previous name, a random one starts a new series. The returned info uses
     * type 1 and no id.
     */
    public static ImageInfo getNextTempCommentImageInfo(Context context, ImageInfo previousImageInfo) {
        int maxImageId = -1;
        ImageInfo info = new ImageInfo(2);
        File commentImageFolder = ImageFileHelper.getImageFolder(context, info);
        String uuid = stripUUIDFromImageInfo(previousImageInfo);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
        }

        if (commentImageFolder.isDirectory()) {
            String[] imageFiles = commentImageFolder.list();
            for (String file : imageFiles) {
                if (file.startsWith(uuid)) {
                    int imageId = getIndexFromCommentImageFileName(file, uuid);
                    if (maxImageId < imageId) {
                        maxImageId = imageId;
                    }
                }
            }
        }
        String filename = getCommentImageTempFileName(maxImageId + 1, uuid);
        return new ImageInfo(1, null, filename);
    }

    /**
     * Moves the whole folder for addedImageInfo onto the shared comment folder path through
     * FileHelper.renameFile.
     */
    public static void changeFolderToDefaultCommentImageFolder(Context context, ImageInfo addedImageInfo) {
        String recipeTempFolder = ImageFileHelper.getStdCameraFilePath(addedImageInfo);
        String postTempFolder = ImageFileHelper.getStdCameraFilePath(new ImageInfo(2));
        FileHelper.renameFile(context, recipeTempFolder, postTempFolder);
    }

    /**
     * indexOf must be greater than 0, so at least one character has to precede '&'; a name without
     * '&', or one starting with it, gives null.
     */
    public static String stripUUIDFromImageInfo(ImageInfo previousImageInfo) {
        String uuid = null;
        if (previousImageInfo != null && !FieldHelper.isEmpty(previousImageInfo.mFileName)) {
            int uuidIdx = previousImageInfo.mFileName.indexOf("&");
            if (uuidIdx > 0) {
                uuid = previousImageInfo.mFileName.substring(0, uuidIdx);
            }
        }
        return uuid;
    }

    // File names have the form "<uuid>&<index>.jpg"
    public static String getCommentImageTempFileName(int currentImageIndex, String uuid) {
        return uuid + "&" + String.valueOf(currentImageIndex) + ".jpg";
    }

    /**
     * Strips the uuid, every '&' and '.jpg', then parses what is left, e.g. 'u&3.jpg' gives 3. Any
     * other leftover text makes Integer.valueOf throw NumberFormatException.
     */
    private static int getIndexFromCommentImageFileName(String fileName, String uuid) {
        return Integer.valueOf(fileName.replace(uuid, "").replace("&", "").replace(".jpg", ""));
    }

    public static void deleteCommentImage(Context context, String fileName) {
        ImageInfo imageInfo = new ImageInfo(2);
        String path = ImageFileHelper.getStdCameraFilePath(imageInfo) + "/" + fileName;
        FileHelper.deleteFile(context, path);
    }
}
