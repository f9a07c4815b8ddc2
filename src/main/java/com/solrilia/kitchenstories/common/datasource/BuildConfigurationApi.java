/*
 * Read access to the app's version name, version code and distribution flavor.
 */
package com.solrilia.kitchenstories.common.datasource;

public interface BuildConfigurationApi {
    String getVersionName();

    int getVersionCode();

    AppFlavor getFlavor();
}
