/*
 * Source-retained annotation with no members, discarded during compilation.
 */
package com.solrilia.kitchenstories.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ToggleLikeAction {
}
