/*
 * Renames and deletes entries by name inside the app's cache directory, and exposes both the files
 * directory and the cache directory of a Context.
 */
package com.solrilia.kitchenstories.base.util;

import android.content.Context;

import java.io.File;

public final class FileHelper {

	public static boolean renameFile(
		@SuppressWarnings("PMD.ShortVariable") Context ctx,
		String oldFileName,
		String newFilename
	) {
		File file = new File(getCacheDir(ctx), oldFileName);
		if (file.exists()) {
			// Returns false when the source is absent. Otherwise it returns renameTo's result, and
			// the target also sits in the cache directory.
			return file.renameTo(new File(getCacheDir(ctx), newFilename));
		}
		return false;
	}

	public static boolean deleteFile(@SuppressWarnings("PMD.ShortVariable") Context ctx, String fileName) {
		File file = new File(getCacheDir(ctx), fileName);

		if (file.exists()) {
			// Children go first because File.delete fails on a non-empty directory. Only the top
			// entry's delete result is returned.
			if (file.isDirectory()) {
				if (file.listFiles() != null) {
					for (File child : file.listFiles()) {
						deleteRecursively(child);
					}
				}
			}
			return file.delete();
		}
		return false;
	}

	/**
	 * Works depth-first, emptying each subdirectory before deleting it.
	 */
	private static boolean deleteRecursively(File file) {
		if (file.isDirectory()) {
			for (File child : file.listFiles()) {
				deleteRecursively(child);
			}
		}
		return file.exists() && file.delete();
	}

	/** The directory of the app's own files, where taken and scaled pictures are kept. */
	public static File getFileDirectory(@SuppressWarnings("PMD.ShortVariable") Context ctx) {
		return ctx.getFilesDir();
	}

	public static File getCacheDir(@SuppressWarnings("PMD.ShortVariable") Context ctx) {
		return ctx.getCacheDir();
	}
}
