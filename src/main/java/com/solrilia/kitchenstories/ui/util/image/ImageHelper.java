/*
 * Loads, transforms and saves bitmaps for the image types resolved by ImageFileHelper, and builds
 * the intents that let the user pick or capture an image into the standard file. In a typical
 * flow, startAddImageIntent lets the camera write to the save URI, or saveCameraBitmap copies a
 * gallery pick. getResizedBitmap or getBitmap then decode the file and pair the bitmap with its
 * EXIF rotation in BitmapData. A bitmap is recycled as soon as a transformed copy replaces it, and
 * saveBitmap recycles the bitmap it was given once written.
 */
package com.solrilia.kitchenstories.ui.util.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.media.ExifInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.util.APILevelHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public class ImageHelper
{


	/**
	 * Decoded bitmap plus the rotation in degrees (0, 90, 180 or 270) still needed to show it
	 * upright. The bitmap can be null when decoding failed without throwing.
	 */
	public static class BitmapData
	{

		public final Bitmap bitmap;
		final int rotation;

		BitmapData(Bitmap _bitmap, int _rotation)
		{
			bitmap = _bitmap;
			rotation = _rotation;
		}
	}

	/**
	 * Mirrored orientations and a missing tag give 0; a file that cannot be opened throws
	 * IOException.
	 */
	public static int getImageRotation(File file) throws IOException
	{
		int rotation;
		ExifInterface exif = new ExifInterface(file.getAbsolutePath());
		int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		switch(orientation)
		{
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotation = 270;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotation = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotation = 90;
				break;
			default:
				rotation = 0;
				break;
		}
		return rotation;
	}

	/**
	 * Doubles the sample size while both halved dimensions still exceed the request, so the
	 * decoded image stays larger than requested. Example: 4000x3000 with a 1000x1000 request gives
	 * halves 2000 and 1500. At 1 both exceed, so the size becomes 2; then 750 is not above 1000,
	 * and 2 is returned. An image already within the request returns 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
	{
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if(height > reqHeight || width > reqWidth)
		{

			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// Calculate the largest inSampleSize value that is a power of 2 and keeps both
			// height and width larger than the requested height and width.
			while((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth)
			{
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}

	/**
	 * Draws bmp2 onto a copy of bmp1, 40 px in from the chosen edges. Top puts it at y 40;
	 * otherwise its bottom edge sits 40 px above bmp1's. Left puts it at x 40; otherwise its right
	 * edge sits 40 px from bmp1's. Example: a 1000x800 base and a 200x100 overlay, top and not
	 * left, draws at (760, 40). Neither input is recycled.
	 */
	public static Bitmap overlay(Bitmap bmp1, Bitmap bmp2, boolean top, boolean left)
			throws OutOfMemoryError
	{
		final int border = 40;
		Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
		Canvas canvas = new Canvas(bmOverlay);
		canvas.drawBitmap(bmp1, new Matrix(), null);
		int bottom;
		if(top)
		{
			bottom = border;
		} else
		{
			bottom = bmp1.getHeight() - bmp2.getHeight() - border;
		}
		canvas.drawBitmap(bmp2, (left ? border : bmp1.getWidth() - bmp2.getWidth() - border),
		                  bottom, null);
		return bmOverlay;
	}

	/**
	 * Copies the URI to the type's standard file and decodes it back downsampled. It then rotates
	 * the image upright, adds the logo at top right and the badge at bottom left, and overwrites
	 * the file with a JPEG. The copy must come first because the decode reads from the folder it
	 * wrote to. Failures before saving leave the copied file unchanged.
	 */
	public static void copyUriAndAddWatermark(final Uri newUri, @ImageHelperConstants.ImageType final int imageType, final Context context, final int width, final int height, final boolean useLargeWaterMark)
	{
		File savedFile = ImageFileHelper.copyUriToFile(newUri, imageType, context);
		BitmapData bitmapData = getResizedBitmap(context, new ImageInfo(imageType), width, height);

		if(savedFile == null || bitmapData == null || bitmapData.bitmap == null)
		{
			return;
		}
		Bitmap combinedBitmaps = null;

		try
		{
			Bitmap source = bitmapData.bitmap;
			if(bitmapData.rotation != 0)
			{
				Matrix matrix = new Matrix();
				matrix.postRotate(bitmapData.rotation);
				source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
				// createBitmap can return the source itself, so the original is recycled only when
				// a distinct copy was made.
				if(source != bitmapData.bitmap)
				{
					bitmapData.bitmap.recycle();
				}
			}
			Bitmap withLogo = overlay(source, BitmapFactory.decodeResource(context.getResources(), useLargeWaterMark ? R.drawable.share_about_logo_large : R.drawable.share_about_logo_small), true, false);
			// The rotated source is no longer needed once overlay has drawn it into a new bitmap.
			source.recycle();

			combinedBitmaps = overlay(withLogo, BitmapFactory.decodeResource(context.getResources(), useLargeWaterMark ? R.drawable.share_google_play_badge : R.drawable.share_google_play_badge_small), false, true);
		} catch(Throwable e)
		{
			Timber.e(e, "cannot render file to disk");
			return;
		}

		// now save them to disk (overwriting the existing file)
		try
		{
			FileOutputStream fOut = new FileOutputStream(savedFile);
			combinedBitmaps.compress(Bitmap.CompressFormat.JPEG, 75, fOut);
			fOut.flush();
			fOut.close();
			combinedBitmaps.recycle();
		} catch(Throwable e)
		{
			Timber.e(e, "cannot render file to disk");
		}
	}

	/**
	 * Writes the bundled app_icon.png asset as a JPEG at the type-12 folder and name. A missing
	 * asset skips the write, and the bitmap is recycled only after a successful save.
	 */
	public static void saveApplicationIcon(Context activity)
	{
		Bitmap bitmap = loadSyncFromAsset("app_icon.png", activity);
		if(bitmap != null)
		{
			try
			{
				File appIconFile = new File(ImageFileHelper.getImageFolder(activity, new ImageInfo(12)), ImageFileHelper.getStdCameraImageFileName(12));
				FileOutputStream fOut = new FileOutputStream(appIconFile);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fOut);
				fOut.flush();
				fOut.close();
				bitmap.recycle();
			} catch(Throwable e)
			{
				Timber.e(e, "cannot render file to disk");
			}

		}
	}

	/**
	 * Returns null if the asset cannot be opened; decodeStream itself returns null for data it
	 * cannot decode.
	 */
	public static Bitmap loadSyncFromAsset(String assetPath, Context activity)
	{
		Bitmap bitmap = null;
		try
		{
			InputStream is = activity.getAssets().open(assetPath);
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch(IOException e)
		{
			Timber.e(e, "cannot load asset: %s", assetPath);
		}
		return bitmap;
	}

	/**
	 * Two-pass decode: the first pass with inJustDecodeBounds only fills outWidth and outHeight,
	 * which choose a power-of-two sample size for the real second decode. Any Throwable, including
	 * OutOfMemoryError or an IO error in the EXIF read, yields null.
	 */
	public static BitmapData getResizedBitmap(Context context, ImageInfo imageInfo, int reqWidth, int reqHeight)
	{
		Bitmap localBitmap;
		int rotation;
		try
		{
			File folder = getFileByImageInfo(context, imageInfo);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;

			BitmapFactory.decodeFile(folder.getAbsolutePath(), options);

			options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
			options.inJustDecodeBounds = false;
			localBitmap = BitmapFactory.decodeFile(folder.getAbsolutePath(), options);
			rotation = getImageRotation(folder);
		} catch(Throwable t)
		{
			Timber.w(t, "error opening saved camera bitmap file");
			return null;
		}
		return new BitmapData(localBitmap, rotation);

	}

	/**
	 * Same contract as getResizedBitmap, but decodes at full size.
	 */
	public static BitmapData getBitmap(Context context, ImageInfo imageInfo)
	{
		Bitmap localBitmap;
		int rotation;
		try
		{
			File folder = getFileByImageInfo(context, imageInfo);

			localBitmap = BitmapFactory.decodeFile(folder.getAbsolutePath());
			rotation = getImageRotation(folder);
		} catch(Throwable t)
		{
			Timber.w(t, "error opening saved camera bitmap file");
			return null;
		}
		return new BitmapData(localBitmap, rotation);

	}

	public static void startAddImageIntent(FragmentActivity activity, ImageInfo imageInfo)
	{
		Intent chooserIntent = createAddIntent(activity, imageInfo);
		// 815 is the request code the activity's result handling receives for this chooser.
		activity.startActivityForResult(chooserIntent, 815);
	}

	/**
	 * Offers the gallery picker as the chooser's main intent and the camera as an extra initial
	 * entry. Both carry the same output URI, so a capture lands in the standard file.
	 */
	private static Intent createAddIntent(FragmentActivity activity, ImageInfo imageInfo)
	{
		Uri uriSavedImage = getImageSaveUri(activity, imageInfo);
		Intent chooseImageFromFilesIntent = getChooseImageFromFilesIntent(uriSavedImage);
		Intent takePictureIntent = getTakePictureIntent(uriSavedImage);
		Intent chooserIntent = Intent.createChooser(chooseImageFromFilesIntent, activity.getString(R.string.edit_cookbook_upload_photo));
		chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{takePictureIntent});
		return chooserIntent;
	}

	public static Intent getTakePictureIntent(Uri uriSavedImage)
	{
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriSavedImage);
		// The write grant goes with the content URIs that getImageSaveUri hands out from API M on.
		if(APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.M))
		{
			takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		}
		return takePictureIntent;
	}

	public static Intent getChooseImageFromFilesIntent(Uri uriSavedImage)
	{
		Intent chooseImageFromFilesIntent = new Intent();
		chooseImageFromFilesIntent.setType("image/*");
		chooseImageFromFilesIntent.setAction(Intent.ACTION_GET_CONTENT);
		chooseImageFromFilesIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriSavedImage);
		if(APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.M))
		{
			chooseImageFromFilesIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		}
		return chooseImageFromFilesIntent;
	}

	public static Uri getImageSaveUri(Context context, ImageInfo imageInfo)
	{
		File folder = getFileByImageInfo(context, imageInfo);
		return getImageSaveUri(context, folder);
	}

	/**
	 * From API M the file is exposed as a content URI through the FileProvider with this
	 * authority, which must match a provider declared for the app. Older levels get a plain file
	 * URI.
	 */
	public static Uri getImageSaveUri(Context context, File folder)
	{
		Uri uriSavedImage;
		if(APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.M))
		{
			uriSavedImage = FileProvider.getUriForFile(context, "com.solrilia.kitchenstories.fileprovider", folder);
		} else
		{
			uriSavedImage = Uri.fromFile(folder);
		}
		return uriSavedImage;
	}

	/**
	 * getImageFolder creates the folder and the .nomedia marker as a side effect, so even read and
	 * delete paths may create directories.
	 */
	private static File getFileByImageInfo(Context context, ImageInfo imageInfo)
	{
		File folder = ImageFileHelper.getImageFolder(context, imageInfo);
		final String fileName = ImageFileHelper.getStdCameraImageFileName(imageInfo);
		return new File(folder, fileName);
	}

	/**
	 * A result intent with data is a gallery pick that still has to be copied into the standard
	 * file. Without data, the camera has already written to the save URI. Both branches return
	 * only the file name.
	 */
	public static String saveCameraBitmap(Intent data, Context context, ImageInfo imageInfo)
	{
		if(data != null && data.getData() != null)
		{
			return ImageScalingHelper
					.saveScaledBitmap(data.getData(), imageInfo, context);
		} else
		{
			return ImageFileHelper.getStdCameraImageFileName(imageInfo);
		}
	}

	/**
	 * Deletes any old file before writing a JPEG at quality 75. On success the bitmap is recycled
	 * and must not be used again; on failure it is left to the caller.
	 */
	public static boolean saveBitmap(Bitmap bitmap, Context activity, ImageInfo imageInfo)
	{
		// get folder and file name
		File folder = getFileByImageInfo(activity, imageInfo);
		// delete file if existing
		if(folder.exists())
		{
			folder.delete();
		}

		try
		{
			FileOutputStream fOut = new FileOutputStream(folder);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fOut);
			fOut.flush();
			fOut.close();
			bitmap.recycle();
			return true;
		} catch(Throwable e)
		{
			Timber.e(e, "cannot render file to disk");
		}
		return false;
	}

	/**
	 * Only the standard file for imageInfo is removed; the folder and its .nomedia marker stay.
	 */
	public static void deleteTemporaryImageFile(Context context, ImageInfo imageInfo)
	{
		File file = getFileByImageInfo(context, imageInfo);
		if(file.exists())
		{
			file.delete();
		}
	}
}
