/*
 * Declares a final class whose body contains no members of any kind.
 */
package com.solrilia.kitchenstories.feature.comment.ui.gallerydetail;

public final class CommentGalleryDetailActivity_MembersInjector {
}
