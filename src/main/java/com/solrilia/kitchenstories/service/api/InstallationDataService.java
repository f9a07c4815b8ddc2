/*
 * Service contract with a single void, argument-free call, updateInstallation, and nothing else.
 */
package com.solrilia.kitchenstories.service.api;

import com.solrilia.kitchenstories.service.base.CustomService;

public interface InstallationDataService extends CustomService {
   void updateInstallation();
}
