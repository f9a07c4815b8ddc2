/*
 * Maps image-type codes to folders and file names under the app's file directory, and copies
 * content URIs into files there. Types 1 and 2 live under a dishes folder with a per-image
 * subfolder, while types 10 to 12 share the base folder. Each type has a standard file name, which
 * types 1 and 2 replace with their own name when one is set. getImageFolder creates the folder and
 * a .nomedia marker on demand. copyUriToFile chains folder lookup, naming and the byte copy.
 */
package com.solrilia.kitchenstories.ui.util.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.solrilia.kitchenstories.base.util.bitmap.CommentImageHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.base.util.FileHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

public class ImageFileHelper
{

	/**
	 * Unknown types log a warning and yield an empty path, which resolves to the file directory
	 * itself.
	 */
	private static String getBaseCameraFilePath(@ImageHelperConstants.ImageType int imageType)
	{
		String cameraImagePath;
		switch(imageType)
		{
			case 1:
			case 2:
				cameraImagePath = ".KSStandardImages/dishes";
				break;
			case 10:
			case 11:
			case 12:
				cameraImagePath = ".KSStandardImages";
				break;
			default:
				Timber.w("unknown Image Type in getStdCameraImageFileName");
				cameraImagePath = "";
				break;
		}
		return cameraImagePath;
	}

	/**
	 * Only types 1 and 2 get a subfolder. Type 2 with subpath "abc" gives
	 * ".KSStandardImages/dishes/abc", and with an empty subpath
	 * ".KSStandardImages/dishes/temp_image_dish".
	 */
	public static String getStdCameraFilePath(ImageInfo imageInfo)
	{
		String cameraImagePath = getBaseCameraFilePath(imageInfo.mImageType);
		if(imageInfo.mImageType == 2 || imageInfo.mImageType == 1)
		{
			if(FieldHelper.isEmpty(imageInfo.mSubPathName))
			{
				cameraImagePath += "/temp_image_dish";
			} else
			{
				cameraImagePath += "/" + imageInfo.mSubPathName;
			}
		}
		return cameraImagePath;
	}

	@SuppressLint("SwitchIntDef")
	public static String getStdCameraImageFileName(ImageInfo imageInfo)
	{
		String fileName;

		switch(imageInfo.mImageType)
		{
			case 1:
			case 2:
				// keep the given file name if one is set
				if(!FieldHelper.isEmpty(imageInfo.mFileName))
				{
					fileName = imageInfo.mFileName;
					break;
				}
			// Types 1 and 2 without a file name fall through to here and get the type's standard
			// name.
			default:
				fileName = getStdCameraImageFileName(imageInfo.mImageType);
				break;
		}

		return fileName;
	}

	public static String getStdCameraImageFileName(@ImageHelperConstants.ImageType int imageType)
	{
		String fileName;
		switch(imageType)
		{
			case 1:
			case 2:
				fileName =  CommentImageHelper.buildIndexedFileName(0, "");
				break;
			case 10:
				fileName = "profile.jpg";
				break;
			case 11:
				fileName = "RecipeImage.jpg";
				break;
			case 12:
				fileName = "ApplicationIcon.jpg";
				break;
			default:
				Timber.w("unknown Image Type in getStdCameraImageFileName");
				fileName = "";
				break;
		}
		return fileName;

	}

	/**
	 * The output is opened, and so truncated, before the null check, so a URI with no stream
	 * leaves an empty file. IO errors propagate after both streams are closed.
	 */
	public static void copyDataToImageFile(Uri data, File imageFile, Context context) throws IOException
	{
		try (InputStream in = context.getContentResolver().openInputStream(data);
			 OutputStream out = new FileOutputStream(imageFile, false))
		{
			// Transfer bytes from in to out
			if(in == null)
			{
				return;
			}
			final byte[] buf = new byte[1024];
			int len;
			while((len = in.read(buf)) > 0)
			{
				out.write(buf, 0, len);
			}
		}
	}

	/**
	 * Returns null when the copy throws, though bytes already written stay on disk.
	 */
	static File copyUriToFile(Uri newUri, @ImageHelperConstants.ImageType int imageType, Context context)
	{
		ImageInfo imageInfo = new ImageInfo(imageType);
		final File folder = ImageFileHelper.getImageFolder(context, imageInfo);
		final String fileName = ImageFileHelper.getStdCameraImageFileName(imageType);

		File savedFile = new File(folder, fileName);

		try
		{
			ImageFileHelper.copyDataToImageFile(newUri, savedFile, context);
		} catch(IOException e)
		{
			Timber.w(e, "Error copying image to sharing_image");
			savedFile = null;
		}
		return savedFile;
	}

	/**
	 * Creation failures of the folder or the marker are not reported; the folder path is returned
	 * regardless.
	 */
	public static File getImageFolder(Context context, ImageInfo imageInfo)
	{
		File folder = new File(FileHelper.getFileDirectory(context), ImageFileHelper.getStdCameraFilePath(imageInfo));

		boolean folder_exists = folder.exists();

		// create folder if necessary
		if(!folder_exists)
		{
			folder.mkdirs();
		}

		// create .nomedia file to prevent file scanning
		File nomediafile = new File(folder, ".nomedia");
		if(!nomediafile.exists())
		{
			try
			{
				nomediafile.createNewFile();
			} catch(IOException e)
			{
				Timber.e(e, "cannot create no media file");
			}
		}

		return folder;
	}
}
