/*
 * Manages the comment image files kept under the shared dish image cache, whose names follow the
 * pattern "key&index.jpg". createImageInfo scans a folder for the highest index already used with
 * a key and hands out the next name. findFirstImageName scans a folder for the lowest index and
 * feeds loadCommentImage and imageFileExists. The move helpers rename the comment folder built
 * without an id to the folder built from an image id, and the delete helpers remove single files
 * or whole folders; all paths come from ImageFileHelper.getImageSubPath.
 */
package com.solrilia.kitchenstories.base.util.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.solrilia.kitchenstories.base.util.FileHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;

import java.io.File;
import java.util.UUID;

import kotlin.Pair;

public class CommentImageHelper {

    /**
     * Renames the folder resolved from info to the comment folder built without an id; the boolean
     * result of renameFile is dropped here.
     */
    public static void moveImage(Context context, ImageInfo info) {
        FileHelper.renameFile(context, ImageFileHelper.getImageSubPath(info), ImageFileHelper.getImageSubPath(new ImageInfo(ImageHelperConstants.IMAGE_TYPE_COMMENT)));
    }

    public static void deleteTempImage(Context context, String fileName) {
        // Deletes fileName inside the comment folder built without an id, not inside a folder
        // named by an image id.
        String finalImagePath = ImageFileHelper.getImageSubPath(new ImageInfo(ImageHelperConstants.IMAGE_TYPE_COMMENT));
        FileHelper.deleteFile(context, finalImagePath + "/" + fileName);
    }

    public static void deleteImageDirectory(Context context, String imageId) {
        String path = ImageFileHelper.getImageSubPath(new ImageInfo(ImageHelperConstants.IMAGE_TYPE_COMMENT, imageId));
        FileHelper.deleteFile(context, path);
    }

    public static void deleteImage(Context context, String imageId, String fileNameWithIndex) {
        String path = ImageFileHelper.getImageSubPath(new ImageInfo(ImageHelperConstants.IMAGE_TYPE_COMMENT, imageId));
        FileHelper.deleteFile(context, path + "/" + fileNameWithIndex);
    }

    /**
     * For example, index 3 and key "abc" give "abc&3.jpg"; parseImageIndex reverses this format.
     */
    public static String buildIndexedFileName(int index, String imageId) {
        return imageId + "&" + String.valueOf(index) + ".jpg";
    }

    //we need to "parse" the files in order to find the first "image" for a comment and returns its filename
    private static String findFirstImageName(Context context, String imageId, String subPath) {
        // Starts at Integer.MAX_VALUE so the first matching file always becomes the candidate; if
        // nothing matches, the "subPath&0.jpg" default is returned.
        int firstIndex = Integer.MAX_VALUE;
        String firstImageFileName = buildIndexedFileName(0, subPath);

        File commentImageDirectory = ImageFileHelper.getImageDirectory(context, new ImageInfo(ImageHelperConstants.IMAGE_TYPE_COMMENT, imageId));
        if (commentImageDirectory.isDirectory()) {
            // For example, files "k&2.jpg" and "k&1.jpg" with prefix "k" end with "k&1.jpg"; a
            // "k&0.jpg" stops the scan at once, since no lower index can exist.
            for (String fileName : commentImageDirectory.list()) {
                if (fileName.startsWith(subPath)) {
                    // Any name that starts with the prefix must reduce to a number, or
                    // Integer.valueOf throws NumberFormatException.
                    int currentIndex = parseImageIndex(fileName, subPath);
                    if (currentIndex < firstIndex) {
                        firstIndex = currentIndex;
                        firstImageFileName = fileName;
                    }
                    //for our purpose we need only the first index to be the last index, so if we find
                    // a result with index 0. we need to return immediately
                    if (firstIndex <= 0) {
                        return firstImageFileName;
                    }
                }
            }
        }
        return firstImageFileName;

    }

    private static int parseImageIndex(String fileNameWithIndex, String subPath) {
        // Strips every occurrence of the prefix, "&" and ".jpg", so "k&12.jpg" with prefix "k"
        // becomes "12" and then 12.
        return Integer.valueOf(fileNameWithIndex.replace(subPath, "").replace("&", "").replace(".jpg", ""));
    }

    public static Pair<Bitmap, String> loadCommentImage(Context context, String imageId, String subPath) {
        // Returns the chosen name alongside the bitmap, which is null when decoding or scaling
        // fails.
        String fileName = findFirstImageName(context, imageId, subPath);
        return new Pair<>(ImageScalingHelper.loadScaledBitmap(context, new ImageInfo(ImageHelperConstants.IMAGE_TYPE_COMMENT, imageId, fileName)), fileName);
    }

    public static ImageInfo createImageInfo(Context context, ImageInfo imageInfo) {
        // Scans the comment folder built without an id, so indexes are counted only among images
        // not yet moved to an id-specific folder.
        File dir = ImageFileHelper.getImageDirectory(context, new ImageInfo(ImageHelperConstants.IMAGE_TYPE_COMMENT));
        int index = -1;
        // Reuses the key from an existing "key&n.jpg" name so new images join the same set;
        // otherwise a random UUID starts a new set.
        String imageId = getImageKey(imageInfo);
        if (imageId == null) {
            imageId = UUID.randomUUID().toString();
        }

        // Finds the highest index in use, for example "k&0.jpg" and "k&2.jpg" give 2, so the next
        // name is "k&3.jpg"; with no match, index stays -1 and the name is "k&0.jpg".
        if (dir.isDirectory()) {
            for (String fileName : dir.list()) {
                if (fileName.startsWith(imageId)) {
                    int currentIndex = parseImageIndex(fileName, imageId);
                    if (index < currentIndex) {
                        index = currentIndex;
                    }
                }
            }
        }
        // The result is a camera-type info with no folder, so the file lands in the default temp
        // folder of ImageFileHelper.getImageSubPath.
        return new ImageInfo(ImageHelperConstants.IMAGE_TYPE_STD_CAMERA, null, buildIndexedFileName(index + 1, imageId));

    }

    public static boolean imageFileExists(Context context, String imageId, String subPath) {
        // When no file matches, findFirstImageName returns the "&0" default name, so this then
        // checks whether that name exists.
        String fileName = findFirstImageName(context, imageId, subPath);

        return new File(ImageFileHelper.getImageDirectory(context, new ImageInfo(ImageHelperConstants.IMAGE_TYPE_COMMENT, imageId)), fileName).exists();
    }

    public static boolean moveImageDirectory(Context context, String imageId) {
        // Returns whether the rename succeeded.
        return FileHelper.renameFile(context, ImageFileHelper.getImageSubPath(new ImageInfo(ImageHelperConstants.IMAGE_TYPE_COMMENT)), ImageFileHelper.getImageSubPath(new ImageInfo(ImageHelperConstants.IMAGE_TYPE_COMMENT, imageId)));
    }

    public static String getImageKey(ImageInfo imageInfo) {
        int keyEndIndex;
        // For example, "abc&1.jpg" gives "abc"; a name with no "&", or one starting with "&",
        // gives null because indexOf must be above 0.
        if (imageInfo == null || FieldHelper.isEmpty(imageInfo.fileName)) {
            return null;
        } else if ((keyEndIndex = imageInfo.fileName.indexOf("&")) > 0) {
            return imageInfo.fileName.substring(0, keyEndIndex);
        }
        return null;
    }

    public static void clearImageDirectory(Context context) {
        // Removes the comment folder built without an id.
        FileHelper.deleteFile(context, ImageFileHelper.getImageSubPath(new ImageInfo(ImageHelperConstants.IMAGE_TYPE_COMMENT)));
    }
}
