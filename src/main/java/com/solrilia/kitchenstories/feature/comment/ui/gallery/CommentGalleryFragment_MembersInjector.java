/*
 * Empty final class: it declares no fields, constructors or methods.
 */
package com.solrilia.kitchenstories.feature.comment.ui.gallery;

public final class CommentGalleryFragment_MembersInjector {
}
