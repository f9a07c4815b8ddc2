/*
 * Runtime-retained javax.inject qualifier that marks one binding among several of the same type.
 */
package com.solrilia.kitchenstories.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ForThumbnailsOptions {
}
