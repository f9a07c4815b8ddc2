/*
 * Feed list entry that wraps a collection module and uses the collection's title as the entry
 * title.
 */
package com.solrilia.kitchenstories.feature.feed.presentation;

import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleCollection;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionModuleUiModel extends FeedModuleUiModel {
  private final FeedModuleCollection collection;

  public CollectionModuleUiModel(FeedModuleCollection collection) {
    // Calling getTitle() here rejects a null collection at once, which keeps hashCode from facing
    // a null field.
    super(collection.getTitle());
    this.collection = collection;
  }

  public FeedModuleCollection getCollection() {
    return collection;
  }

  @Override
  public boolean equals(Object thatAny) {
    if (this == thatAny) return true;
    if (!(thatAny instanceof CollectionModuleUiModel)) return false;
    CollectionModuleUiModel that = (CollectionModuleUiModel) thatAny;
    // Equality rests on the wrapped collection alone, matching hashCode.
    if (!Intrinsics.areEqual(this.collection, that.collection)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return collection.hashCode();
  }

  @Override
  public String toString() {
    return "CollectionModuleUiModel(collection=" + this.collection + ')';
  }
}
