/*
 * Marker for Int parameters that hold an Android API level; it is kept only in source.
 */
package com.solrilia.kitchenstories.base.util

@Retention(AnnotationRetention.SOURCE)
annotation class ApiLevel
