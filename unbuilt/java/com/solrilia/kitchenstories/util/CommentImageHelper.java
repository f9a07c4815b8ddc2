/*
 * Manages camera images for a comment as files on disk. New captures are named
 * TempCameraImage_<n>.jpg, with n one past the highest index present. initUploadAllCommentImages
 * renames the shared camera folder to a folder keyed by ultronId. Each image is then taken lowest
 * index first, renamed by initUploadCommentImage with an Uploading_ prefix and a random UUID name,
 * and deleted by finishUploadCommentImage. finishUploadAllCommentImages deletes the per-ultronId
 * folder. No state is kept in memory; every call reads the folder contents afresh.
 */
package com.solrilia.kitchenstories.util;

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
     * True when the file chosen by getFirstAvailableCommentImageFileName exists. With an empty or
     * missing folder that choice is TempCameraImage_0.jpg, so this is false unless that file is
     * present.
     */
    public static boolean hasNextCommentImageForUpload(Context context, String ultronId) {
        String nextFileName = getFirstAvailableCommentImageFileName(context, ultronId);
        File nextCommentImage = new File(ImageFileHelper.getImageFolder(context, new ImageInfo(2, ultronId)), nextFileName);
        return nextCommentImage.exists();
    }

    public static Bitmap getNextCommentImageForUpload(Context context, String ultronId) {
        return ImageScalingHelper.getScaledAndCroppedBitmap(context, new ImageInfo(2, ultronId, getFirstAvailableCommentImageFileName(context, ultronId)));
    }

    /**
     * An Uploading_ file wins over everything and ends the scan at once. Otherwise the
     * TempCameraImage_ file with the smallest index is chosen, and the scan stops early at index
     * 0. For example, files _3, _1 and _5 give TempCameraImage_1.jpg.
     */
    private static String getFirstAvailableCommentImageFileName(Context context, String ultronId) {
        String nextFileName = getCommentImageTempFileName(0);
        ImageInfo nextImageInfo = new ImageInfo(2, ultronId);
        File commentImagesFolder = ImageFileHelper.getImageFolder(context, nextImageInfo);
        if (commentImagesFolder.isDirectory()) {
            int smallestIndexFound = Integer.MAX_VALUE;
            String[] foundFileNames = commentImagesFolder.list();
            for (String tmpFileName : foundFileNames) {
                if (tmpFileName.startsWith("TempCameraImage_")) {
                    int currentIndex = getIndexFromCommentImageFileName(tmpFileName);
                    if (currentIndex < smallestIndexFound) {
                        nextFileName = tmpFileName;
                        smallestIndexFound = currentIndex;
                        if (smallestIndexFound <= 0)
                            break;
                    }
                } else if (tmpFileName.startsWith("Uploading_")) {
                    nextFileName = tmpFileName;
                    break;
                }
            }
        }
        return nextFileName;
    }

    public static void wipeTemporaryCommentImages(Context context) {
        String stdCameraPictureFolder = ImageFileHelper.getStdCameraFilePath(new ImageInfo(2));
        FileHelper.delete(context, stdCameraPictureFolder);
    }

    /**
     * The per-image methods scan the folder built from ImageInfo(2, ultronId), which is the rename
     * target here, so this rename has to come before them.
     */
    public static boolean initUploadAllCommentImages(Context context, String ultronId) {
        boolean moveImageSuccess;
        String stdCameraPictureFolder = ImageFileHelper.getStdCameraFilePath(new ImageInfo(2));
        String uploadingCommentImagesFolderPath = ImageFileHelper.getStdCameraFilePath(new ImageInfo(2, ultronId));
        moveImageSuccess = FileHelper.rename(context, stdCameraPictureFolder, uploadingCommentImagesFolderPath);
        return moveImageSuccess;
    }

    public static void finishUploadAllCommentImages(Context context, String ultronId) {
        String uploadingCommentImagesFolderPath = ImageFileHelper.getStdCameraFilePath(new ImageInfo(2, ultronId));
        FileHelper.delete(context, uploadingCommentImagesFolderPath);
    }

    public static Pair<String, String> initUploadCommentImage(Context context, String ultronId) {
        ImageInfo uploadingImageInfo = new ImageInfo(2, ultronId, getFirstAvailableCommentImageFileName(context, ultronId));
        String commentImageFileName = ImageFileHelper.getStdCameraImageFileName(uploadingImageInfo);
        // The new name is a random UUID plus .jpg. The file on disk also gets the Uploading_
        // prefix, but the returned pair carries the name without it.
        String newCommentImageFileName = UUID.randomUUID().toString() + ".jpg";
        String currentCommentImagePath = ImageFileHelper.getStdCameraFilePath(uploadingImageInfo) + "/" + commentImageFileName;
        String newCommentImagePath = ImageFileHelper.getStdCameraFilePath(uploadingImageInfo) + "/" + "Uploading_" + newCommentImageFileName;
        boolean renameSuccessful = FileHelper.rename(context, currentCommentImagePath, newCommentImagePath);
        if (renameSuccessful) {
            return new Pair<>(commentImageFileName, newCommentImageFileName);
        }
        // A failed rename returns null rather than a pair.
        return null;

    }

    /**
     * Expects the unprefixed UUID name from the second element of the pair returned by
     * initUploadCommentImage, since the Uploading_ prefix is added here.
     */
    public static void finishUploadCommentImage(Context context, String ultronId, String commentImageFileName) {
        ImageInfo nextImageInfo = new ImageInfo(2, ultronId);
        String nextImagePath = ImageFileHelper.getStdCameraFilePath(nextImageInfo) + "/" + "Uploading_" + commentImageFileName;
        FileHelper.delete(context, nextImagePath);
    }

    /**
     * Scans only TempCameraImage_ files and returns the name one past the highest index. Files _0
     * and _2 give _3, an empty or missing folder gives _0, and gaps are not refilled.
     */
    public static ImageInfo getNextTempCommentImageInfo(Context context) {
        int biggestIndexFound = -1; //no file found
        ImageInfo nextImageInfo = new ImageInfo(2);
        File commentImagesFolder = ImageFileHelper.getImageFolder(context, nextImageInfo);
        if (commentImagesFolder.isDirectory()) {
            String[] foundFileNames = commentImagesFolder.list();
            for (String tmpFileName : foundFileNames) {
                if (tmpFileName.startsWith("TempCameraImage_")) {
                    int currentIndex = getIndexFromCommentImageFileName(tmpFileName);
                    if (biggestIndexFound < currentIndex) {
                        biggestIndexFound = currentIndex;
                    }
                }
            }
        }
        nextImageInfo = new ImageInfo(1, null, getCommentImageTempFileName(biggestIndexFound + 1));
        return nextImageInfo;
    }

    public static String getCommentImageTempFileName(int index) {
        return "TempCameraImage_" + String.valueOf(index) + ".jpg";
    }

    /**
     * Strips the prefix and extension and parses the rest; a name such as TempCameraImage_x.jpg
     * makes Integer.valueOf throw NumberFormatException.
     */
    private static int getIndexFromCommentImageFileName(String fileName) {
        String strippedFileName = fileName.replace("TempCameraImage_", "").replace(".jpg", "");
        return Integer.valueOf(strippedFileName);
    }

    /**
     * Takes a bare file name and deletes it from the shared camera folder, not from a per-ultronId
     * folder.
     */
    public static void deleteCommentImage(Context context, String commentImageFileName) {
        ImageInfo imageInfo = new ImageInfo(2);
        String commentImagePath = ImageFileHelper.getStdCameraFilePath(imageInfo) + "/" + commentImageFileName;
        FileHelper.delete(context, commentImagePath);
    }
}
