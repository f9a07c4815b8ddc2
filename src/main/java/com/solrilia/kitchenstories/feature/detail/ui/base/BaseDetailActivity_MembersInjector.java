/*
 * An empty final class that declares no fields or methods of its own.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base;

public final class BaseDetailActivity_MembersInjector {}
