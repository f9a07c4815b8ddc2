/*
 * Maps four image type codes to target pixel sizes, to one shared directory under external storage
 * and to a fixed temp file name per type. Images from a content Uri are first copied byte for byte
 * into that temp file. They are then decoded with a power-of-two sample size taken from a
 * bounds-only pass, and their EXIF orientation is read from the file separately. One path scales
 * the bitmap so its shorter side meets the target, then cuts a centered target-sized region and
 * rotates it in the same step. The other rotates the whole image, draws two logos into opposite
 * corners and writes the JPEG back over the temp file, so the copy must always run before any
 * decode.
 */
package com.solrilia.kitchenstories.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import com.solrilia.kitchenstories.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

public class CameraHelper
{
	/**
	 * Each type has one fixed temp file, so a new image of the same type overwrites the previous
	 * one.
	 */
	static final String CAMERA_IMAGE_COOKBOOK_TEMP_FILENAME = "temp_image_cookbook";
	static final String CAMERA_IMAGE_STEP_TEMP_FILENAME     = "temp_image_step";
	static final String CAMERA_IMAGE_PROFILE_TEMP_FILENAME  = "temp_image_profile";
	static final String SHARE_IMAGE_LARGE_BG_TEMP_FILENAME =  "RecipeImage.jpg";
	/**
	 * Directory name resolved against the external storage root by every method that builds the
	 * temp file path.
	 */
	static final String CAMERA_IMAGE_FILE_PATH_NAME = ".KSStandardImages";

	/**
	 * Target sizes in pixels: cookbook 1000x1000, step 1024x768, profile 400x400.
	 */
	static final int CAMERA_IMAGE_SIZE_COOKBOOK_IMAGE = 1000;
	static final int CAMERA_IMAGE_SIZE_STEP_IMAGE_WIDTH = 1024;
	static final int CAMERA_IMAGE_SIZE_STEP_IMAGE_HEIGHT = 768;
	public static final int CAMERA_IMAGE_SIZE_PROFILE_IMAGE = 400;

	/**
	 * Type codes accepted by the lookup methods; any other value yields -1 or an empty string plus
	 * a warning.
	 */
	public static final int CAMERA_IMAGE_TYPE_COOKBOOK_IMAGE = 1;
	public static final int CAMERA_IMAGE_TYPE_STEP_IMAGE = 2;
	public static final int CAMERA_IMAGE_TYPE_PROFILE_IMAGE = 3;
	public static final int SHARE_IMAGE_TYPE_LARGE_RECIPE_BG_IMAGE = 4;

	public static int getImageWidth(final int imageType) {
		switch (imageType)
		{
			case CameraHelper.CAMERA_IMAGE_TYPE_COOKBOOK_IMAGE: return CameraHelper.CAMERA_IMAGE_SIZE_COOKBOOK_IMAGE;
			case CameraHelper.CAMERA_IMAGE_TYPE_PROFILE_IMAGE: return CameraHelper.CAMERA_IMAGE_SIZE_PROFILE_IMAGE;
			case CameraHelper.CAMERA_IMAGE_TYPE_STEP_IMAGE: return CameraHelper.CAMERA_IMAGE_SIZE_STEP_IMAGE_WIDTH;
			// The share type borrows the step width, 1024.
			case CameraHelper.SHARE_IMAGE_TYPE_LARGE_RECIPE_BG_IMAGE: return CameraHelper.CAMERA_IMAGE_SIZE_STEP_IMAGE_WIDTH;
		}
		Timber.w("unknown Image Type in getImageWidth");
		return -1;
	}

	public static int getImageHeight(final int imageType) {
		switch (imageType) {
			case CameraHelper.CAMERA_IMAGE_TYPE_COOKBOOK_IMAGE:
				return CameraHelper.CAMERA_IMAGE_SIZE_COOKBOOK_IMAGE;
			case CameraHelper.CAMERA_IMAGE_TYPE_PROFILE_IMAGE:
				return CameraHelper.CAMERA_IMAGE_SIZE_PROFILE_IMAGE;
			case CameraHelper.CAMERA_IMAGE_TYPE_STEP_IMAGE:
				return CameraHelper.CAMERA_IMAGE_SIZE_STEP_IMAGE_HEIGHT;
			case CameraHelper.SHARE_IMAGE_TYPE_LARGE_RECIPE_BG_IMAGE:
				// The share type also returns the step width constant here, so its target is
				// 1024x1024.
				return CameraHelper.CAMERA_IMAGE_SIZE_STEP_IMAGE_WIDTH;
		}
		Timber.w("unknown Image Type in getImageHeight");
		return -1;
	}

