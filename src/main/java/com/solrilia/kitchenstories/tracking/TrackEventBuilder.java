/*
 * Declares the one call that dispatches a page tracking event.
 */
package com.solrilia.kitchenstories.tracking;

public interface TrackEventBuilder {

    void postPage();
}
