/*
 * Builds TrackEvent values for cookbook actions and screens: adding, deleting and saving
 * cookbooks, saving or moving recipes into them, and the matching pages. Methods reject null for
 * their required parameters through Intrinsics, then call the 14-argument TrackEvent constructor
 * with an Event or Page first and null in every unused position. The feed item goes in the third
 * argument, the opening source in the fifth, a type and user in the eighth and ninth, and cookbook
 * details as string pairs in the thirteenth. Nothing is shared between calls, so the methods can
 * be called in any order.
 */
package com.solrilia.kitchenstories.tracking.events;

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.constants.Event;
import com.solrilia.kitchenstories.tracking.constants.Page;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyName;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class CookbookTrackEvent {
  /**
   * Single shared instance; the private constructor below prevents others, and since there are no
   * fields, callers share nothing mutable.
   */
  public static final CookbookTrackEvent INSTANCE = new CookbookTrackEvent();

  private CookbookTrackEvent() {}

  public final TrackEvent addCookbook(TrackPropertyValue openFrom) {
    Intrinsics.checkNotNullParameter(openFrom, "openFrom");
    // The openFrom source fills the fifth constructor slot, the same slot used by
    // moveRecipeToCookbook and the page events below.
    return new TrackEvent(Event.ADD_COOKBOOK, null, null, null, openFrom, null, null, null, null, null, null, null, null, null);
  }

  public final TrackEvent abortMovingRecipeToCookbook(FeedItem feedItem) {
    Intrinsics.checkNotNullParameter(feedItem, "feedItem");
    // Only the feed item is attached; the cookbook the user backed out of is not recorded.
    return new TrackEvent(Event.BUTTON_ABORT_MOVING_RECIPE_TO_COOKBOOK, null, feedItem, null, null, null, null, null, null, null, null, null, null, null);
  }

  public final TrackEvent abortSavingRecipeToCookbook(FeedItem feedItem) {
    Intrinsics.checkNotNullParameter(feedItem, "feedItem");
    return new TrackEvent(Event.BUTTON_ABORT_SAVING_RECIPE_TO_COOKBOOK, null, feedItem, null, null, null, null, null, null, null, null, null, null, null);
  }

  public final TrackEvent deleteCookbook(String cookbookId) {
    Intrinsics.checkNotNullParameter(cookbookId, "cookbookId");
    // The cookbook id is the only property; this event and deleteCookbookConfirm differ only in
    // their Event constant, so the first tap and the confirmation are counted separately.
    return new TrackEvent(Event.BUTTON_DELETE_COOKBOOK, null, null, null, null, null, null, null, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.COOKBOOK, cookbookId)), null);
  }

  public final TrackEvent deleteCookbookConfirm(String cookbookId) {
    Intrinsics.checkNotNullParameter(cookbookId, "cookbookId");
    return new TrackEvent(Event.BUTTON_DELETE_COOKBOOK_CONFIRM, null, null, null, null, null, null, null, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.COOKBOOK, cookbookId)), null);
  }

  public final TrackEvent deleteRecipeFromCookbook() {
    // Carries no properties, so the affected recipe or cookbook cannot be recovered from this
    // event.
    return new TrackEvent(Event.BUTTON_DELETE_RECIPE_FROM_COOKBOOK, null, null, null, null, null, null, null, null, null, null, null, null, null);
  }

  public final TrackEvent deleteRecipeFromCookbookConfirm() {
    return new TrackEvent(Event.BUTTON_DELETE_RECIPE_FROM_COOKBOOK_CONFIRM, null, null, null, null, null, null, null, null, null, null, null, null, null);
  }

  public final TrackEvent moveRecipeToCookbook(FeedItem feedItem, Cookbook cookbook,
      TrackPropertyValue openFrom, boolean defaultCookbook) {
    Intrinsics.checkNotNullParameter(feedItem, "feedItem");
    Intrinsics.checkNotNullParameter(cookbook, "cookbook");
    Intrinsics.checkNotNullParameter(openFrom, "openFrom");
    // defaultCookbook is sent as the string "true" or "false" via String.valueOf, and the cookbook
    // appears as both id and title under COOKBOOK_UID and COOKBOOK_TITLE.
    return new TrackEvent(Event.BUTTON_MOVE_RECIPE_TO_COOKBOOK, null, feedItem, null, openFrom, null, null, null, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.COOKBOOK_UID, cookbook.getId()),
            TuplesKt.to(TrackPropertyName.COOKBOOK_TITLE, cookbook.getTitle()),
            TuplesKt.to(TrackPropertyName.DEFAULT_COOKBOOK,
                String.valueOf(defaultCookbook))), null);
  }

  public final TrackEvent saveCookbook() {
    return new TrackEvent(Event.BUTTON_SAVE_COOKBOOK, null, null, null, null, null, null, null, null, null, null, null, null, null);
  }

  public final TrackEvent saveRecipeToCookbook(FeedItem feedItem, Cookbook cookbook,
      TrackPropertyValue openFrom, boolean defaultCookbook, String link) {
    Intrinsics.checkNotNullParameter(feedItem, "feedItem");
    Intrinsics.checkNotNullParameter(cookbook, "cookbook");
    Intrinsics.checkNotNullParameter(openFrom, "openFrom");
    Event event = Event.BUTTON_SAVE_RECIPE_TO_COOKBOOK;
    // A mutable map is used here, unlike the other methods, so the optional link can be added
    // after the three fixed entries.
    Map map =
        MapsKt.mutableMapOf(TuplesKt.to(TrackPropertyName.COOKBOOK_UID, cookbook.getId()),
            TuplesKt.to(TrackPropertyName.COOKBOOK_TITLE, cookbook.getTitle()),
            TuplesKt.to(TrackPropertyName.DEFAULT_COOKBOOK, String.valueOf(defaultCookbook)));
    // A null link leaves the LINK key out entirely; with link null the map holds exactly three
    // entries, otherwise four.
    if (link != null) {
      map.put(TrackPropertyName.LINK, link);
    }
    return new TrackEvent(event, null, feedItem, null, openFrom, null, null, null, null, null, null, null, map, null);
  }

  public final TrackEvent cookbookContentClick(Cookbook cookbook, FeedItem feedItem,
      PublicUser user, TrackPropertyValue type) {
    Intrinsics.checkNotNullParameter(cookbook, "cookbook");
    Intrinsics.checkNotNullParameter(feedItem, "feedItem");
    Intrinsics.checkNotNullParameter(user, "user");
    Intrinsics.checkNotNullParameter(type, "type");
    Event event = Event.NOTIFICATION_COOKBOOK_CONTENT_CLICK;
    // The id goes under COOKBOOK_ID here, not COOKBOOK_UID as in the save and move events, so the
    // same id appears under different keys depending on the event.
    Map map = MapsKt.mapOf(TuplesKt.to(TrackPropertyName.COOKBOOK_ID, cookbook.getId()),
        TuplesKt.to(TrackPropertyName.COOKBOOK_TITLE, cookbook.getTitle()));
    // The notification type fills the eighth slot and the public user the ninth; the clicked feed
    // item goes in the third.
    return new TrackEvent(event, null, feedItem, null, null, null, null, type, user, null, null, null, map, null);
  }

  public final TrackEvent cookbookDetailPage(Cookbook cookbook, PublicUser user,
      TrackPropertyValue type) {
    Intrinsics.checkNotNullParameter(cookbook, "cookbook");
    Intrinsics.checkNotNullParameter(user, "user");
    Intrinsics.checkNotNullParameter(type, "type");
    Page page = Page.PAGE_COOKBOOK_DETAIL;
    Map map = MapsKt.mapOf(TuplesKt.to(TrackPropertyName.COOKBOOK_ID, cookbook.getId()),
        TuplesKt.to(TrackPropertyName.COOKBOOK_TITLE, cookbook.getTitle()));
    // A Page constant, not an Event, goes first, and the same cookbook id and title pair as in
    // cookbookContentClick is attached.
    return new TrackEvent(page, null, null, null, null, null, null, type, user, null, null, null, map, null);
  }

  public final TrackEvent socialAddEditCookbookPage() {
    return new TrackEvent(Page.PAGE_SOCIAL_ADD_EDIT_COOKBOOK, null, null, null, null, null, null, null, null, null, null, null, null, null);
  }

  public final TrackEvent moveRecipeToCookbookPage(FeedItem feedItem, TrackPropertyValue openFrom) {
    Intrinsics.checkNotNullParameter(feedItem, "feedItem");
    Intrinsics.checkNotNullParameter(openFrom, "openFrom");
    // Same argument layout as moveRecipeToCookbook, but with a Page constant and no property map.
    return new TrackEvent(Page.PAGE_MOVE_RECIPE_TO_COOKBOOK, null, feedItem, null, openFrom, null, null, null, null, null, null, null, null, null);
  }

  public final TrackEvent saveRecipeToCookbookPage(FeedItem feedItem, TrackPropertyValue openFrom) {
    Intrinsics.checkNotNullParameter(feedItem, "feedItem");
    Intrinsics.checkNotNullParameter(openFrom, "openFrom");
    // Mirrors moveRecipeToCookbookPage; only the Page constant differs.
    return new TrackEvent(Page.PAGE_SAVE_RECIPE_TO_COOKBOOK, null, feedItem, null, openFrom, null, null, null, null, null, null, null, null, null);
  }
}
