/*
 * Feed list entry that wraps an automated module and uses that module's title as the entry title.
 */
package com.solrilia.kitchenstories.feature.feed.presentation;

import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleAutomated;

import kotlin.jvm.internal.Intrinsics;

public final class AutomatedModuleUiModel extends FeedModuleUiModel {
  private final FeedModuleAutomated automated;

  public AutomatedModuleUiModel(FeedModuleAutomated automated) {
    // A null module fails here with a NullPointerException, so automated is non-null in every
    // later call.
    super(automated.getTitle());
    this.automated = automated;
  }

  public FeedModuleAutomated getAutomated() {
    return automated;
  }

  @Override
  public boolean equals(Object thatAny) {
    if (this == thatAny) return true;
    if (!(thatAny instanceof AutomatedModuleUiModel)) return false;
    AutomatedModuleUiModel that = (AutomatedModuleUiModel) thatAny;
    // Only the wrapped module decides equality; Intrinsics.areEqual is a null-tolerant equals.
    if (!Intrinsics.areEqual(this.automated, that.automated)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return automated.hashCode();
  }

  @Override
  public String toString() {
    return "AutomatedModuleUiModel(automated=" + this.automated + ')';
  }
}
