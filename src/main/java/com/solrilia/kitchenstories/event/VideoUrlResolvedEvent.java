/*
 * Carries a resolved video URL; the constructor is private, so instances come only from the static
 * resolve factory.
 */
package com.solrilia.kitchenstories.event;

public class VideoUrlResolvedEvent {

    public final String mUrl;

    private VideoUrlResolvedEvent(String url) {
        mUrl = url;
    }

    public static VideoUrlResolvedEvent resolve(String url) {
        return new VideoUrlResolvedEvent(url);
    }
}
