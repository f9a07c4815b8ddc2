/*
 * Runtime-retained annotation placed on the Context constructor parameters of ConnectivityProvider
 * and NotificationManagerProviderImpl.
 */
package com.solrilia.kitchenstories.common.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
