/*
 * Memberless annotation with source retention, absent from compiled classes.
 */
package com.solrilia.kitchenstories.common

@Retention(AnnotationRetention.SOURCE)
annotation class KSImageSize
