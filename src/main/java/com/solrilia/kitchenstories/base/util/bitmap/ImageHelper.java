/*
 * Drives picking an image from the gallery or camera and decodes the stored file into a reduced
 * bitmap. launchImageChooser builds a chooser in which the gallery and camera intents share one
 * FileProvider output URI for the cache file named by the ImageInfo. getResultImageName then tells
 * a camera result, which has no data URI, from a gallery pick, which is copied into the cache.
 * decodeScaledBitmap reads bounds first, subsamples by a power of two, then scales by a density
 * ratio toward the target width, retrying with halved targets on OutOfMemoryError. It returns the
 * EXIF rotation alongside for ImageScalingHelper to apply.
 */
package com.solrilia.kitchenstories.base.util.bitmap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSourceKt;
import com.solrilia.kitchenstories.repofoo.R;

import java.io.File;
import java.io.IOException;

import androidx.exifinterface.media.ExifInterface;
import timber.log.Timber;

public class ImageHelper {

    /**
     * Request code passed to startActivityForResult; the activity's result handler has to match
     * this value.
     */
    private static final int CAMERA_REQUEST_CODE = 815;

    @Deprecated
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqwidth, int reqheight) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Images already within the requested size keep a sample size of 1.
        if (height > reqheight || width > reqwidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqheight && (halfWidth / inSampleSize) > reqwidth) {
                // For example, 4000x3000 with a 1000x750 request: halves are 2000x1500, the loop
                // doubles to 2, then stops since 2000/2 is not above 1000, giving a 2000x1500
                // decode.
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    @Deprecated
    private static Intent createImageChooserIntent(FragmentActivity activity, ImageInfo imageInfo) {
        // The same output URI goes to both intents, so a camera capture writes straight into the
        // cache file named by imageInfo.
        Uri outputFileUri = getImageUri(activity, imageInfo);

        final Intent galleryIntent = createGetContentIntent(outputFileUri);

        final Intent cameraIntent = createCameraIntent(outputFileUri);

        final Intent chooserIntent = Intent.createChooser(galleryIntent, activity.getString(R.string.image_chooser_title));
        // The gallery intent is the chooser's main target and the camera is added as an extra
        // initial choice.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});
        return chooserIntent;
    }

    @Deprecated
    public static Intent createGetContentIntent(Uri outputFileUri) {
        final Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        galleryIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        galleryIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return galleryIntent;
    }

    @Deprecated
    private static File getImageFile(Context context, ImageInfo imageInfo) {
        File imagesFolder = ImageFileHelper.getImageDirectory(context, imageInfo);
        String imageFilename = ImageFileHelper.getImageFileName(imageInfo);
        return new File(imagesFolder, imageFilename);
    }

    @Deprecated
    public static int getExifRotation(File file) throws IOException {
        int rotate = 0;
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        // A missing tag defaults to 1, normal orientation, which maps to 0; mirrored values such
        // as 2, 4, 5 and 7 also give 0.
        int orientation = exif.getAttributeInt("Orientation", 1);
        // EXIF orientation values: 6 = rotated 90, 3 = rotated 180, 8 = rotated 270
        switch (orientation) {

            case 6:
                rotate = 90;
                break;
            case 3:
                rotate = 180;
                break;
            case 8:
                rotate = 270;
                break;
        }
        return rotate;
    }

    @Deprecated
    public static Uri getImageUri(Context context, ImageInfo imageInfo) {
        return getUriForFile(context, getImageFile(context, imageInfo));
    }

    @Deprecated
    public static Uri getUriForFile(Context context, File file) {
        // FileProvider throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        return FileProvider.getUriForFile(context, FileSystemDataSourceKt.getFileProviderAuthority(), file);
    }

    @Deprecated
    public static BitmapData decodeScaledBitmap(Context context, ImageInfo info, int targetWidth, int targetHeight) {
        // A tolerance of 2 allows up to three attempts, each halving the target size after an
        // OutOfMemoryError.
        return decodeBitmapWithRetry(context, info, targetWidth, targetHeight, 2);
    }

    @Deprecated
    private static BitmapData decodeBitmapWithRetry(Context context, ImageInfo info, int targetWidth, int targetHeight, int errorTolerance) {

        final BitmapFactory.Options options;
        final Bitmap bitmap;
        final int rotation;

        try {
            File file = ImageHelper.getImageFile(context, info);

            // First decode with inJustDecodeBounds=true to check dimensions
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only outWidth and outHeight are filled; no pixels are
            // allocated.
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            // Calculate inSampleSize
            options.inSampleSize = ImageHelper.calculateInSampleSize(options, targetWidth, targetHeight);

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            // The decoder scales by inTargetDensity over inDensity on top of sampling: 4000 wide,
            // sample 2, target 1000 gives 2000/4000, turning the 2000-pixel decode into 1000.
            options.inDensity = options.outWidth;
            options.inTargetDensity = options.inSampleSize * targetWidth;

            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            rotation = ImageHelper.getExifRotation(file);
        } catch (Throwable e) {
            Timber.w(e, "error opening saved camera bitmap file");
            // Only OutOfMemoryError triggers a retry; any other failure, or running out of
            // tolerance, returns null.
            if (e instanceof OutOfMemoryError && errorTolerance > 0) {
                return decodeBitmapWithRetry(context, info, targetWidth / 2, targetHeight / 2, errorTolerance - 1);
            }
            return null;
        }
        return new BitmapData(bitmap, rotation);
    }

    @Deprecated
    public static Intent createCameraIntent(Uri outputFileUri) {
        final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return cameraIntent;
    }

    @Deprecated
    public static String getResultImageName(Intent data, Context context, ImageInfo imageInfo) {
        String resultFileName;
        // A camera capture writes to the output URI and usually returns no data URI, so a missing
        // URI is taken as a camera result.
        boolean isCamera = (data == null || data.getData() == null);

        if (isCamera) {
            // The camera wrote into the file named by imageInfo, so that name is the result.
            resultFileName = ImageFileHelper.getImageFileName(imageInfo);
        } else {
            resultFileName = ImageScalingHelper.copyImageFromGallery(data.getData(), imageInfo, context);
        }
        return resultFileName;
    }

    @Deprecated
    public static void launchImageChooser(FragmentActivity activity, ImageInfo imageInfo) {
        activity.startActivityForResult(ImageHelper.createImageChooserIntent(activity, imageInfo), CAMERA_REQUEST_CODE);
    }

    @Deprecated
    public static class BitmapData {
        public final Bitmap bitmap;
        /**
         * Clockwise rotation in degrees from getExifRotation: 0, 90, 180 or 270.
         */
        final int rotation;

        BitmapData(Bitmap bitmap, int rotation) {
            this.bitmap = bitmap;
            this.rotation = rotation;
        }
    }

}
