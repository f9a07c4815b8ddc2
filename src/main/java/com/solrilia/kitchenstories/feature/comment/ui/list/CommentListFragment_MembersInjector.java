/*
 * An empty final class, with no fields, methods or explicit constructor.
 */
package com.solrilia.kitchenstories.feature.comment.ui.list;

public final class CommentListFragment_MembersInjector {
}
