/*
 * Holder class with no members.
 */
package com.solrilia.kitchenstories.feature.comment.ui.gallery;

public final class CommentGalleryAdapterKt {
}
