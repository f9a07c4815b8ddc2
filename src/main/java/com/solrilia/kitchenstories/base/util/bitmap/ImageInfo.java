package com.solrilia.kitchenstories.base.util.bitmap;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which image file is meant: its type (ImageHelperConstants), the folder under the app's image
 * folder and the file name. A null folder or name means the type's default. Screens keep it in
 * their saved state, so it is Parcelable.
 */
public class ImageInfo implements Parcelable {
    public final int type;
    public final String folderName;
    public final String fileName;

    public ImageInfo(int type) {
        this(type, null, null);
    }

    public ImageInfo(int type, String folderName) {
        this(type, folderName, null);
    }

    public ImageInfo(int type, String folderName, String fileName) {
        this.type = type;
        this.folderName = folderName;
        this.fileName = fileName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeString(folderName);
        out.writeString(fileName);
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
