/*
 * Empty final class; it exposes no view references or methods.
 */
package com.solrilia.kitchenstories.feature.comment.databinding;

public final class ListItemCommentImageEmptyBinding {}
