/*
 * Contract with one method that receives the name of a visited page.
 */
package com.solrilia.kitchenstories.tracking;

public interface CrashTrackingBreadCrumbLogger {
    void logPageVisited(String name);
}
