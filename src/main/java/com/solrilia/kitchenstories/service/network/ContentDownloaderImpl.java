/*
 * Downloads a per-language content bundle as gzip-compressed JSON parsed with a custom Gson, or
 * reads only the Last-Modified header of the plain JSON variant. Each instance allows one request:
 * both request methods mark it as used once connected, and close() must run to disconnect and
 * reset it before another request. Errors inside a request are logged and turned into a null
 * result.
 */
package com.solrilia.kitchenstories.service.network;

import com.solrilia.kitchenstories.model.realm.gson.GsonCustomFactory;
import com.solrilia.kitchenstories.model.realm.gson.KitchenStoriesServerResponse;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import timber.log.Timber;

public class ContentDownloaderImpl implements ContentDownloader {

    /**
     * Final path segments of the content URL: download uses the gzip one, getLastModifiedHeader
     * the json one.
     */
    private static final String METHOD_GZIP = "content.gzip";
    private static final String METHOD_JSON = "content.json";
    private URL mUrl;
    private HttpURLConnection mConnection;
    /**
     * True once a connection has been opened, and stays true until close(); blocks reuse of the
     * instance.
     */
    private boolean isRequestPerformed;

    public ContentDownloaderImpl() {}

    @Override
    public KitchenStoriesServerResponse download(String acceptedLanguageValue) {
        // Runs outside the try block, so a second request without close() throws
        // IllegalStateException to the caller instead of returning null.
        checkInstanceStateAndMaybeThrow();
        BufferedReader responseReader = null;
        KitchenStoriesServerResponse response = null;
        try {
            final String method = METHOD_GZIP;
            mUrl = new URL(getUrlString(acceptedLanguageValue, method));
            mConnection = (HttpURLConnection) mUrl.openConnection();
            mConnection.setRequestMethod("GET");
            mConnection.connect();
            // Set only after connect() returns, so a failure to build the URL, open or connect
            // leaves the instance usable without close().
            isRequestPerformed = true;
            int status = mConnection.getResponseCode();
            if (status != 200) {
                String errorMessage = "HTTP status not OK, status=" + status;
                Timber.w(errorMessage);
                // Thrown only to reach the catch below, which logs it and leaves response null.
                throw new IllegalStateException(errorMessage);
            }
            Gson gson = GsonCustomFactory.getCustomGson();
            // The body is read as gzip; a body that is not gzip makes GZIPInputStream throw, which
            // is caught and yields null.
            InputStream unzippedStream = new GZIPInputStream(mConnection.getInputStream());
            responseReader = new BufferedReader((new InputStreamReader(unzippedStream)));
            response = gson.fromJson(responseReader, KitchenStoriesServerResponse.class);
        } catch (Exception e) {
            Timber.w(e, "cannot download file");
        } finally {
            if (responseReader != null) {
                try {
                    responseReader.close();
                } catch (IOException e) {
                    Timber.w(e, "Failed closing stream reader");
                }
            }
        }
        // Null on any failure: bad status, I/O error or unparsable JSON.
        return response;
    }

    @Override
    public String getLastModifiedHeader(String acceptedLanguageValue) {
        checkInstanceStateAndMaybeThrow();
        String lastModified = null;
        try {
            mUrl = new URL(getUrlString(acceptedLanguageValue, METHOD_JSON));
            mConnection = (HttpURLConnection) mUrl.openConnection();
            mConnection.setRequestMethod("GET");
            mConnection.connect();
            isRequestPerformed = true;
            int status = mConnection.getResponseCode();
            if (status != 200) {
                String errorMessage = "HTTP status not OK, status=" + status;
                Timber.w(errorMessage);
                throw new IllegalStateException(errorMessage);
            }
            // Only headers are read, and the connection stays open until close(). The result is
            // null when the header is absent.
            lastModified = mConnection.getHeaderField("Last-Modified");
        } catch (Exception e) {
            Timber.w(e, "cannot get last modified header");
        }
        return lastModified;
    }

    private void checkInstanceStateAndMaybeThrow() {
        if (isRequestPerformed) {
            throw new IllegalStateException("Request already performed: reset instance");
        }
    }

    @Override
    public void close() {
        if (mConnection != null) {
            try {
                mConnection.disconnect();
            } catch (ArrayIndexOutOfBoundsException e) {
                //ignore
            }
        }
        // Resetting these lets the instance accept one new request.
        isRequestPerformed = false;
        mConnection = null;
        mUrl = null;
    }

    private String getUrlString(String acceptedLanguageValue, String method) {
        return "https://content.recipes-app.example/v2/" + acceptedLanguageValue + "/" + method;
    }
}
