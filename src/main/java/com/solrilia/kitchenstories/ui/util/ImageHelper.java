/*
 * Handles photos for uploads and sharing: it launches a camera-or-gallery chooser, then turns the
 * chosen picture into a square bitmap of a size set by its image type. Every image type maps to
 * one fixed file in a shared app folder, and that file links the steps. createUploadIntent points
 * the camera at it, getCameraBitmap copies gallery data into it, and getBitmap decodes it at a
 * reduced sample size together with its EXIF rotation. The scaling step shrinks the short side to
 * the target, center-crops to a square and rotates it upright. copyUriAndAddWatermark reuses the
 * same file to stamp two logos onto a shared image.
 */
package com.solrilia.kitchenstories.ui.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.util.APILevelHelper;
import com.solrilia.kitchenstories.base.util.FileHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

import timber.log.Timber;

public class ImageHelper {
    /**
     * Fixed file names per type; a new capture or copy of the same type overwrites the previous
     * one.
     */
    private static final String CAMERA_IMAGE_PROFILE_TEMP_FILENAME = "temp_image_profile";
    private static final String SHARE_IMAGE_LARGE_BG_TEMP_FILENAME = "RecipeImage.jpg";
    private static final String CAMERA_IMAGE_STEP_TEMP_FILENAME = "temp_image_step";
    private static final String CAMERA_IMAGE_RECIPE_TEMP_FILENAME = "temp_image_recipe";
    private static final String CAMERA_IMAGE_COOKBOOK_TEMP_FILENAME = "temp_image_cookbook";
    private static final String SHARE_IMAGE_APPLICATION_ICON = "ApplicationIcon.jpg";
    private static final String CAMERA_IMAGE_FILE_PATH_NAME = ".KSStandardImages";
    /**
     * Target edge lengths in pixels; width and height are the same for each type, so results are
     * square.
     */
    private static final int CAMERA_IMAGE_SIZE_COOKBOOK_IMAGE = 1000;
    private static final int CAMERA_IMAGE_SIZE_STEP_IMAGE = 1000;
    private static final int CAMERA_IMAGE_SIZE_RECIPE_IMAGE = 1000;
    public static final int CAMERA_IMAGE_SIZE_PROFILE_IMAGE = 400;

    /**
     * Must match the authority of the FileProvider declared for the app, or getUriForFile fails on
     * API 23 and up.
     */
    public static final String FILEPROVIDER_AUTHORITY = "com.solrilia.kitchenstories.fileprovider";

    @NonNull
    public static File getImageFolder(Context context, @ImageType int imageType) {
        File images_folder = new File(FileHelper.getFileDirectory(context), getStdCameraFilePath(imageType));
        if (!images_folder.exists()) {
            images_folder.mkdirs();
        }
        File no_media_file = new File(images_folder, ".nomedia");
        if (!no_media_file.exists()) {
            try {
                no_media_file.createNewFile();
            } catch (IOException e) {
                Timber.e(e, "cannot create no media file");
            }
        }
        return images_folder;
    }

    /**
     * Gallery picks return their content in the intent data, which is first copied into the type's
     * temp file. Camera captures carry no data, because the camera already wrote to that file
     * through EXTRA_OUTPUT, so it is decoded directly.
     */
    public static Bitmap getCameraBitmap(Intent intent, Context context, @ImageType int imageType) {
        Bitmap bitmap = null;
        if (intent != null && intent.getData() != null) {
            bitmap = getScaledAndCropedBitmap(intent.getData(), imageType, context);
        } else {
            bitmap = getScaledAndCropedBitmap(context, imageType);
        }
        return bitmap;
    }

    /**
     * Pairs a decoded bitmap with the EXIF rotation in degrees, because the pixels are decoded
     * unrotated and rotation is applied later. The bitmap may be null when decoding failed.
     */
    static class BitmapData {
        final Bitmap bitmap;
        final int rotation;

