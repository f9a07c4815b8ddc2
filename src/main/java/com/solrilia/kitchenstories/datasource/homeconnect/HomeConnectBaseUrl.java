/*
 * Marker annotation that tags the base-URL string parameter and is retained at runtime.
 */
package com.solrilia.kitchenstories.datasource.homeconnect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HomeConnectBaseUrl {
}
