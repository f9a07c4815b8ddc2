/*
 * Declares an empty final class that has no members or behavior.
 */
package com.solrilia.kitchenstories.feature.common.view;

public final class ExpandArrowButtonKt {}
