/*
 * An empty final class with no members or behavior.
 */
package com.solrilia.kitchenstories.feature.common.view;

public final class LikeButtonKt {}
