/*
 * Contract for fetching a per-language content bundle, reading its Last-Modified header, and
 * releasing the connection afterwards.
 */
package com.solrilia.kitchenstories.service.network;

import com.solrilia.kitchenstories.model.realm.gson.KitchenStoriesServerResponse;

public interface ContentDownloader {
    KitchenStoriesServerResponse download(String acceptedLanguage);
    String getLastModifiedHeader(String acceptedLanguage);
    void close();
}
