/*
 * Computes target sizes per image type and produces scaled, cropped and rotated bitmaps from the
 * standard image file. getScaledAndCroppedBitmap decodes a downsampled bitmap through
 * ImageHelper.getResizedBitmap. It then fits type 2 inside a 2000 px box, or fills the other
 * types' box and center-crops to it, applying the EXIF rotation last. The private helpers hold the
 * aspect-ratio arithmetic, and saveScaledBitmap puts a picked image into the standard file first.
 */
package com.solrilia.kitchenstories.ui.util.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.util.FileHelper;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class ImageScalingHelper
{

	/**
	 * Types 10 and 11 get 1000, type 2 gets 2000, and type 1 gets the thumbnail resource raised to
	 * at least 200 on tablets. Unknown types get -1.
	 */
	@SuppressLint("SwitchIntDef")
	public static int getImageWidth(@ImageHelperConstants.ImageType int imageType, Context context)
	{
		int imageWidth;
		switch(imageType)
		{
			case 11:
			case 10:
				imageWidth = 1000;
				break;
			case 1:
				int imageThumbnailSize = context
						.getResources().getInteger(R.integer.upload_thumbnail_bitmap_size);
				if(ConfigurationUtils.isTablet(context))
				{
					imageThumbnailSize = Math.max(imageThumbnailSize, 200);
				}
				imageWidth = imageThumbnailSize;

				break;
			case 2:
				imageWidth = 2000;
				break;
			default:
				Timber.w("unknown Image Type in getImageWidth");
				imageWidth = -1;
				break;
		}
		return imageWidth;
	}

	/**
	 * Returns the same values as getImageWidth, so every known type gets a square target.
	 */
	public static int getImageHeight(@ImageHelperConstants.ImageType int imageType, Context context)
	{
		int cameraImageHeight;
		switch(imageType)
		{
			case 11:
			case 10:
				cameraImageHeight = 1000;
				break;
			case 1:
				int imageThumbnailSize = context
						.getResources().getInteger(R.integer.upload_thumbnail_bitmap_size);
				if(ConfigurationUtils.isTablet(context))
				{
					imageThumbnailSize = Math.max(imageThumbnailSize, 200);
				}
				cameraImageHeight = imageThumbnailSize;
				break;
			case 2:
				cameraImageHeight = 2000;
				break;
			default:
				Timber.w("unknown Image Type in getImageHeight");
				cameraImageHeight = -1;
				break;
		}
		return cameraImageHeight;
	}

	/**
	 * Half the difference between the sides, which centers a square crop; for example, 1500 and
	 * 1000 give 250.
	 */
	private static int getSquareImageOffset(int biggerDimension, int smallerDimension)
	{
		return (int) (0.5f * (biggerDimension - smallerDimension));
	}

	/**
	 * Only the longer side gets a crop offset; equal sides give 0 on both axes.
	 */
	private static int getSquareImageWidthOffset(int originalWidth, int originalHeight)
	{
		return originalWidth < originalHeight ? 0 : getSquareImageOffset(originalWidth, originalHeight);
	}

	private static int getSquareImageHeightOffset(int originalWidth, int originalHeight)
	{
		return originalWidth < originalHeight ? getSquareImageOffset(originalHeight, originalWidth) : 0;
	}

	/**
	 * Scales the longer side so that the shorter one maps to desiredDimension: 1000 * 3000 / 2000
	 * gives 1500, with integer division truncating.
	 */
	private static int getScaledImageSize(int biggerDimension, int smallerDimension, int desiredDimension)
	{
		return (desiredDimension * biggerDimension) / smallerDimension;
	}

	/**
	 * The Min variants set the shorter side to the desired size and scale the longer one up, so
	 * the result covers the target box: 3000x2000 with 1000 gives 1500x1000.
	 */
	private static int getScaledImageWidthWithMin(int originalWidth, int originalHeight, int desiredMinWidth)
	{
		return originalWidth >= originalHeight ? getScaledImageSize(originalWidth, originalHeight, desiredMinWidth) : desiredMinWidth;
	}

	private static int getScaledImageHeightWithMin(int originalWidth, int originalHeight, int desiredMinHeight)
	{
		return originalWidth < originalHeight ? getScaledImageSize(originalHeight, originalWidth, desiredMinHeight) : desiredMinHeight;
	}

	/**
	 * The Max variants set the longer side to the desired size and shrink the shorter one, so the
	 * result fits inside the box: 3000x2000 with 2000 gives 2000x1333.
	 */
	private static int getScaledImageWidthWithMax(int originalWidth, int originalHeight, int desiredMaxWidth)
	{
		return originalWidth <= originalHeight ? getScaledImageSize(originalWidth, originalHeight, desiredMaxWidth) : desiredMaxWidth;
	}

	private static int getScaledImageHeightWithMax(int originalWidth, int originalHeight, int desiredMaxHeight)
	{
		return originalWidth > originalHeight ? getScaledImageSize(originalHeight, originalWidth, desiredMaxHeight) : desiredMaxHeight;
	}

	/**
	 * Creates the folder without a .nomedia marker. The file name is returned even when the copy
	 * fails, which is only logged.
	 */
	public static String saveScaledBitmap(final Uri data, ImageInfo imageInfo, final Context context)
	{
		final String folderPath = ImageFileHelper.getStdCameraFilePath(imageInfo);
		final String fileName = ImageFileHelper.getStdCameraImageFileName(imageInfo);

		// save scaled bitmap to storage
		File folder = new File(FileHelper.getFileDirectory(context), folderPath);

		File file = new File(folder, fileName);

		boolean folder_exists = folder.isDirectory();

		// create folder if necessary
		if(!folder_exists)
		{
			folder.mkdirs();
		}
		try
		{
			ImageFileHelper.copyDataToImageFile(data, file, context);
		} catch(IOException e)
		{
			Timber.w(e, "Error copying image from gallery to temp_camera_image");
		}

		return fileName;
	}

	/**
	 * Returns null if the file cannot be decoded or if scaling or cropping throws. The decode is
	 * already downsampled toward the target, so scaling works on a smaller bitmap.
	 */
	public static Bitmap getScaledAndCroppedBitmap(Context context, ImageInfo imageInfo)
	{
		ImageHelper.BitmapData bitmapData = ImageHelper
				.getResizedBitmap(context, imageInfo, getImageWidth(imageInfo.mImageType, context), getImageHeight(imageInfo.mImageType, context));

		if(bitmapData == null)
		{
			return null;
		}
		final Bitmap original = bitmapData.bitmap;
		final int rotation = bitmapData.rotation;
		Bitmap scaled = null;
		if(original != null)
		{
			try
			{
				int originalWidth = original.getWidth();
				int originalHeight = original.getHeight();
				// Type 2 keeps the whole picture inside its box, while the other types cover their
				// box so that the crop below has enough pixels.
				if(imageInfo.mImageType == 2)
				{
					scaled = Bitmap.createScaledBitmap(original, getScaledImageWidthWithMax(originalWidth, originalHeight, getImageWidth(imageInfo.mImageType, context)),
					                                   getScaledImageHeightWithMax(originalWidth, originalHeight, getImageHeight(imageInfo.mImageType, context)), false);
				} else
				{
					scaled = Bitmap.createScaledBitmap(original, getScaledImageWidthWithMin(originalWidth, originalHeight, getImageWidth(imageInfo.mImageType, context)),
					                                   getScaledImageHeightWithMin(originalWidth, originalHeight, getImageHeight(imageInfo.mImageType, context)), false);
				}
				// createScaledBitmap can hand back the same instance when no scaling is needed, so
				// the original is recycled only when a new bitmap was made.
				if(scaled != original)
				{
					original.recycle();
				}
			} catch(Throwable t)
			{
				Timber.w(t, "error scaling saved camera bitmap file");
				return null;
			}
		}

		// If decoding produced no bitmap, scaled is still null here, and both branches return
		// null.
		if(imageInfo.mImageType == 2)
		{
			if(rotation == 0)
			{
				return scaled;
			}
			Matrix m = new Matrix();
			m.postRotate(rotation);
			if(scaled != null)
			{
				Bitmap rotatedScaled = Bitmap.createBitmap(scaled, 0, 0, scaled.getWidth(), scaled.getHeight(), m, true);
				if(!scaled.isRecycled())
				{
					scaled.recycle();
				}
				scaled = rotatedScaled;
			} else
			{
				scaled = null;
			}
		} else
		{
			Bitmap rotatedScaled = null;
			if(scaled != null)
			{
				try
				{
					Matrix m = new Matrix();
					m.postRotate(rotation);

					// Crops a centered target-size region from the covering bitmap and rotates it
					// in the same call; for example, 1500x1000 with a 1000 target starts at (250,
					// 0).
					int originalWidth = scaled.getWidth();
					int originalHeight = scaled.getHeight();
					int squareImageWidthOffset = getSquareImageWidthOffset(originalWidth, originalHeight);
					int squareImageHeightOffset = getSquareImageHeightOffset(originalWidth, originalHeight);
					rotatedScaled = Bitmap.createBitmap(scaled, squareImageWidthOffset, squareImageHeightOffset, getImageWidth(imageInfo.mImageType, context), getImageHeight(imageInfo.mImageType, context), m, false);
					if(rotatedScaled != scaled)
					{
						scaled.recycle();
					}
				} catch(Throwable t)
				{
					Timber.w(t, "error rotating saved camera bitmap file");
					return null;
				}
			}
			scaled = rotatedScaled;
		}
		return scaled;
	}

	/**
	 * Decodes at full size and rotates upright by the EXIF angle. An image with no rotation is
	 * returned as decoded, which may be null.
	 */
	public static Bitmap getRotatedBitmap(Context context, ImageInfo imageInfo)
	{
		ImageHelper.BitmapData bitmapData = ImageHelper
				.getBitmap(context, imageInfo);

		if(bitmapData == null)
		{
			return null;
		}
		final Bitmap original = bitmapData.bitmap;
		final int rotation = bitmapData.rotation;
		if(rotation == 0)
		{
			return original;
		}
		try
		{
			Matrix m = new Matrix();
			m.postRotate(rotation);
			// a file that could not be decoded leaves no bitmap to rotate
			if(original != null)
			{
				Bitmap rotatedScaled = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), m, true);
				if(!original.isRecycled())
				{
					original.recycle();
				}
				return rotatedScaled;
			} else
			{
				return null;
			}
		} catch(Throwable t)
		{
			// The decoded original is released before null is returned.
			Timber.w(t, "error scaling saved camera bitmap file");

			if(!original.isRecycled())
			{
				original.recycle();
			}
			return null;
		}
	}
}
