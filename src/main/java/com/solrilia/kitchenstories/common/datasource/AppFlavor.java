/*
 * Distribution variants returned by BuildConfigurationApi.getFlavor.
 */
package com.solrilia.kitchenstories.common.datasource;

public enum AppFlavor {
    PLAY,
    APP_GALLERY
}
