package com.solrilia.kitchenstories.ui.util.image;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which image file is meant: its type (ImageHelperConstants), the folder under the app's image
 * folder and the file name. A null folder or name means the type's default. It travels in intents,
 * so it is Parcelable; the comment list moves an added image to its default folder by clearing
 * the folder.
 */
public class ImageInfo implements Parcelable {
    public final int mImageType;
    public String mSubPathName;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mImageType);
        out.writeString(mSubPathName);
        out.writeString(mFileName);
    }

    public static final Parcelable.Creator<ImageInfo> CREATOR = new Parcelable.Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