        BitmapData(Bitmap bitmap, int rotation) {
            this.bitmap = bitmap;
            this.rotation = rotation;
        }
    }

    /**
     * Builds a Facebook Graph picture URL for a square profile image, asking for the same 400 px
     * height used for profile uploads.
     */
    public static String getFacebookProfileImageUrlFromId(long facebookId) {
        return String.format(Locale.US, "http://graph.facebook.com/%d/picture?type=square&height=%d", facebookId, CAMERA_IMAGE_SIZE_PROFILE_IMAGE);
    }

    /**
     * Returns -1 for types without a size, including the application icon.
     */
    public static int getImageWidth(@ImageType int imageType) {
        int image_width = -1;
        switch (imageType) {
            case ImageHelper.CAMERA_IMAGE_TYPE_COOKBOOK:
                image_width = CAMERA_IMAGE_SIZE_COOKBOOK_IMAGE;
                break;
            case ImageHelper.CAMERA_IMAGE_TYPE_STEP:
                image_width = CAMERA_IMAGE_SIZE_STEP_IMAGE;
                break;
            case ImageHelper.CAMERA_IMAGE_TYPE_PROFILE:
                image_width = CAMERA_IMAGE_SIZE_PROFILE_IMAGE;
                break;
            case ImageHelper.CAMERA_IMAGE_TYPE_RECIPE:
                image_width = CAMERA_IMAGE_SIZE_RECIPE_IMAGE;
                break;
            case ImageHelper.SHARE_IMAGE_TYPE_LARGE_RECIPE_BG_IMAGE:
                image_width = CAMERA_IMAGE_SIZE_RECIPE_IMAGE;
                break;
            default:
                Timber.w("unknown Image Type in getImageWidth");
        }
        return image_width;
    }

    public static int getImageHeight(@ImageType int imageType) {
        int image_height = -1;
        switch (imageType) {
            case ImageHelper.CAMERA_IMAGE_TYPE_COOKBOOK:
                image_height = CAMERA_IMAGE_SIZE_COOKBOOK_IMAGE;
                break;
            case ImageHelper.CAMERA_IMAGE_TYPE_STEP:
                image_height = CAMERA_IMAGE_SIZE_STEP_IMAGE;
                break;
            case ImageHelper.CAMERA_IMAGE_TYPE_PROFILE:
                image_height = CAMERA_IMAGE_SIZE_PROFILE_IMAGE;
                break;
            case ImageHelper.CAMERA_IMAGE_TYPE_RECIPE:
                image_height = CAMERA_IMAGE_SIZE_RECIPE_IMAGE;
                break;
            case ImageHelper.SHARE_IMAGE_TYPE_LARGE_RECIPE_BG_IMAGE:
                image_height = CAMERA_IMAGE_SIZE_RECIPE_IMAGE;
                break;
            default:
                Timber.w("unknown Image Type in getImageHeight");
        }
        return image_height;
    }

