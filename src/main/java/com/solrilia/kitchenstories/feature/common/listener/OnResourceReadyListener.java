/*
 * A callback interface with one no-argument method, called to signal that a resource is ready.
 */
package com.solrilia.kitchenstories.feature.common.listener;

public interface OnResourceReadyListener {

    void onResourceReady();
}
