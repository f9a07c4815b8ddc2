/*
 * Source-only marker for the int event codes passed to onStateChanged.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TrackingFlag {
}
