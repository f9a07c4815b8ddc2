package com.solrilia.kitchenstories.base.util.bitmap;

/**
 * Which image file is meant: its type (ImageHelperConstants), the folder under the app's image
 * folder and the file name. A null folder or name means the type's default.
 */
public class ImageInfo {
    public final int type;
    public final String folderName;
    public final String fileName;

    public ImageInfo(int type) {
        this(type, null, null);
    }

    public ImageInfo(int type, String folderName, String fileName) {
        this.type = type;
        this.folderName = folderName;
        this.fileName = fileName;
    }
}
