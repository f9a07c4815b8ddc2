/*
 * Builds OkHttp multipart parts from a byte array or from an existing request body.
 * createPartFromBytes wraps the bytes in a body typed multipart/form-data and passes it to
 * createPartFromBody, which attaches the field name and file name.
 */
package com.solrilia.kitchenstories.ultron.util;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class MultipartBodyProvider implements MultipartBodyProviderApi {
    @Override
    public MultipartBody.Part createPartFromBytes(String fieldName, String fileName, byte[] byteArray) {
        Intrinsics.checkNotNullParameter(fieldName, "fieldName");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");
        // Every byte-array part gets this same content type, whatever the bytes hold.
        return createPartFromBody(fieldName, fileName, RequestBody.Companion.create(byteArray, MediaType.Companion.get("multipart/form-data")));
    }

    @Override
    public MultipartBody.Part createPartFromBody(String fieldName, String fileName, RequestBody requestBody) {
        Intrinsics.checkNotNullParameter(fieldName, "fieldName");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(requestBody, "requestBody");
        // OkHttp writes fieldName and fileName into the part's Content-Disposition header as name
        // and filename.
        return MultipartBody.Part.Companion.createFormData(fieldName, fileName, requestBody);
    }
}
