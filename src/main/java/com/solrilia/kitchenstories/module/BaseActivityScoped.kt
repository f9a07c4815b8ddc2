/*
 * Dagger scope marking objects cached once per BaseActivityComponent instance.
 */
package com.solrilia.kitchenstories.module

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME

@Scope
@MustBeDocumented
@Retention(RUNTIME) annotation class BaseActivityScoped
