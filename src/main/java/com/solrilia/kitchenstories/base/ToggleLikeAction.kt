/*
 * Marker annotation kept only in source and absent from compiled classes.
 */
package com.solrilia.kitchenstories.base

@Retention(AnnotationRetention.SOURCE)
annotation class ToggleLikeAction
