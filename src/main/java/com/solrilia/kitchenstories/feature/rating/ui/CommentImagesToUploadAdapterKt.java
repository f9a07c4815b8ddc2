/*
 * Declares a final class with an empty body and no members.
 */
package com.solrilia.kitchenstories.feature.rating.ui;

public final class CommentImagesToUploadAdapterKt {}
