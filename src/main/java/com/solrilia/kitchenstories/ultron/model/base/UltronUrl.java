package com.solrilia.kitchenstories.ultron.model.base;

/**
 * Request body that carries one url.
 */
public class UltronUrl {
    private final String url;

    public UltronUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
