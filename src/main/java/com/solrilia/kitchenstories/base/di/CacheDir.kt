package com.solrilia.kitchenstories.base.di

/**
 * Used for cache dir injection
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class CacheDir
