/*
 * A final class holding no members, fields or methods at all.
 */
package com.solrilia.kitchenstories.feature.comment.ui.detail;

public final class CommentDetailFragment_MembersInjector {
}
