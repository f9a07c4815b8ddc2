/*
 * Marker annotation with no members, kept only in source.
 */
package com.solrilia.kitchenstories.common

@Retention(AnnotationRetention.SOURCE)
annotation class EventType
