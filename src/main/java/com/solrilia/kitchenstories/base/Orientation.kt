/*
 * Source-retained marker annotation, so it is gone after compilation.
 */
package com.solrilia.kitchenstories.base

@Retention(AnnotationRetention.SOURCE)
annotation class Orientation
