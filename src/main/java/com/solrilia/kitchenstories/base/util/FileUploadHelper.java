package com.solrilia.kitchenstories.base.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the multipart parts of image uploads.
 */
public class FileUploadHelper {

    /** The bitmap as a JPEG file part under the given field and file name. */
    public static MultipartBody.Part getMultipartBodyForImageUpload(String fieldName, String fileName, Bitmap bitmap) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return MultipartBody.Part.createFormData(fieldName, fileName, RequestBody.create(MediaType.parse("image/jpeg"), jpeg.toByteArray()));
    }
}
