/*
 * Marker annotation for methods, kept at runtime so reflection can see it; it declares no elements
 * and so carries no value.
 */
package com.solrilia.kitchenstories.feature.common.di;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewModelKey {}
