/*
 * Returns the disk-cache file stored under an ObjectKey of the URL, or null when that key has no
 * entry.
 */
package com.solrilia.kitchenstories.feature.common.glide;

import android.content.Context;

import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

public class GlideImageCacheFinder {

    public static File findInDiskCache(Context context, String url) {
        return KSGlideModule.getDiskCache(context).get(new ObjectKey((url)));
    }
}
