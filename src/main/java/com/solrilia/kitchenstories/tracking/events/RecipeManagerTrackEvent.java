/*
 * Builds TrackEvent values for the recipe manager: downloading and saving recipes from the
 * browser, searching, the paywall button and page, and the browser and preview pages. URL-based
 * events add the link and the domain that UrlHelper.getDomain derives from it. paywall and
 * paywallPage both append the same five subscription properties when a package is given and leave
 * them out when it is null. paywall$default lets callers omit the package.
 */
package com.solrilia.kitchenstories.tracking.events;

import com.solrilia.kitchenstories.common.util.UrlHelper;
import com.solrilia.kitchenstories.repository.common.model.subscription.SubscriptionPackage;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.constants.Event;
import com.solrilia.kitchenstories.tracking.constants.Page;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyName;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class RecipeManagerTrackEvent {
  public static final RecipeManagerTrackEvent INSTANCE = new RecipeManagerTrackEvent();

  private RecipeManagerTrackEvent() {}

  // Default-argument bridge for paywall: bit 2 of the mask drops the subscription package.
  public static TrackEvent paywall$default(RecipeManagerTrackEvent event, PropertyValue button,
      SubscriptionPackage sp, int mask, Object marker) {
    // Other mask bits have no effect, and button is forwarded as given; for example, mask 2 calls
    // paywall(button, null) even if sp was non-null.
    return event.paywall(button, (mask & 2) != 0 ? null : sp);
  }

  public final TrackEvent downloadRecipe(String url, PropertyValue type) {
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(type, "type");
    // type is sent via toString(), while other enum-valued properties in this class use name();
    // the two differ only if PropertyValue overrides toString().
    return new TrackEvent(Event.BUTTON_RM_DOWNLOAD_RECIPE, null, null, null, null, null, null, null, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.LINK, url),
        TuplesKt.to(TrackPropertyName.DOMAIN, UrlHelper.getDomain(url)),
        TuplesKt.to(TrackPropertyName.TYPE, type.toString())), null);
  }

  public final TrackEvent paywall(PropertyValue button, SubscriptionPackage sp) {
    Intrinsics.checkNotNullParameter(button, "button");
    Event event = Event.BUTTON_RM_PAYWALL;
    // The map is mutable so the package details can be appended; BUTTON is always present.
    Map map =
        MapsKt.mutableMapOf(TuplesKt.to(TrackPropertyName.BUTTON, button.name()));
    // With a null package only BUTTON is sent, which is what paywall$default produces when the
    // package is omitted.
    if (sp != null) {
      map.put(TrackPropertyName.ID, sp.getProductId());
      // TRIAL is YES for any positive free-trial length, such as 7 days, and NO for 0 or a
      // negative value.
      map.put(TrackPropertyName.TRIAL,
          (sp.getFreeTrialPeriodDays() > 0 ? PropertyValue.YES : PropertyValue.NO).name());
      // DURATION is the subscription period in days and COSTS the price amount, both as decimal
      // strings built with String.valueOf.
      map.put(TrackPropertyName.DURATION, String.valueOf(sp.getSubscriptionPeriod().getDays()));
      map.put(TrackPropertyName.COSTS, String.valueOf(sp.getPriceAmount()));
      map.put(TrackPropertyName.CURRENCY, sp.getCurrency());
    }
    return new TrackEvent(event, null, null, null, null, null, null, null, null, null, null, null, map, null);
  }

  public final TrackEvent saveRecipe(PropertyValue openFrom) {
    Intrinsics.checkNotNullParameter(openFrom, "openFrom");
    return new TrackEvent(Event.BUTTON_RM_SAVE_RECIPE, null, null, null, openFrom, null, null, null, null, null, null, null, null, null);
  }

  public final TrackEvent downloadImpossible(String url) {
    Intrinsics.checkNotNullParameter(url, "url");
    // Like downloadRecipe but without a type, so a failed download is tracked with only the link
    // and the domain.
    return new TrackEvent(Event.NOTIFICATION_RM_DOWNLOAD_IMPOSSIBLE, null, null, null, null, null, null, null, null, null, null, null, MapsKt.mapOf(
        TuplesKt.to(TrackPropertyName.LINK, url), TuplesKt.to(TrackPropertyName.DOMAIN,
        UrlHelper.getDomain(url))), null);
  }

  public final TrackEvent search(String searchTerm, PropertyValue type) {
    Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
    Intrinsics.checkNotNullParameter(type, "type");
    // The search term is sent unchanged, and type via toString() as in downloadRecipe.
    return new TrackEvent(Event.NOTIFICATION_RM_SEARCH, null, null, null, null, null, null, null, null, null, null, null, MapsKt.mapOf(
        TuplesKt.to(TrackPropertyName.SEARCH_TERM, searchTerm),
        TuplesKt.to(TrackPropertyName.TYPE, type.toString())), null);
  }

  public final TrackEvent searchStartTyping() {
    return new TrackEvent(Event.NOTIFICATION_RM_SEARCH_START_TYPING, null, null, null, null, null, null, null, null, null, null, null, null, null);
  }

  public final TrackEvent browserPage() {
    return new TrackEvent(Page.PAGE_RM_BROWSER, null, null, null, null, null, null, null, null, null, null, null, null, null);
  }

  /**
   * value is not null-checked, unlike page, so it may be null and then leaves the fifth slot
   * empty.
   */
  public final TrackEvent paywallPage(PropertyValue page, TrackPropertyValue value, SubscriptionPackage sp) {
    Intrinsics.checkNotNullParameter(page, "page");
    Page trackPage = Page.PAGE_RM_PAYWALL;
    // Same package block as in paywall, but the base key is PAGE instead of BUTTON and a Page
    // constant replaces the Event.
    Map map = MapsKt.mutableMapOf(TuplesKt.to(TrackPropertyName.PAGE, page.name()));
    if (sp != null) {
      map.put(TrackPropertyName.ID, sp.getProductId());
      map.put(TrackPropertyName.TRIAL,
          (sp.getFreeTrialPeriodDays() > 0 ? PropertyValue.YES : PropertyValue.NO).name());
      map.put(TrackPropertyName.DURATION, String.valueOf(sp.getSubscriptionPeriod().getDays()));
      map.put(TrackPropertyName.COSTS, String.valueOf(sp.getPriceAmount()));
      map.put(TrackPropertyName.CURRENCY, sp.getCurrency());
    }
    return new TrackEvent(trackPage, null, null, null, value, null, null, null, null, null, null, null, map, null);
  }

  public final TrackEvent recipePreviewPage(PropertyValue openFrom) {
    Intrinsics.checkNotNullParameter(openFrom, "openFrom");
    // A page event whose only extra data is the opening source in the fifth slot.
    return new TrackEvent(Page.PAGE_RM_RECIPE_PREVIEW, null, null, null, openFrom, null, null, null, null, null, null, null, null, null);
  }
}
