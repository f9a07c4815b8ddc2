/*
 * Declares a public final class whose body declares no members.
 */
package com.solrilia.kitchenstories.feature.detail.ui.article;

public final class ArticleDetailFragment_MembersInjector {
}
