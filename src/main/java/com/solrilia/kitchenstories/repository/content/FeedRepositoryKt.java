/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.solrilia.kitchenstories.repository.content;

public final class FeedRepositoryKt {}
