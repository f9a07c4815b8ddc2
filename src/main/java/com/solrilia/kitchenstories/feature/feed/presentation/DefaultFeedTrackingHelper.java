/*
 * Turns feed interactions into TrackingApi events, using the module list last passed to
 * trackVisibleModules to find each module by index. Lookups use getOrNull, so an index outside
 * that list sends no event, except in trackFeedPosition, which still sends one with an empty name.
 * Impressions, horizontal scroll ends and the feed end are each reported once, guarded by two
 * position sets and a flag; trackScreenView clears them so a new screen view can report them
 * again. Every reported position is first mapped through toPositionWithoutAds, which discounts the
 * first ad module in the list.
 */
package com.solrilia.kitchenstories.feature.feed.presentation;

import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleArticleItem;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleAuthorItem;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleAutomated;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleCollection;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleContentItem;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleFeaturedSearchItem;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleOutgoingLink;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModulePlayer;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleRecipeItem;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class DefaultFeedTrackingHelper implements FeedTrackingHelper {
  private final TrackingApi tracking;

  /**
   * Module indices whose impression has already been handled in the current screen view.
   */
  private final Set<Integer> viewedPositions = new LinkedHashSet<>();

  /**
   * Module indices whose horizontal scroll reached the last item, so the scroll-end event is not
   * sent twice.
   */
  private final Set<Integer> completedModulePositions = new LinkedHashSet<>();

  /**
   * Starts empty, so any index lookup before trackVisibleModules yields null; later calls replace
   * the list rather than merging into it.
   */
  private List<? extends FeedModuleUiModel> modules = CollectionsKt.emptyList();

  /**
   * True once the end-of-feed event has been sent for the current screen view.
   */
  private boolean feedEndTracked;

  public DefaultFeedTrackingHelper(TrackingApi tracking) {
    this.tracking = tracking;
  }

  @Override
  public void trackFeedPosition(int position) {
    // A missing module is not skipped here: getModuleTrackingName turns null into an empty name,
    // so the event is always sent.
    FeedModuleUiModel module = CollectionsKt.getOrNull(modules, position);
    tracking.track(TrackEvent.Companion.showAllButton(getModuleTrackingName(module), toPositionWithoutAds(position)));
  }

  @Override
  public void trackAuthorClick(FeedModuleAuthorItem authorItem, int moduleIndex, int programmaticIndex) {
    FeedModuleUiModel module = CollectionsKt.getOrNull(modules, moduleIndex);
    if (module == null) { }
    else {
      TrackingApi tracking = this.tracking;
      // The author id fills the item slot and the content id is left as an empty string;
      // programmaticIndex is the tile position within the module.
      tracking.track(TrackEvent.Companion.feedClickNotification(module.getTitle(), authorItem.getAuthor().getId(), "", authorItem.getAuthor().getName(), toPositionWithoutAds(moduleIndex), programmaticIndex, getModulePropertyValue(module)));
    }
  }

  @Override
  public void trackScreenView() {
    // Sends no event itself; it only resets the once-per-screen-view bookkeeping.
    viewedPositions.clear();
    completedModulePositions.clear();
    feedEndTracked = false;
  }

  @Override
  public void trackPropertyValue(PropertyValue state, int moduleIndex) {
    FeedModuleUiModel module = CollectionsKt.getOrNull(modules, moduleIndex);
    // The module is only checked for presence; the event carries just the state.
    if (module == null) { }
    else {
      tracking.track(TrackEvent.Companion.youtubeModuleStateChanged(state));
    }
  }

  @Override
  public void trackVisibleModules(List<? extends FeedModuleUiModel> modules) {
    // Stores the reference as given; all later index lookups and the ad offset are computed
    // against it.
    this.modules = modules;
  }

  @Override
  public void trackModuleImpression(int moduleIndex) {
    if (!viewedPositions.contains((Integer)moduleIndex)) {
      // The index is recorded before the module lookup, so an out-of-range index is also marked as
      // viewed and is not retried until trackScreenView.
      viewedPositions.add((Integer)moduleIndex);
      FeedModuleUiModel module = CollectionsKt.getOrNull(modules, moduleIndex);
      if (module == null) { }
      else {
        tracking.track(TrackEvent.Companion.moduleShownNotification(toPositionWithoutAds(moduleIndex), getModuleTrackingName(module)));
      }
    }
    // Fires on the first impression at or beyond the last index. With 5 modules the last index is
    // 4, so index 4 triggers it once; with an empty list the last index is -1, so any index
    // triggers it.
    if ((!feedEndTracked) && (moduleIndex >= CollectionsKt.getLastIndex(modules))) {
      feedEndTracked = true;
      // No item count is given for the feed's end.
      tracking.track(TrackEvent.Companion.reachEndNotification(PropertyValue.FEED, null));
    }
  }

  @Override
  public void trackPlayerClick(FeedModulePlayer playerModule, int moduleIndex) {
    Recipe recipe = playerModule.getRecipe();
    // Without a recipe no event is sent; the module list is not consulted except for the position
    // offset.
    if (recipe == null) { }
    else {
      // The sixth argument, the tile position, stays unset (null).
      tracking.track(TrackEvent.Companion.feedClickNotification(
          playerModule.getTitle(),
          recipe.getRecipeId(),
          recipe.getContentId(),
          playerModule.getVideoTitle(),
          toPositionWithoutAds(moduleIndex),
          null,
          PropertyValue.PLAYER));
    }
  }

  @Override
  public void trackContentItemClick(FeedModuleContentItem contentItem, int moduleIndex,
      int programmaticIndex) {
    String contentId;
    String itemId;
    // Ids are chosen by item subtype; a featured search has one id, used for both slots. Any other
    // subtype throws before the module lookup, even when the index is out of range.
    if (contentItem instanceof FeedModuleRecipeItem) {
      itemId = ((FeedModuleRecipeItem)contentItem).getRecipe().getRecipeId();
      contentId = ((FeedModuleRecipeItem)contentItem).getRecipe().getContentId();
    }
    else if (contentItem instanceof FeedModuleArticleItem) {
      itemId = ((FeedModuleArticleItem)contentItem).getArticle().getId();
      contentId = ((FeedModuleArticleItem)contentItem).getArticle().getContentId();
    }
    else if (contentItem instanceof FeedModuleFeaturedSearchItem) {
      itemId = ((FeedModuleFeaturedSearchItem)contentItem).getFeaturedSearch().getId();
      contentId = ((FeedModuleFeaturedSearchItem)contentItem).getFeaturedSearch().getId();
    }
    else {
      throw new NoWhenBranchMatchedException();
    }
    FeedModuleUiModel module = CollectionsKt.getOrNull(modules, moduleIndex);
    if (module == null) { }
    else {
      // The module title and property value describe the containing module, while the item title
      // and ids describe the clicked tile.
      tracking.track(TrackEvent.Companion.feedClickNotification(module.getTitle(), itemId, contentId, contentItem.getTitle(), toPositionWithoutAds(moduleIndex), programmaticIndex, getModulePropertyValue(module)));
    }
  }

  @Override
  public void trackScroll(int moduleIndex, int programmaticIndex) {
    // Once a module's scroll end has been recorded, further scrolls in it are ignored until
    // trackScreenView.
    if (!completedModulePositions.contains((Integer)moduleIndex)) {
      FeedModuleUiModel module = CollectionsKt.getOrNull(modules, moduleIndex);
      if (module == null) { }
      else {
        AutomatedModuleUiModel automatedModuleUiModel;
        if (module instanceof AutomatedModuleUiModel) {
          automatedModuleUiModel = (AutomatedModuleUiModel) module;
        }
        else {
          automatedModuleUiModel = null;
        }
        List<FeedModuleContentItem> automatedItems;
        // Only automated and collection modules have an item list; for any other module type,
        // automatedItems stays null and no event is sent.
        if (automatedModuleUiModel == null) {
          automatedItems = null;
        }
        else {
          FeedModuleAutomated automated = automatedModuleUiModel.getAutomated();
          automatedItems = automated == null ? null : automated.getContent();
        }
        if (automatedItems == null) {
          CollectionModuleUiModel collectionModule;
          if (module instanceof CollectionModuleUiModel) {
            collectionModule = (CollectionModuleUiModel) module;
          }
          else {
            collectionModule = null;
          }
          if (collectionModule != null) {
            FeedModuleCollection collection = collectionModule.getCollection();
            if (collection == null) { }
            else {
              automatedItems = collection.getContent();
            }
          }
        }
        // Passes only when an item list was found.
        if ((automatedItems == null ? null : Integer.valueOf(CollectionsKt.getLastIndex(automatedItems))) != null) {
          // Fires when the reported tile is the last one: with 6 items the last index is 5, so
          // programmaticIndex 5 sends the event. An empty list has last index -1 and never matches
          // a non-negative index.
          if (CollectionsKt.getLastIndex(automatedItems) == programmaticIndex) {
            tracking.track(TrackEvent.Companion.horizontalScrollEndNotification(getModulePropertyValue(module), module.getTitle(), toPositionWithoutAds(moduleIndex)));
            // Recorded only after a successful send, so scrolls that stop short of the end can
            // report later.
            completedModulePositions.add((Integer)moduleIndex);
          }
        }
      }
    }
  }

  @Override
  public void trackOutgoingLinkClick(FeedModuleOutgoingLink outgoingLinkModule, int moduleIndex) {
    // The module is fetched only as a presence check; title and link come from the outgoing link
    // module itself.
    FeedModuleUiModel module = CollectionsKt.getOrNull(modules, moduleIndex);
    if (module == null) { }
    else {
      TrackingApi tracking = this.tracking;
      tracking.track(TrackEvent.Companion.outgoingLinkClickNotification(toPositionWithoutAds(moduleIndex), outgoingLinkModule.getTitle(), outgoingLinkModule.getLink()));
    }
  }

  // Positions after the first ad module are shifted back by one so that the ad is not counted.
  private final int toPositionWithoutAds(int position) {
    // Only the first ad found counts; later ads do not shift positions further.
    int adIndex = -1;
    int index = 0;
    Iterator<? extends FeedModuleUiModel> iterator = modules.iterator();
    while (iterator.hasNext()) {
      FeedModuleUiModel module = iterator.next();
      if (module instanceof AdModuleUiModel) {
        adIndex = index;
        break;
      }
      index++;
    }
    // Example: with modules [A, Ad, B, C] the ad is at 1, so position 3 maps to 2, position 1 (the
    // ad) stays 1 and position 0 stays 0; without any ad, positions are unchanged.
    return (adIndex < 0) ? position : position - (position > adIndex ? 1 : 0);
  }

  private final String getModuleTrackingName(FeedModuleUiModel module) {
    String name;
    // Poll modules are named by the POLL constant instead of their title.
    if (module instanceof PollModuleUiModel) {
      name = PropertyValue.POLL.name();
    }
    else {
      if (module == null) {
        // A missing module or a null title gives an empty name, never null.
        name = "";
      }
      else {
        String title = module.getTitle();
        name = title == null ? "" : title;
      }
    }
    return name;
  }

  /**
   * Maps the module's class to the tracking category. Categories and top modules are reported as
   * COLLECTION like collections, and ads as NONE; an unlisted subtype throws
   * NoWhenBranchMatchedException.
   */
  private final PropertyValue getModulePropertyValue(FeedModuleUiModel module) {
    PropertyValue propertyValue;
    if (module instanceof AutomatedModuleUiModel) {
      propertyValue = PropertyValue.AUTOMATED;
    }
    else {
      if (module instanceof CollectionModuleUiModel) {
        propertyValue = PropertyValue.COLLECTION;
      }
      else {
        if (module instanceof CategoriesModuleUiModel) {
          propertyValue = PropertyValue.COLLECTION;
        }
        else {
          if (module instanceof TopModuleUiModel) {
            propertyValue = PropertyValue.COLLECTION;
          }
          else {
            if (module instanceof PlayerModuleUiModel) {
              propertyValue = PropertyValue.PLAYER;
            }
            else {
              if (module instanceof PollModuleUiModel) {
                propertyValue = PropertyValue.VOTING;
              }
              else {
                if (module instanceof AdModuleUiModel) {
                  propertyValue = PropertyValue.NONE;
                }
                else {
                  if (module instanceof AuthorCarouselModuleUiModel) {
                    propertyValue = PropertyValue.AUTHOR_CAROUSEL;
                  }
                  else {
                    if (module instanceof OutgoingLinkModuleUiModel) {
                      propertyValue = PropertyValue.OUTGOING_LINK;
                    }
                    else {
                      if (module instanceof YoutubeModuleUiModel) {
                        propertyValue = PropertyValue.YOUTUBE_PLAYER;
                      }
                      else {
                        if (module instanceof SurveyBannerModuleUiModel) {
                          propertyValue = PropertyValue.PERSONALISATION_SURVEY;
                        }
                        else {
                          throw new NoWhenBranchMatchedException();
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return propertyValue;
  }
}