    /**
     * Reads the EXIF orientation tag and turns it into clockwise degrees. A missing tag, or any
     * mirrored orientation, gives 0.
     */
    public static int getImageRotation(File picture) throws IOException {
        ExifInterface exif = new ExifInterface(picture.getAbsolutePath());
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int rotate;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotate = 270;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotate = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotate = 90;
                break;
            default:
                rotate = 0;
        }
        return rotate;
    }

    /**
     * All six types share one subfolder. An unknown type yields an empty path, which places files
     * straight in the base file directory.
     */
    public static String getStdCameraFilePath(@ImageType int imageType) {
        String file_path_name = "";
        switch (imageType) {
            case CAMERA_IMAGE_TYPE_PROFILE:
            case CAMERA_IMAGE_TYPE_COOKBOOK:
            case CAMERA_IMAGE_TYPE_STEP:
            case CAMERA_IMAGE_TYPE_RECIPE:
            case SHARE_IMAGE_TYPE_LARGE_RECIPE_BG_IMAGE:
            case SHARE_IMAGE_TYPE_APPLICATION_ICON:
                file_path_name = CAMERA_IMAGE_FILE_PATH_NAME;
                break;
            default:
                Timber.w("unknown Image Type in getStdCameraImageFileName");
        }
        return file_path_name;
    }

    public static String getStdCameraImageFileName(@ImageType int imageType) {
        String file_name = "";
        switch (imageType) {
            case CAMERA_IMAGE_TYPE_PROFILE:
                file_name = CAMERA_IMAGE_PROFILE_TEMP_FILENAME;
                break;
            case CAMERA_IMAGE_TYPE_COOKBOOK:
                file_name = CAMERA_IMAGE_COOKBOOK_TEMP_FILENAME;
                break;
            case CAMERA_IMAGE_TYPE_STEP:
                file_name = CAMERA_IMAGE_STEP_TEMP_FILENAME;
                break;
            case CAMERA_IMAGE_TYPE_RECIPE:
                file_name = CAMERA_IMAGE_RECIPE_TEMP_FILENAME;
                break;
            case SHARE_IMAGE_TYPE_LARGE_RECIPE_BG_IMAGE:
                file_name = SHARE_IMAGE_LARGE_BG_TEMP_FILENAME;
                break;
            case SHARE_IMAGE_TYPE_APPLICATION_ICON:
                file_name = SHARE_IMAGE_APPLICATION_ICON;
                break;
            default:
                Timber.w("unknown Image Type in getStdCameraImageFileName");
        }
        return file_name;
    }

    /**
     * Half the size difference, for centering a crop. For example, 1333 wide and 1000 high gives
     * (333 * 0.5) = 166.
     */
    private static int getSquareImageOffset(int width, int height) {
        return (int) ((width - height) * 0.5f);
    }

    private static int getSquareImageWidthOffset(int width, int height) {
        return (width < height) ? 0 : getSquareImageOffset(width, height);
    }

    private static int getSquareImageHeightOffset(int width, int height) {
        return (width < height) ? getSquareImageOffset(height, width) : 0;
    }

    /**
     * Multiplies first, then divides, so integer truncation happens only once. With the arguments
     * that getScaledImageWidth passes, this sizes the long side so that the short side ends at the
     * target.
     */
    private static int getScaledImageSize(int originalSmalles, int originalLargest, int newSmallest) {
        return newSmallest * originalSmalles / originalLargest;
    }

    /**
     * For a landscape source of 2000 x 1500 with a target of 1000, the width becomes 1000 * 2000 /
     * 1500 = 1333. The short height is set to the target 1000 by getScaledImageHeight.
     */
    private static int getScaledImageWidth(int width, int height, int imageWidth) {
        return (width >= height) ? getScaledImageSize(width, height, imageWidth) : imageWidth;
    }

    private static int getScaledImageHeight(int width, int height, int imageHeight) {
        return (width < height) ? getScaledImageSize(height, width, imageHeight) : imageHeight;
    }

    /**
     * Picks a power-of-two sample size for BitmapFactory. Options must hold outWidth and outHeight
     * from a bounds-only decode. For a 4000 x 3000 source and a 1000 x 1000 request, the halves
     * are 2000 and 1500. One doubling gives 2, then 1500 / 2 = 750 stops the loop. The file is
     * decoded at 2000 x 1500, still at least as large as the target.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;
            // Double the sample size while the halved image stays larger
            // than the requested height and width.
            while (heightRatio / inSampleSize > reqHeight && widthRatio / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static void copyDataToImageFile(Uri selectedImageUri, File temp_camera_image, Context context) throws IOException {
        ContentResolver cr = context.getContentResolver();
        // Opening with append set to false truncates any earlier temp image. If the resolver
        // returns no stream, the file is left empty and the later decode yields no bitmap.
        try (InputStream in = cr.openInputStream(selectedImageUri);
             OutputStream out = new FileOutputStream(temp_camera_image, false)) {
            if (in != null) {
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
        }
    }

    /**
     * Draw a Bitmap with a offset, onto other bitmap
     */
    public static Bitmap overlay(Bitmap bmp1, Bitmap bmp2, boolean top, boolean left) throws OutOfMemoryError {
        // The second bitmap is placed 40 px in from the chosen top-or-bottom and left-or-right
        // edges. Drawing onto a fresh bitmap leaves bmp1 unchanged, so the caller still owns and
        // frees it.
        int offset = 40; // px
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, new Matrix(), null);

        int top_px = (top) ? offset : bmp1.getHeight() - bmp2.getHeight() - offset;
        int left_px = (left) ? offset : bmp1.getWidth() - bmp2.getWidth() - offset;

        canvas.drawBitmap(bmp2, left_px, top_px, null);
        return bmOverlay;
    }

    /**
     * The shared image is first copied into the type's fixed file, then getBitmap decodes that
     * same file. The copy must come before the decode. width and height only choose the sample
     * size, and the result is rewritten over the copied file as JPEG at quality 75.
     */
    public static void copyUriAndAddWatermark(Uri imageUri, @ImageType int imageType, Context context, int width, int height, boolean largeBadge) {
        // Save the image data
        File imageFile = copyUriToFile(imageUri, imageType, context);
        BitmapData data = getBitmap(context, imageType, width, height);
        if (imageFile != null && data != null && data.bitmap != null) {
            Bitmap finalizedBitmap;
            try {
                Bitmap badgeBitmap = BitmapFactory.decodeResource(context.getResources(), largeBadge ? R.drawable.share_about_logo_large : R.drawable.share_about_logo_small);
                Bitmap upright = data.bitmap;
                if (data.rotation != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(data.rotation);
                    upright = Bitmap.createBitmap(data.bitmap, 0, 0, data.bitmap.getWidth(), data.bitmap.getHeight(), matrix, true);
                    // The rotated copy is a new bitmap, so the unrotated source can be freed at
                    // once to limit memory use.
                    data.bitmap.recycle();
                }
                finalizedBitmap = overlay(upright, badgeBitmap, true, false);
                upright.recycle();

                badgeBitmap = BitmapFactory.decodeResource(context.getResources(), largeBadge ? R.drawable.share_google_play_badge : R.drawable.share_google_play_badge_small);
                finalizedBitmap = overlay(finalizedBitmap, badgeBitmap, false, true);
            } catch (Throwable e) {
                Timber.e(e, "cannot render file to disk");
                return;
            }

            try {
                FileOutputStream fOut = new FileOutputStream(imageFile);
                finalizedBitmap.compress(Bitmap.CompressFormat.JPEG, 75, fOut);
                fOut.flush();
                fOut.close();
                finalizedBitmap.recycle();
            } catch (Throwable e) {
                Timber.e(e, "cannot render file to disk");
            }
        }
    }

    /**
     * Writes the bundled app icon as a JPEG into the shared image folder. The write happens only
     * when the icon is not yet in the image loader's disk cache and the loader returns a bitmap.
     */
    public static void saveApplicationIcon(Activity context) {
        // Save the image data
        File imageFile = new File(getImageFolder(context, SHARE_IMAGE_TYPE_APPLICATION_ICON), getStdCameraImageFileName(SHARE_IMAGE_TYPE_APPLICATION_ICON));
        String imageUri = "assets://" + "app_icon.png";

        File cachedImageFile = DiskCacheUtils.findInCache(imageUri, ImageLoader.getInstance().getDiskCache());
        if (cachedImageFile == null) {
            Bitmap applicationIcon = ImageLoaderWrapper.loadSyncFromAsset(imageUri);

            if (applicationIcon != null) {
                try {
                    FileOutputStream fOut = new FileOutputStream(imageFile);
                    applicationIcon.compress(Bitmap.CompressFormat.JPEG, 75, fOut);
                    fOut.flush();
                    fOut.close();
                    applicationIcon.recycle();
                } catch (Throwable e) {
                    Timber.e(e, "cannot render file to disk");
                }
            }
        }
    }

    /**
     * Returns null when copying fails, which makes copyUriAndAddWatermark skip the rendering step.
     */
    private static File copyUriToFile(Uri imageUri, @ImageType int imageType, Context context) {
        // Save the image data
        File sharing_image = new File(getImageFolder(context, imageType), getStdCameraImageFileName(imageType));

        // copy the image to the application directory
        try {
            copyDataToImageFile(imageUri, sharing_image, context);
        } catch (IOException e) {
            Timber.w(e, "Error copying image to sharing_image");
            return null;
        }
        return sharing_image;
    }

    /**
     * Copies the picked image into the type's temp file and then runs the same scale-and-crop path
     * used for camera captures. A failed copy returns null.
     */
    public static Bitmap getScaledAndCropedBitmap(Uri selectedImageUri, @ImageType int imageType, Context context) {
        File images_folder = new File(FileHelper.getFileDirectory(context), getStdCameraFilePath(imageType));
        File temp_camera_image = new File(images_folder, getStdCameraImageFileName(imageType));
        boolean folderExists = (images_folder.isDirectory()) ? true : images_folder.mkdirs();
        try {
            copyDataToImageFile(selectedImageUri, temp_camera_image, context);
        } catch (IOException e) {
            Timber.w(e, "Error copying image from gallery to temp_camera_image");
            return null;
        }
        return getScaledAndCropedBitmap(context, imageType);
    }

    /**
     * Decodes in two passes: bounds only, then pixels at the computed sample size. A large photo
     * is never loaded at full resolution.
     */
    private static BitmapData getBitmap(Context context, @ImageType int imageType, int imageWidth, int imageHeight) {
        File image;
        Bitmap unscaled_bitmap;
        int rotate;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        image = new File(getImageFolder(context, imageType), getStdCameraImageFileName(imageType));
        // read only the image size so the sample size can be calculated
        BitmapFactory.decodeFile(image.getAbsolutePath(), options);
        options.inSampleSize = calculateInSampleSize(options, imageWidth, imageHeight);

        try {
            options.inJustDecodeBounds = false;
            // decodeFile returns null instead of throwing when the file cannot be decoded, so the
            // returned BitmapData may hold a null bitmap. A failure reading EXIF returns null
            // overall.
            unscaled_bitmap = BitmapFactory.decodeFile(image.getAbsolutePath(), options);
            rotate = getImageRotation(image);
        } catch (Throwable t) {
            Timber.w(t, "error opening saved camera bitmap file");
            return null;
        }


        return new BitmapData(unscaled_bitmap, rotate);
    }

    /**
     * Scales the decoded image so its short side equals the type's size, crops the centered square
     * and applies the EXIF rotation in one step. For a 2000 x 1500 decode and a target of 1000,
     * scaling gives 1333 x 1000. The crop then starts at x = 166, y = 0, and the result is 1000 x
     * 1000. Any failure returns null.
     */
    public static Bitmap getScaledAndCropedBitmap(Context context, @ImageType int imageType) {

        int imageWidth = getImageWidth(imageType);
        int imageHeight = getImageHeight(imageType);

        Bitmap scaled_bitmap = null;
        Bitmap cut_bitmap = null;
        Bitmap unscaled_bitmap;
        int rotate;

        BitmapData unscaledData = getBitmap(context, imageType, imageWidth, imageHeight);
        if (unscaledData == null) {
            return null;
        }

        unscaled_bitmap = unscaledData.bitmap;
        rotate = unscaledData.rotation;

        if (unscaled_bitmap != null) {
            try {
                int width = unscaled_bitmap.getWidth();
                int height = unscaled_bitmap.getHeight();
                // Filtering is off (the last argument), trading smoothness for speed when
                // resizing.
                scaled_bitmap = Bitmap.createScaledBitmap(unscaled_bitmap, getScaledImageWidth(width, height, imageWidth), getScaledImageHeight(width, height, imageHeight), false);
                // createScaledBitmap can return the same object when the size already matches, so
                // it is freed only when a new one was made.
                if (scaled_bitmap != unscaled_bitmap) {
                    unscaled_bitmap.recycle();
                }
            } catch (Throwable t) {
                Timber.w(t, "error scaling saved camera bitmap file");
                return null;
            }
        }
        if (scaled_bitmap != null) {
            try {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotate);
                int width = scaled_bitmap.getWidth();
                int height = scaled_bitmap.getHeight();
                // The crop rectangle is taken from the unrotated scaled bitmap, and the matrix
                // rotates only the cropped square. Because it is square, the target size holds for
                // any of the four rotations.
                cut_bitmap = Bitmap.createBitmap(scaled_bitmap, getSquareImageWidthOffset(width, height), getSquareImageHeightOffset(width, height), imageWidth, imageHeight, matrix,
                        false);
                if (cut_bitmap != unscaled_bitmap) {
                    unscaled_bitmap.recycle();
                }
            } catch (Throwable t) {
                Timber.w(t, "error rotating saved camera bitmap file");
                return null;
            }
        }
        return cut_bitmap;
    }

    /**
     * Limits image-type arguments to the six constants below. The check is done by lint at source
     * level only, so other ints still compile and fall through to the default branches.
     */
    @IntDef(value = {CAMERA_IMAGE_TYPE_COOKBOOK, CAMERA_IMAGE_TYPE_STEP, CAMERA_IMAGE_TYPE_PROFILE, SHARE_IMAGE_TYPE_LARGE_RECIPE_BG_IMAGE, CAMERA_IMAGE_TYPE_RECIPE, SHARE_IMAGE_TYPE_APPLICATION_ICON})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageType {
    }

    public static final int CAMERA_IMAGE_TYPE_COOKBOOK = 1;
    public static final int CAMERA_IMAGE_TYPE_STEP = 2;
    public static final int CAMERA_IMAGE_TYPE_PROFILE = 3;
    public static final int SHARE_IMAGE_TYPE_LARGE_RECIPE_BG_IMAGE = 4;
    public static final int CAMERA_IMAGE_TYPE_RECIPE = 5;
    public static final int SHARE_IMAGE_TYPE_APPLICATION_ICON = 6;
    /**
     * Callers must check this code in onActivityResult to tell image results from other results.
     */
    public static final int REQUEST_CODE_IMAGE_CAPTURE = 815;

    public static void startUploadImageIntent(Fragment fragment, final @ImageType int type) {
        Intent chooserIntent = createUploadIntent(fragment.getActivity(), type);
        fragment.startActivityForResult(chooserIntent, REQUEST_CODE_IMAGE_CAPTURE);
    }

    public static void startUploadImageIntent(FragmentActivity fragmentActivity, final @ImageType int type) {
        Intent chooserIntent = createUploadIntent(fragmentActivity, type);
        fragmentActivity.startActivityForResult(chooserIntent, REQUEST_CODE_IMAGE_CAPTURE);
    }


    @NonNull
    private static Intent createUploadIntent(FragmentActivity context, @ImageType int type) {
        File image = new File(ImageHelper.getImageFolder(context, type), getStdCameraImageFileName(type));
        Uri uriSavedImage;
        //FileProvider
        if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.M)) {
            uriSavedImage = FileProvider.getUriForFile(context, FILEPROVIDER_AUTHORITY, image);
        } else {
            uriSavedImage = Uri.fromFile(image);
        }

        Intent pickIntent = new Intent();
        pickIntent.setType("image/*");
        pickIntent.setAction(Intent.ACTION_GET_CONTENT);
        pickIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriSavedImage);


        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriSavedImage);
        if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.M)) {
            pickIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            takePhotoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        Intent chooserIntent = Intent.createChooser(pickIntent, context.getString(R.string.edit_cookbook_upload_photo));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{takePhotoIntent});
        return chooserIntent;
    }
}
