/*
 * Builds TrackEvent values for cooking mode: the cooking-mode page, orientation changes, and the
 * pause, resume and end notifications. Step positions are reported after adding 1 to the incoming
 * currentStep, while totalSteps is sent unchanged. Pause and resume also turn the per-step time
 * list into a second map keyed by stepTimePropertyName(index), which is passed as the last
 * constructor argument next to the regular property map.
 */
package com.solrilia.kitchenstories.tracking.events;

import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackEventExtensionsKt;
import com.solrilia.kitchenstories.tracking.constants.Event;
import com.solrilia.kitchenstories.tracking.constants.Page;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class CookingModeTrackEvent {
  public static final CookingModeTrackEvent INSTANCE = new CookingModeTrackEvent();

  private CookingModeTrackEvent() {}

  /**
   * closeFrom is reported by its constant name via name(), so renaming a constant changes the
   * tracked value.
   */
  public final TrackEvent cookingModeEnd(Recipe feedItem, PropertyValue closeFrom) {
    Intrinsics.checkNotNullParameter(feedItem, "feedItem");
    Intrinsics.checkNotNullParameter(closeFrom, "closeFrom");
    return new TrackEvent(Event.NOTIFICATION_COOKING_MODE_END, null, feedItem, null, null, null, null, null, null, null, null, null, MapsKt.mapOf(
        TuplesKt.to(TrackPropertyName.CLOSE_FROM, closeFrom.name())), null);
  }

  public final TrackEvent cookingModeOrientation(boolean landscape) {
    TrackEvent event;
    // landscape true yields the name of PropertyValue.LANDSCAPE and false the name of PORTRAIT; no
    // third value is possible.
    event = new TrackEvent(Event.NOTIFICATION_COOKINGMODE_ORIENTATION, null, null, null, null, null, null, null, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.ORIENTATION,
            (landscape ? PropertyValue.LANDSCAPE : PropertyValue.PORTRAIT).name())), null);
    return event;
  }

  public final TrackEvent cookingModePause(String contentId, int currentStep, int totalSteps,
      List<Integer> timePerStep) {
    Intrinsics.checkNotNullParameter(contentId, "contentId");
    Intrinsics.checkNotNullParameter(timePerStep, "timePerStep");
    Event event = Event.NOTIFICATION_COOKING_MODE_PAUSE;
    // CURRENT_STEP is currentStep + 1, so passing 0 sends "1"; with totalSteps 5, passing 4 sends
    // "5".
    Map map =
        MapsKt.mapOf(TuplesKt.to(TrackPropertyName.CONTENT_ID, contentId), TuplesKt.to(
            TrackPropertyName.CURRENT_STEP, String.valueOf(currentStep + 1)), TuplesKt.to(
            TrackPropertyName.TOTAL_STEPS, String.valueOf(totalSteps)));
    // Capacity equals the list's size, because a List is a Collection; 10 is only the helper's
    // fallback for other iterables.
    Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(timePerStep, 10));
    int index = 0;
    for (Object item : timePerStep) {
      int nextIndex = index + 1;
      // index becomes negative only after the int counter overflows past Integer.MAX_VALUE, and
      // the Kotlin helper then throws an ArithmeticException.
      if (index < 0) {
        CollectionsKt.throwCountOverflow();
      }
      // Each element is unboxed through Number, so a null element fails here with a
      // NullPointerException.
      int it = ((Number) item).intValue();
      // For example, [30, 45] yields stepTimePropertyName(0) -> "30" and stepTimePropertyName(1)
      // -> "45".
      destination.add(TuplesKt.to(TrackEventExtensionsKt.stepTimePropertyName(index), String.valueOf(it)));
      index = nextIndex;
    }
    // An empty timePerStep gives an empty map; if two indices produced the same name, the later
    // value would win.
    Map timePerStepMap = MapsKt.toMap((Iterable) destination);
    // The fixed properties go in the thirteenth slot and the per-step times separately in the
    // fourteenth.
    return new TrackEvent(event, null, null, null, null, null, null, null, null, null, null, null, map, timePerStepMap);
  }

  public final TrackEvent cookingModeResume(String contentId, int currentStep, int totalSteps,
      List<Integer> timePerStep) {
    Intrinsics.checkNotNullParameter(contentId, "contentId");
    Intrinsics.checkNotNullParameter(timePerStep, "timePerStep");
    // Same construction as cookingModePause with only the Event constant changed, so edits to one
    // should be made in the other as well.
    Event event = Event.NOTIFICATION_COOKING_MODE_RESUME;
    Map map =
        MapsKt.mapOf(TuplesKt.to(TrackPropertyName.CONTENT_ID, contentId), TuplesKt.to(
            TrackPropertyName.CURRENT_STEP, String.valueOf(currentStep + 1)), TuplesKt.to(
            TrackPropertyName.TOTAL_STEPS, String.valueOf(totalSteps)));
    Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(timePerStep, 10));
    int index = 0;
    for (Object item : timePerStep) {
      int nextIndex = index + 1;
      if (index < 0) {
        CollectionsKt.throwCountOverflow();
      }
      int it = ((Number) item).intValue();
      destination.add(TuplesKt.to(TrackEventExtensionsKt.stepTimePropertyName(index), String.valueOf(it)));
      index = nextIndex;
    }
    Map timePerStepMap = MapsKt.toMap((Iterable) destination);
    return new TrackEvent(event, null, null, null, null, null, null, null, null, null, null, null, map, timePerStepMap);
  }

  public final TrackEvent cookingModePage(Recipe recipe, int currentStep, int totalSteps,
      float servings) {
    Intrinsics.checkNotNullParameter(recipe, "recipe");
    // servings is a float, so String.valueOf renders 4f as "4.0", not "4".
    return new TrackEvent(Page.PAGE_COOKING_MODE, null, recipe, null, null, null, null, null, null, null, null, null, MapsKt.mapOf(
        TuplesKt.to(TrackPropertyName.CURRENT_STEP, String.valueOf(currentStep + 1)),
        TuplesKt.to(TrackPropertyName.TOTAL_STEPS, String.valueOf(totalSteps)),
        TuplesKt.to(TrackPropertyName.SERVINGS, String.valueOf(servings))), null);
  }
}
