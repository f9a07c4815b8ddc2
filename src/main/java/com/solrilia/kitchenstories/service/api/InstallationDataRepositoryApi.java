/*
 * Declares the single updateInstallation call, which InstallationDataRepository implements.
 */
package com.solrilia.kitchenstories.service.api;

public interface InstallationDataRepositoryApi {

    void updateInstallation();

}