	/**
	 * A missing orientation tag defaults to normal and gives 0, as do flipped or transposed
	 * orientations that fall to the default branch; an unreadable file throws IOException.
	 */
	public static int getImageRotation(final File imageFile) throws IOException {
		ExifInterface eExif = new ExifInterface(imageFile.getAbsolutePath());
		final int orientation = eExif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		final int rotate;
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
				break;
		}
		return rotate;
	}

	public static String getStdCameraFilePath(final int imageType) {
		switch (imageType) {
			case CameraHelper.CAMERA_IMAGE_TYPE_COOKBOOK_IMAGE:
			case CameraHelper.CAMERA_IMAGE_TYPE_PROFILE_IMAGE:
			case CameraHelper.CAMERA_IMAGE_TYPE_STEP_IMAGE:
			case CameraHelper.SHARE_IMAGE_TYPE_LARGE_RECIPE_BG_IMAGE:
				return CAMERA_IMAGE_FILE_PATH_NAME;
		}
		Timber.w("unknown Image Type in getStdCameraImageFileName");
		return "";
	}

	public static String getStdCameraImageFileName(final int imageType) {
		switch (imageType) {
			case CameraHelper.CAMERA_IMAGE_TYPE_COOKBOOK_IMAGE:
				return CameraHelper.CAMERA_IMAGE_COOKBOOK_TEMP_FILENAME;
			case CameraHelper.CAMERA_IMAGE_TYPE_PROFILE_IMAGE:
				return CameraHelper.CAMERA_IMAGE_PROFILE_TEMP_FILENAME;
			case CameraHelper.CAMERA_IMAGE_TYPE_STEP_IMAGE:
				return CameraHelper.CAMERA_IMAGE_STEP_TEMP_FILENAME;
			case CameraHelper.SHARE_IMAGE_TYPE_LARGE_RECIPE_BG_IMAGE:
				return CameraHelper.SHARE_IMAGE_LARGE_BG_TEMP_FILENAME;
		}
		Timber.w("unknown Image Type in getStdCameraImageFileName");
		return "";
	}

	/**
	 * Half the size difference, truncated toward zero: offset(1365, 1024) = (341 * 0.5) = 170.
	 */
	private static int getSquareImageOffset(final int bigSize, final int smallSize) {
		return (int) ((bigSize - smallSize) * 0.5f);
	}

	private static int getSquareImageWidthOffset(final int width, final int height) {
		// Only the longer side gets an offset: for 1500x1000 the width offset is 250 and the
		// height offset 0.
		return (width < height) ? 0 : getSquareImageOffset(width, height);
	}

	private static int getSquareImageHeightOffset(final int width, final int height) {
		return (width < height) ? getSquareImageOffset(height, width) : 0;
	}

	private static int getScaledImageSize(final int biggerSize, final int smallerSize, final int finalSmallSize) {
		// Keeps the aspect ratio: with sides 4000 and 3000 and a final short side of 1000, the
		// long side becomes 4000 * 1000 / 3000 = 1333.
		return (int) (((float) biggerSize * finalSmallSize) / smallerSize);
	}

	private static int getScaledImageWidth(final int width, final int height, final int imageWidth) {
		// For portrait sources the width is the target and the height is scaled, otherwise the
		// reverse; a 2048x1536 source with step target 1024x768 gives 1365x768.
		return (width < height) ? imageWidth : getScaledImageSize(width, height, imageWidth);
	}

	private static int getScaledImageHeight(final int width, final int height, final int imageHeight) {
		return (width < height) ? getScaledImageSize(height, width, imageHeight) : imageHeight;
	}

	/**
	 * For 4000x3000 requested at 1000x1000: halves are 2000x1500, the loop doubles to 2 and stops
	 * because 2000/2 is not above 1000, so decoding yields about 2000x1500, still at least the
	 * requested size.
	 */
	public static int calculateInSampleSize(final BitmapFactory.Options options, final int reqWidth, final int reqHeight) {
		int inSampleSize = 1;
		final int height = options.outHeight;
		final int width = options.outWidth;

		// Images already within the requested size in both dimensions stay at sample size 1.
		if (height > reqHeight || width > reqWidth) {

			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// Calculate the largest inSampleSize value that is a power of 2 and keeps both
			// height and width larger than the requested height and width.
			while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}

	public static void copyDataToImageFile(Uri imageUri, final File dstFile, Context context) throws IOException
	{
		// The false flag truncates the destination instead of appending; try-with-resources closes
		// both streams even when the copy throws.
		try (InputStream in = context.getContentResolver().openInputStream(imageUri);
			 OutputStream out = new FileOutputStream(dstFile, false))
		{
			// Transfer bytes from in to out
			byte[] buf = new byte[1024];
			int len;
			// The loop ends once read returns -1 at end of stream.
			while ((len = in.read(buf)) > 0)
			{
				out.write(buf, 0, len);
			}
		}
	}

	/**
	 * Pairs an unrotated decoded bitmap, possibly null, with its EXIF rotation in degrees so that
	 * rotation can be applied later together with other transforms.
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
	 * draws toAdd onto a copy of original, 40px away from the chosen top/bottom and left/right edges
	 *
	 */
	public static Bitmap overlay(Bitmap original, Bitmap toAdd, boolean top, boolean left) throws OutOfMemoryError
	{
		// The result is a new bitmap with the original's size and config; neither input is
		// recycled here.
		Bitmap bmOverlay = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());
		Canvas canvas = new Canvas(bmOverlay);
		canvas.drawBitmap(original, new Matrix(), null);
		int offset = 40;
		int offsetTop = top ? offset : original.getHeight() - toAdd.getHeight() - offset;
		// For a 1024-wide original and a 200-wide overlay with left false, x = 1024 - 200 - 40 =
		// 784.
		canvas.drawBitmap(toAdd, left ? offset : original.getWidth() - toAdd.getWidth() - offset, offsetTop, null);
		return bmOverlay;
	}

	/**
	 * copy from newly selected image uri to temp file - overlay watermark to image
	 *
	 */
	public static void copyUriAndAddWatermark( Uri imageUri, final int imageType, Context context, final int canvasWidth, final int canvasHeight, final boolean useLargeWatermarks )
	{
		// The copy must come first because getBitmap decodes whatever file sits at this type's
		// temp path; the canvas size only steers the sample size and does not scale the result
		// exactly.
		File tempImage = copyUriToFile(imageUri, imageType, context);
		BitmapData bitmapData = getBitmap( imageType, context, canvasWidth, canvasHeight);
		// If the copy failed, tempImage is null and nothing is written.
		if (tempImage != null && bitmapData !=null && bitmapData.bitmap != null) {
			Bitmap bm = bitmapData.bitmap;
			try {

				final Bitmap logo1 = BitmapFactory.decodeResource(context.getResources(), useLargeWatermarks?R.drawable.share_about_logo_large : R.drawable.share_about_logo_small);
				Bitmap upright = bm;
				// The rotated bitmap replaces the decoded one, which is recycled once the rotated
				// copy exists.
				if (bitmapData.rotation != 0) {
					Matrix matrix = new Matrix();
					matrix.postRotate(bitmapData.rotation);
					upright = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
					bitmapData.bitmap.recycle();
				}
				// The first logo goes to the top-right corner and the second to the bottom-left;
				// upright can be recycled afterwards because overlay drew it into a new bitmap.
				bm = overlay(upright, logo1, true, false);
				upright.recycle();
				final Bitmap logo2 = BitmapFactory.decodeResource(context.getResources(), useLargeWatermarks ? R.drawable.share_google_play_badge : R.drawable.share_google_play_badge_small);
				bm = overlay(bm, logo2,false, true);
			} catch (Throwable oomError) {
				return;
			}

			// Quality 75 JPEG overwrites the copied image in place, so the temp file ends up
			// holding the watermarked version.
			try (FileOutputStream fOut = new FileOutputStream(tempImage)) {
				bm.compress(Bitmap.CompressFormat.JPEG, 75, fOut);
				fOut.flush();
				bm.recycle();
			} catch (Throwable thr) {
				thr.printStackTrace();
			}
		}

	}

	/**
	 * copy from newly selected image uri to temp camera file
	 *
	 * @param imageUri
	 *            image uri provided by intent (camera or gallery)
	 */
	public static File copyUriToFile(Uri imageUri, final int imageType, Context context)
	{
		// Returns the temp file for this type after filling it from the Uri, or null when the copy
		// fails.
		File imageDirectory = new File( Environment.getExternalStorageDirectory(), CameraHelper.getStdCameraFilePath( imageType ) );
		boolean exists = imageDirectory.isDirectory();
		if ( !exists )
		{
			imageDirectory.mkdirs();
		}
		// An empty .nomedia file makes the Android media scanner skip this directory; failing to
		// create it is only logged and the copy still proceeds.
		File noMediaFile = new File (imageDirectory, ".nomedia");
		if(!noMediaFile.exists()) {
			try
			{
				noMediaFile.createNewFile();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}

		File tempCameraImage = new File( imageDirectory, CameraHelper.getStdCameraImageFileName( imageType ) );

		try
		{
			copyDataToImageFile( imageUri, tempCameraImage, context);
		}
		catch (IOException e) {
			Timber.w("Error copying image to sharing_image", CameraHelper.class);
			tempCameraImage = null;
		}

		return tempCameraImage;
	}

	/**
	 * copy from newly selected image uri to temp camera file and crop it to square format
	 *
	 * @param imageData
	 *            image uri provided by intent
	 * @return cropped bitmap, or null on failure
	 */
	public static Bitmap getScaledAndCropedBitmap(Uri imageData, int imageType, Context context)
	{
		// Same copy step as copyUriToFile but without the .nomedia marker; on success it delegates
		// to the context overload, which reads the same temp path.
		File imageDirectory = new File( Environment.getExternalStorageDirectory(), CameraHelper.getStdCameraFilePath( imageType ) );
		File tempCameraImage = new File( imageDirectory, CameraHelper.getStdCameraImageFileName( imageType ) );
		boolean exists = imageDirectory.isDirectory();
		if ( !exists )
		{
			imageDirectory.mkdirs();
		}

		try
		{
			copyDataToImageFile( imageData, tempCameraImage, context);
		}
		catch ( IOException e )
		{
			Timber.w(e, "Error copying image from gallery to temp_camera_image");
			return null;
		}

		return getScaledAndCropedBitmap( imageType, context);
	}

	/**
	 * decodes the temp image file, sampled down towards the requested size, together with its orientation
	 *
	 * @return unrotated bitmap and its rotation angle, or null on failure
	 *
	 */
	private static BitmapData getBitmap( int imageType, Context context , int width, int height)
	{
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// The bounds-only pass fills outWidth and outHeight without allocating pixels, which
		// calculateInSampleSize needs.
		options.inJustDecodeBounds = true;
		File imageDirectory = new File( Environment.getExternalStorageDirectory(), CameraHelper.getStdCameraFilePath( imageType ) );
		File tempCameraImage = new File( imageDirectory, CameraHelper.getStdCameraImageFileName( imageType ) );
		Bitmap sourceBitmap = null;
		BitmapFactory.decodeFile( tempCameraImage.getAbsolutePath(), options );
		options.inSampleSize = calculateInSampleSize(options , width, height);
		try
		{
			options.inJustDecodeBounds = false;
			// decodeFile returns null for an undecodable file, so the returned BitmapData can
			// carry a null bitmap and callers check for it.
			sourceBitmap = BitmapFactory.decodeFile( tempCameraImage.getAbsolutePath(), options );
			// Orientation is read from the file because BitmapFactory does not apply EXIF rotation
			// while decoding.
			int rotationAngle = getImageRotation( tempCameraImage );
			return new BitmapData(sourceBitmap, rotationAngle);
		}
		catch ( Throwable thr )
		{
			Timber.w(thr, "error opening saved camera bitmap file");
			return null;
		}
	}

	/**
	 * decodes the temp image file, sampled down towards the size of the image type, together with its orientation
	 *
	 * @return unrotated bitmap and its rotation angle, or null on failure
	 *
	 */
	private static BitmapData getScaledAndCropedBitmap( int imageType )
	{
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		File imageDirectory = new File( Environment.getExternalStorageDirectory(), CameraHelper.getStdCameraFilePath( imageType ) );
		File tempCameraImage = new File( imageDirectory, CameraHelper.getStdCameraImageFileName( imageType ) );
		Bitmap sourceBitmap = null;
		BitmapFactory.decodeFile( tempCameraImage.getAbsolutePath(), options );
		options.inSampleSize = calculateInSampleSize( options, getImageWidth(imageType), getImageHeight(imageType));
		try
		{
			options.inJustDecodeBounds = false;
			sourceBitmap = BitmapFactory.decodeFile( tempCameraImage.getAbsolutePath(), options );
			int rotationAngle = getImageRotation( tempCameraImage );
			return new BitmapData(sourceBitmap, rotationAngle);
		}
		catch ( IOException e )
		{
			Timber.w(e, "error opening saved camera bitmap file");
			return null;
		}
	}

	/**
	 * retrieves a bitmap object from the temp image file, check for orientation and return rotated, cropped image
	 *
	 * @return cropped bitmap, or null on failure
	 *
	 */
	public static Bitmap getScaledAndCropedBitmap( int imageType, Context context )
	{
		// For a 3000x4000 profile source: sample size 2 decodes 1500x2000, scaling gives
		// 1000x1333, and a crop at offsets 0 and 166 yields 1000x1000.
		BitmapData bitmapData = getBitmap( imageType, context, getImageWidth(imageType), getImageHeight(imageType));
		if ( bitmapData == null )
		{
			return null;
		}
		final Bitmap bitmap = bitmapData.bitmap;
		final int rotationAngle = bitmapData.rotation;

		Bitmap scaledBitmap = null;
		if (bitmap != null) {
			try {
				final int sourceWidth = bitmap.getWidth();
				final int sourceHeight = bitmap.getHeight();
				//scale Bitmap to fit requests sizes
				scaledBitmap = Bitmap.createScaledBitmap( bitmap, getScaledImageWidth(sourceWidth, sourceHeight, getImageWidth(imageType)), getScaledImageHeight(sourceWidth, sourceHeight,getImageHeight(imageType)), false );
				// A same-size scale can return the source instance itself, so the source is
				// recycled only when a new bitmap was made.
				if (scaledBitmap != bitmap) {
					bitmap.recycle();
				}
			} catch (Throwable thr) {
				Timber.w(thr, "error scaling saved camera bitmap file");
				return null;
			}
		}

		Bitmap cuttedRotatedBitmap = null;
		if (scaledBitmap != null) {
			try {
				Matrix rotateMatrix = new Matrix();
				rotateMatrix.postRotate(rotationAngle);
				final int sourceWidth = scaledBitmap.getWidth();
				final int sourceHeight = scaledBitmap.getHeight();
				// The crop region is chosen in unrotated coordinates and the matrix rotates it
				// afterwards, so a 90 or 270 degree step image comes out 768x1024.
				cuttedRotatedBitmap = Bitmap.createBitmap( scaledBitmap, getSquareImageOffset(sourceWidth, getImageWidth(imageType)), getSquareImageOffset(sourceHeight, getImageHeight(imageType)),	getImageWidth(imageType), getImageHeight(imageType),	rotateMatrix, false );
				if (cuttedRotatedBitmap != bitmap) {
					bitmap.recycle();
				}
			} catch (Throwable thr) {
				Timber.w(thr, "error rotating saved camera bitmap file");
				return null;
			}
		}
		// Null when decoding produced no bitmap.
		return cuttedRotatedBitmap;
	}

}
