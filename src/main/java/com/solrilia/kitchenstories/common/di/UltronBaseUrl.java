/*
 * Runtime-retained marker annotation with no elements, readable through reflection.
 */
package com.solrilia.kitchenstories.common.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UltronBaseUrl {
}
