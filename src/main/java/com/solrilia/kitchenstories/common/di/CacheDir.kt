/*
 * Qualifier separating CacheDir-tagged bindings from others of the same type.
 */
package com.solrilia.kitchenstories.common.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Qualifier @MustBeDocumented @Retention(RUNTIME) annotation class CacheDir
