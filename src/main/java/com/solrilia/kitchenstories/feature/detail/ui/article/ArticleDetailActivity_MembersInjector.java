/*
 * An empty final class that declares no fields or methods of its own.
 */
package com.solrilia.kitchenstories.feature.detail.ui.article;

public final class ArticleDetailActivity_MembersInjector {}
