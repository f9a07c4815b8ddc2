/*
 * Declares an empty abstract class that has no fields, methods or constructors of its own.
 */
package com.solrilia.kitchenstories.feature.comment.di;

public abstract class FeatureCommentModule {}
