/*
 * Empty marker type for views that presenters attach to.
 */
package com.solrilia.kitchenstories.feature.common.presentation;

public interface BaseViewMethods {}
