/*
 * Listener to which the ad loader forwards each ad impression and each ad click.
 */
package com.solrilia.kitchenstories.ads;

public interface AdInteractionCallbacks {

    void onImpression();

    void onClick();
}
