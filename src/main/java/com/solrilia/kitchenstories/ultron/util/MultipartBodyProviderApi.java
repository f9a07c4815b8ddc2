/*
 * Contract for building a multipart part, labelled with a field name and a file name, from raw
 * bytes or from a prepared request body.
 */
package com.solrilia.kitchenstories.ultron.util;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface MultipartBodyProviderApi {
    MultipartBody.Part createPartFromBytes(String fieldName, String fileName, byte[] byteArray);

    MultipartBody.Part createPartFromBody(String fieldName, String fileName, RequestBody requestBody);
}
