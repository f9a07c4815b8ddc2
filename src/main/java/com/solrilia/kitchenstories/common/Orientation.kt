/*
 * Marker annotation with no members, discarded after compilation.
 */
package com.solrilia.kitchenstories.common

@Retention(AnnotationRetention.SOURCE)
annotation class Orientation
