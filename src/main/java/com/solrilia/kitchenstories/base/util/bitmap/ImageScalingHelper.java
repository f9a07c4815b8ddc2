/*
 * Loads a stored image at the size its type needs and copies gallery picks into the image cache.
 * loadScaledBitmap first gets a subsampled bitmap and EXIF rotation from
 * ImageHelper.decodeScaledBitmap. It then resizes it: comment images so the longer side matches
 * 2000, camera images so the shorter side matches the configured size. Last it rotates the result
 * by the EXIF angle. Each step releases the bitmap it replaces, and any failure yields null.
 */
package com.solrilia.kitchenstories.base.util.bitmap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import com.solrilia.kitchenstories.base.util.FileHelper;
import com.solrilia.kitchenstories.repofoo.R;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class ImageScalingHelper {

    @Deprecated
    public static int getImageHeight(@ImageHelperConstants.ImageType int type, Context context) {
        int imageHeight;

        switch (type) {
            case ImageHelperConstants.IMAGE_TYPE_STD_CAMERA:
                // When enforce_min_image_size is set, the configured size is raised to at least
                // 200 pixels.
                imageHeight = context.getResources().getBoolean(R.bool.enforce_min_image_size) ?
                        Math.max(context.getResources().getInteger(R.integer.image_size), 200) : context.getResources().getInteger(R.integer.image_size);

                break;
            case ImageHelperConstants.IMAGE_TYPE_COMMENT:
                imageHeight = 2000;
                break;
            default:
                // Unknown types give -1, which no caller here guards against.
                imageHeight = -1;
                Timber.i("unknown Image Type in getImageHeight");
        }
        return imageHeight;
    }

    @SuppressLint("SwitchIntDef")
    @Deprecated
    public static int getImageWidth(@ImageHelperConstants.ImageType int type, Context context) {
        int imageWidth;

        switch (type) {
            case ImageHelperConstants.IMAGE_TYPE_STD_CAMERA:
                imageWidth = context.getResources().getBoolean(R.bool.enforce_min_image_size) ?
                        Math.max(context.getResources().getInteger(R.integer.image_size), 200) : context.getResources().getInteger(R.integer.image_size);
                break;
            case ImageHelperConstants.IMAGE_TYPE_COMMENT:
                imageWidth = 2000;
                break;
            default:
                imageWidth = -1;
                Timber.i("unknown Image Type in getImageWidth");
        }
        return imageWidth;
    }

    @Deprecated
    public static Bitmap loadScaledBitmap(Context context, ImageInfo imageInfo) {

        // The target sizes act only as decode hints; exact dimensions are set in the scaling step
        // below.
        ImageHelper.BitmapData bmdata = ImageHelper.decodeScaledBitmap(context, imageInfo,
                getImageWidth(imageInfo.type, context), getImageHeight(imageInfo.type, context)
        );

        if (bmdata == null) {
            return null;
        }

        Bitmap src = bmdata.bitmap;
        int rotate = bmdata.rotation;

        Bitmap temp = null;

        // second step of loading, scaling bitmap to full needed size
        if (src != null) {
            try {
                final int width = src.getWidth();
                final int height = src.getHeight();

                // Comment images fit inside 2000: 1000x500 becomes 2000x1000 and 500x1000 becomes
                // 1000x2000, keeping the aspect ratio.
                if (imageInfo.type == ImageHelperConstants.IMAGE_TYPE_COMMENT) {
                    temp = Bitmap.createScaledBitmap(src, fitWidthIfNotLarger(width, height, getImageWidth(imageInfo.type, context)),
                            scaleIfWider(width, height, getImageHeight(imageInfo.type, context)), false);
                } else {
                    // Camera images cover the configured size S with their shorter side: 1000x500
                    // becomes 2S by S, and 500x1000 becomes S by 2S.
                    temp = Bitmap.createScaledBitmap(src, fitHeightIfNotSmaller(width, height, getImageWidth(imageInfo.type, context)),
                            scaleIfShorter(width, height, getImageHeight(imageInfo.type, context)), false);
                }

                // createScaledBitmap can return the source itself when no resize is needed, so
                // recycling it then would destroy the result.
                if (src != temp) {
                    src.recycle();
                }
            } catch (Throwable e) {
                Timber.w(e, "error scaling saved camera bitmap file");
                temp = null;
            }
        }

        // third step of loading, rotating bitmap if necessary
        if (rotate == 0) {
            // return nonrotating bitmap
            return temp;
        } else {
            Bitmap rotated = null;
            if (temp != null) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotate);
                // Filtering is on so the rotated pixels are interpolated; the scaled bitmap is
                // released once the rotated copy exists.
                rotated = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight(), matrix, true);

                // clean up if necessary
                if (!temp.isRecycled()) {
                    temp.recycle();
                }
            }
            return rotated;
        }

    }

    private static int scaleIfWider(int width, int height, int targetWidth) {
        return (width > height) ? scaleProportionally(height, width, targetWidth) : targetWidth;
    }

    private static int scaleIfShorter(int width, int height, int targetHeight) {
        return (width < height) ? scaleProportionally(height, width, targetHeight) : targetHeight;
    }

    private static int scaleProportionally(int initialSmallSide, int initialLargeSide, int targetLargeSide) {
        // Integer division truncates: 333 * 2000 / 1000 gives 666.
        return ((initialSmallSide * targetLargeSide) / initialLargeSide);
    }

    private static int fitWidthIfNotLarger(int width, int height, int targetWidth) {
        return (width <= height) ? scaleProportionally(width, height, targetWidth) : targetWidth;
    }

    private static int fitHeightIfNotSmaller(int width, int height, int targetHeight) {
        return (width >= height) ? scaleProportionally(width, height, targetHeight) : targetHeight;
    }

    public static String copyImageFromGallery(Uri data, ImageInfo imageInfo, Context context) {
        String imageSubPath = ImageFileHelper.getImageSubPath(imageInfo);
        String targetTempFileName = ImageFileHelper.getImageFileName(imageInfo);

        File imageDirectory = new File(FileHelper.getCacheDir(context), imageSubPath);
        File targetFile = new File(imageDirectory, targetTempFileName);
        // Creates the folder without the ".nomedia" marker that getImageDirectory adds.
        if (!imageDirectory.isDirectory()) {
            imageDirectory.mkdirs();
        }

        try {
            ImageFileHelper.copyUriToFile(data, targetFile, context);
        } catch (IOException e) {
            // A failed copy is only logged, so the name below is returned even when the file is
            // missing or empty.
            Timber.w(e, "Error copying image from gallery to temp_camera_image");
        }

        return targetTempFileName;
    }
}
