/*
 * Service contract: init receives the Application and a user id, and getAmplitudeId returns a
 * String id.
 */
package com.solrilia.kitchenstories.service.api;

import android.app.Application;

import com.solrilia.kitchenstories.service.base.CustomService;

public interface TrackingService extends CustomService {
    void init(Application application, String userId);
    String getAmplitudeId();
}
