package com.solrilia.kitchenstories.ui.util.image;

/**
 * Which image file is meant: its type (ImageHelperConstants), the folder under the app's image
 * folder and the file name. A null folder or name means the type's default.
 */
public class ImageInfo {
    public final int mImageType;
    public final String mSubPathName;
    public final String mFileName;

    public ImageInfo(int imageType) {
        this(imageType, null, null);
    }

    public ImageInfo(int imageType, String subPathName) {
        this(imageType, subPathName, null);
    }

    public ImageInfo(int imageType, String subPathName, String fileName) {
        mImageType = imageType;
        mSubPathName = subPathName;
        mFileName = fileName;
    }
}
