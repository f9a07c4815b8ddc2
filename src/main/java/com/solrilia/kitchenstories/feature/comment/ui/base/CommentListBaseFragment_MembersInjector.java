/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.solrilia.kitchenstories.feature.comment.ui.base;

public final class CommentListBaseFragment_MembersInjector {
}
