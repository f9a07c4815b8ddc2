/*
 * Merges a newly loaded page of items into the list already shown, letting entries of the new page
 * replace older entries that have the same id. Each merge collects the ids of the additions, drops
 * every current entry whose id is among them, and appends the additions in their own order.
 * mergeRecipes reuses the feed item merge and narrows the result back to recipes.
 */
package com.solrilia.kitchenstories.repository.user;

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PageDataMergeHelper {

  // keeps the current entries that are not replaced by an addition, then appends the additions
  public static final List<Cookbook> mergeCookbooks(List<Cookbook> currentList,
          List<Cookbook> additionList) {
    Intrinsics.checkNotNullParameter(currentList, "currentList");
    Intrinsics.checkNotNullParameter(additionList, "additionList");

    // Presized to the number of additions. Ids are compared with equals, and each contains call
    // scans this whole list.
    List<String> additionListMapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(additionList, 10));
    Iterator additionIterator = additionList.iterator();

    while(additionIterator.hasNext()) {
      Cookbook addition = (Cookbook)additionIterator.next();
      additionListMapped.add(addition.getId());
    }

    Collection remaining = new ArrayList();
    Iterator currentIterator = currentList.iterator();

    while(currentIterator.hasNext()) {
      Object item = currentIterator.next();
      Cookbook current = (Cookbook)item;
      if(!additionListMapped.contains(current.getId())) {
        remaining.add(item);
      }
    }

    // Example: current [A, B, C] and additions [B2, D], where B2 shares B's id, give [A, C, B2,
    // D], so a replaced entry moves to the end; duplicates inside the additions are all kept.
    return CollectionsKt.plus((List)remaining, (Iterable)additionList);
  }

  public static final List<FeedItem> mergeFeedItems(List<? extends FeedItem> currentList,
          List<? extends FeedItem> additionList) {
    Intrinsics.checkNotNullParameter(currentList, "currentList");
    Intrinsics.checkNotNullParameter(additionList, "additionList");

    List<String> additionListMapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(additionList, 10));
    Iterator additionIterator = additionList.iterator();

    while(additionIterator.hasNext()) {
      FeedItem addition = (FeedItem)additionIterator.next();
      additionListMapped.add(addition.getId());
    }

    Collection remaining = new ArrayList();
    Iterator currentIterator = currentList.iterator();

    while (currentIterator.hasNext()) {
      Object item = currentIterator.next();
      FeedItem current = (FeedItem)item;
      if(!additionListMapped.contains(current.getId())) {
        remaining.add(item);
      }
    }

    return CollectionsKt.plus((List)remaining, (Iterable)additionList);
  }

  public static final List<Recipe> mergeRecipes(List<Recipe> currentList,
          List<Recipe> additionList) {
    Intrinsics.checkNotNullParameter(currentList, "currentList");
    Intrinsics.checkNotNullParameter(additionList, "additionList");

    // The casts only widen the element type for the shared merge, which returns a new list.
    Iterator mergedIterator = ((Iterable)mergeFeedItems((List)currentList,
            (List)additionList)).iterator();

    List recipes = new ArrayList();
    while(mergedIterator.hasNext()) {
      FeedItem item = (FeedItem)mergedIterator.next();
      // Elements that are not a Recipe are dropped; because both inputs hold recipes, every merged
      // element passes.
      Recipe recipe = item instanceof Recipe ? (Recipe)item : null;

      if(recipe != null) {
        recipes.add(recipe);
      }
    }

    return recipes;
  }

}
