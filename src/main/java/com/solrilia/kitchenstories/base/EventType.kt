/*
 * Marker annotation with source retention, so the compiler discards it.
 */
package com.solrilia.kitchenstories.base

@Retention(AnnotationRetention.SOURCE)
annotation class EventType
