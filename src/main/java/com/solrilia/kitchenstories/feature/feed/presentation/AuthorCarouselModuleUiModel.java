/*
 * Feed list entry that wraps an author carousel module and uses the carousel's title as the entry
 * title.
 */
package com.solrilia.kitchenstories.feature.feed.presentation;

import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleAuthorCarousel;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorCarouselModuleUiModel extends FeedModuleUiModel {
  private final FeedModuleAuthorCarousel authors;

  public AuthorCarouselModuleUiModel(FeedModuleAuthorCarousel authors) {
    // Reading the title here makes a null carousel fail at construction, so authors is never null
    // afterwards and hashCode can call it directly.
    super(authors.getTitle());
    this.authors = authors;
  }

  public FeedModuleAuthorCarousel getAuthors() {
    return authors;
  }

  @Override
  public boolean equals(Object thatAny) {
    if (this == thatAny) return true;
    if (!(thatAny instanceof AuthorCarouselModuleUiModel)) return false;
    AuthorCarouselModuleUiModel that = (AuthorCarouselModuleUiModel) thatAny;
    // Equality and hash depend only on the wrapped carousel; the base title comes from it and adds
    // nothing.
    if (!Intrinsics.areEqual(this.authors, that.authors)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return authors.hashCode();
  }

  @Override
  public String toString() {
    return "AuthorCarouselModuleUiModel(authors=" + this.authors + ')';
  }
}
