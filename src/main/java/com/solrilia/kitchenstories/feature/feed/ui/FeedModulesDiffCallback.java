/*
 * Tells RecyclerView's DiffUtil how feed modules changed between two lists, through one shared
 * INSTANCE. areItemsTheSame treats two modules as the same item whenever they have the same module
 * type. areContentsTheSame then decides by type. Most types use equals. Collection and automated
 * modules compare only the ids of their recipe and article items, through haveSameItemIds. Player
 * and poll modules always report changed contents. Both methods throw NoWhenBranchMatchedException
 * for any module type they do not list.
 */
package com.solrilia.kitchenstories.feature.feed.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.solrilia.kitchenstories.feature.feed.presentation.AdModuleUiModel;
import com.solrilia.kitchenstories.feature.feed.presentation.AuthorCarouselModuleUiModel;
import com.solrilia.kitchenstories.feature.feed.presentation.AutomatedModuleUiModel;
import com.solrilia.kitchenstories.feature.feed.presentation.CategoriesModuleUiModel;
import com.solrilia.kitchenstories.feature.feed.presentation.CollectionModuleUiModel;
import com.solrilia.kitchenstories.feature.feed.presentation.FeedModuleUiModel;
import com.solrilia.kitchenstories.feature.feed.presentation.OutgoingLinkModuleUiModel;
import com.solrilia.kitchenstories.feature.feed.presentation.PlayerModuleUiModel;
import com.solrilia.kitchenstories.feature.feed.presentation.PollModuleUiModel;
import com.solrilia.kitchenstories.feature.feed.presentation.SurveyBannerModuleUiModel;
import com.solrilia.kitchenstories.feature.feed.presentation.TopModuleUiModel;
import com.solrilia.kitchenstories.feature.feed.presentation.YoutubeModuleUiModel;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleArticleItem;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleContentItem;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleRecipeItem;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class FeedModulesDiffCallback extends DiffUtil.ItemCallback<FeedModuleUiModel> {
   /**
    * Created once in the static block. This is the class's only field, so one object serves every
    * caller.
    */
   public static final FeedModulesDiffCallback INSTANCE;

   private FeedModulesDiffCallback() {
   }

   // Compares both lists pairwise; recipe and article items must keep their ids at the same positions.
   private final boolean haveSameItemIds(List<? extends FeedModuleContentItem> oldItems, List<? extends FeedModuleContentItem> newItems) {
      // Walks both lists in lockstep. The loop stops at the shorter length, and the return after
      // the loop handles any leftover tail.
      Iterator<? extends FeedModuleContentItem> oldIterator = oldItems.iterator();
      Iterator<? extends FeedModuleContentItem> newIterator = newItems.iterator();
      while(oldIterator.hasNext() && newIterator.hasNext()) {
         FeedModuleContentItem oldItem = oldIterator.next();
         FeedModuleContentItem newItem = newIterator.next();
         // An old recipe needs a new recipe at the same position with an equal id.
         // Intrinsics.areEqual also counts two null ids as equal.
         if(oldItem instanceof FeedModuleRecipeItem) {
            if(newItem instanceof FeedModuleRecipeItem && Intrinsics.areEqual(((FeedModuleRecipeItem)oldItem).getRecipe().getId(), ((FeedModuleRecipeItem)newItem).getRecipe().getId())) {
               continue;
            }
            return false;
         }
         // Articles follow the same rule. An old item that is neither a recipe nor an article is
         // not compared at all, so it matches whatever new item sits at its position.
         if(oldItem instanceof FeedModuleArticleItem && (!(newItem instanceof FeedModuleArticleItem) || !Intrinsics.areEqual(((FeedModuleArticleItem)oldItem).getArticle().getId(), ((FeedModuleArticleItem)newItem).getArticle().getId()))) {
            return false;
         }
      }

      // True only when both lists ran out together. Example: old [recipe 1, article 7] and new
      // [recipe 1, article 7, recipe 2] match for two steps, but the new iterator still has an
      // item, so the result is false.
      return !oldIterator.hasNext() && !newIterator.hasNext();
   }

   @Override
   public boolean areContentsTheSame(FeedModuleUiModel oldItem, FeedModuleUiModel newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      boolean isTopModule = oldItem instanceof TopModuleUiModel;
      // Starts false, and every early return below hands back this false. Only the top branch sets
      // it from equals, and collection or automated modules that pass every check fall through to
      // set it true.
      boolean contentsSame = false;
      if(isTopModule) {
         contentsSame = Intrinsics.areEqual(oldItem, newItem);
      } else {
         if(oldItem instanceof CollectionModuleUiModel) {
            // A collection replaced by a module of another type always counts as changed contents.
            if(!(newItem instanceof CollectionModuleUiModel)) {
               return contentsSame;
            }

            CollectionModuleUiModel newModel = (CollectionModuleUiModel)newItem;
            // Empty content on either side counts as changed, even when both sides are empty.
            // Example: old and new both empty returns false here, so an empty collection is
            // rebound on every diff.
            if(newModel.getCollection().getContent().isEmpty()) {
               return contentsSame;
            }

            CollectionModuleUiModel oldModel = (CollectionModuleUiModel)oldItem;
            // Only item ids and their order decide the result. Other fields of the two models are
            // not looked at, so a change in them alone does not rebind the module.
            if(oldModel.getCollection().getContent().isEmpty() || !this.haveSameItemIds(oldModel.getCollection().getContent(), newModel.getCollection().getContent())) {
               return contentsSame;
            }
         } else {
            if(!(oldItem instanceof AutomatedModuleUiModel)) {
               if(oldItem instanceof CategoriesModuleUiModel) {
                  return Intrinsics.areEqual(newItem, oldItem);
               }

               // Player and poll modules never report equal contents, so DiffUtil rebinds them on
               // every diff where they are matched.
               if(oldItem instanceof PlayerModuleUiModel || oldItem instanceof PollModuleUiModel) {
                  return contentsSame;
               }

               if(oldItem instanceof AdModuleUiModel) {
                  return Intrinsics.areEqual(oldItem, newItem);
               }

               if(oldItem instanceof AuthorCarouselModuleUiModel) {
                  return Intrinsics.areEqual(oldItem, newItem);
               }

               if(oldItem instanceof OutgoingLinkModuleUiModel) {
                  return Intrinsics.areEqual(oldItem, newItem);
               }

               if(oldItem instanceof YoutubeModuleUiModel) {
                  return Intrinsics.areEqual(oldItem, newItem);
               }

               // Reached only by a type not listed above. A new FeedModuleUiModel subtype needs a
               // branch here and in areItemsTheSame.
               if(!(oldItem instanceof SurveyBannerModuleUiModel)) {
                  throw new NoWhenBranchMatchedException();
               }

               return Intrinsics.areEqual(oldItem, newItem);
            }

            // Automated modules apply the same type, emptiness and id checks as collection
            // modules.
            if(!(newItem instanceof AutomatedModuleUiModel)) {
               return contentsSame;
            }

            AutomatedModuleUiModel newModel = (AutomatedModuleUiModel)newItem;
            if(newModel.getAutomated().getContent().isEmpty()) {
               return contentsSame;
            }

            AutomatedModuleUiModel oldModel = (AutomatedModuleUiModel)oldItem;
            if(oldModel.getAutomated().getContent().isEmpty() || !this.haveSameItemIds(oldModel.getAutomated().getContent(), newModel.getAutomated().getContent())) {
               return contentsSame;
            }
         }

         // Reached only by collection or automated modules that are non-empty on both sides and
         // whose ids all match.
         contentsSame = true;
      }

      return contentsSame;
   }

   @Override
   public boolean areItemsTheSame(FeedModuleUiModel oldItem, FeedModuleUiModel newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      boolean isSame;
      // Identity is the module type alone, with no id compared. Example: two collection modules at
      // different positions count as the same item, and only areContentsTheSame tells them apart.
      if(oldItem instanceof TopModuleUiModel) {
         isSame = newItem instanceof TopModuleUiModel;
      } else if(oldItem instanceof CategoriesModuleUiModel) {
         isSame = newItem instanceof CategoriesModuleUiModel;
      } else if(oldItem instanceof AutomatedModuleUiModel) {
         isSame = newItem instanceof AutomatedModuleUiModel;
      } else if(oldItem instanceof CollectionModuleUiModel) {
         isSame = newItem instanceof CollectionModuleUiModel;
      } else if(oldItem instanceof PlayerModuleUiModel) {
         isSame = newItem instanceof PlayerModuleUiModel;
      } else if(oldItem instanceof PollModuleUiModel) {
         isSame = newItem instanceof PollModuleUiModel;
      } else if(oldItem instanceof AdModuleUiModel) {
         isSame = newItem instanceof AdModuleUiModel;
      } else if(oldItem instanceof AuthorCarouselModuleUiModel) {
         isSame = newItem instanceof AuthorCarouselModuleUiModel;
      } else if(oldItem instanceof OutgoingLinkModuleUiModel) {
         isSame = newItem instanceof OutgoingLinkModuleUiModel;
      } else if(oldItem instanceof YoutubeModuleUiModel) {
         isSame = newItem instanceof YoutubeModuleUiModel;
      } else {
         if(!(oldItem instanceof SurveyBannerModuleUiModel)) {
            throw new NoWhenBranchMatchedException();
         }

         isSame = newItem instanceof SurveyBannerModuleUiModel;
      }

      return isSame;
   }

   static {
      FeedModulesDiffCallback instance = new FeedModulesDiffCallback();
      INSTANCE = instance;
   }
}
