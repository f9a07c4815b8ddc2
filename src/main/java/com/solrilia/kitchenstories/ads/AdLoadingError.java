package com.solrilia.kitchenstories.ads;

/**
 * An error containing information about why the ad loading of an ad with a specific ad unit ID failed.
 */
public final class AdLoadingError extends Exception {

    /**
     * The message embeds adUnitId as given, so a null id reads as "null".
     */
    public AdLoadingError(String adUnitId) {
        super(("Ad with unit id " + adUnitId + " has failed to load."));
    }
}
