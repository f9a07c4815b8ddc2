/*
 * Marker annotation kept only in source and dropped from bytecode.
 */
package com.solrilia.kitchenstories.base

@Retention(AnnotationRetention.SOURCE)
annotation class KSImageSize
