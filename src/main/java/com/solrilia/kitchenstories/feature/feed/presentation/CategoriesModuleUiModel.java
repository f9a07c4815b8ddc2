/*
 * Feed list entry for a titled list of featured search items, shown as category tiles; the title
 * is stored both here and in the base class.
 */
package com.solrilia.kitchenstories.feature.feed.presentation;

import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleFeaturedSearchItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoriesModuleUiModel extends FeedModuleUiModel {
  private final String moduleTitle;
  private final List<FeedModuleFeaturedSearchItem> content;

  public CategoriesModuleUiModel(String moduleTitle, List<FeedModuleFeaturedSearchItem> content) {
    super(moduleTitle);
    this.moduleTitle = moduleTitle;
    this.content = content;
  }

  public String getModuleTitle() {
    return moduleTitle;
  }

  public List<FeedModuleFeaturedSearchItem> getContent() {
    return content;
  }

  @Override
  public boolean equals(Object thatAny) {
    if (this == thatAny) return true;
    if (!(thatAny instanceof CategoriesModuleUiModel)) return false;
    CategoriesModuleUiModel that = (CategoriesModuleUiModel) thatAny;
    // Both fields take part in equality, so two entries with the same items but different titles
    // are unequal; Intrinsics.areEqual treats two nulls as equal.
    if (!Intrinsics.areEqual(this.moduleTitle, that.moduleTitle)) return false;
    if (!Intrinsics.areEqual(this.content, that.content)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = moduleTitle.hashCode();
    // Standard 31-multiplier combination: for example, a title hash of 7 and a content hash of 2
    // give 31 * 7 + 2 = 219.
    result = 31 * result + content.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "CategoriesModuleUiModel(moduleTitle=" + this.moduleTitle + ", content=" + this.content + ')';
  }
}
