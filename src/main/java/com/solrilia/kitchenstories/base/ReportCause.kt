/*
 * Marker annotation with source retention, so it is not present at runtime.
 */
package com.solrilia.kitchenstories.base

@Retention(AnnotationRetention.SOURCE)
annotation class ReportCause
