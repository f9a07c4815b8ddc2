/*
 * The two outcomes that fetchAndActivate maps from its Remote Config task's success flag.
 */
package com.solrilia.kitchenstories.datasource.abtesting;

public enum FetchResult {
    SUCCESS,
    FAILURE
}
