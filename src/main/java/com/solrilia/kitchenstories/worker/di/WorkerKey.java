/*
 * Runtime-retained marker for methods only; having no elements, it carries no class value.
 */
package com.solrilia.kitchenstories.worker.di;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WorkerKey {
}
