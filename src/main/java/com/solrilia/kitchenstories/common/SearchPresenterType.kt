/*
 * Marker annotation kept only in source, absent from compiled classes.
 */
package com.solrilia.kitchenstories.common

import kotlin.annotation.AnnotationRetention.SOURCE

@Retention(SOURCE)
annotation class SearchPresenterType
