/*
 * Builds TrackEvent values for the personalisation onboarding flow: its start, each question being
 * shown, answered or skipped, completion, dismissal, and the recommendations choice. The three
 * question methods put the question text in the regular property map and spread the answers into a
 * second map keyed by answerPropertyName(index), passed as the final constructor argument. The
 * singleton keeps no state between calls.
 */
package com.solrilia.kitchenstories.tracking.events;

import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackEventExtensionsKt;
import com.solrilia.kitchenstories.tracking.constants.Event;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyName;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class PersonalisationTrackEvent {
  public static final PersonalisationTrackEvent INSTANCE = new PersonalisationTrackEvent();

  private PersonalisationTrackEvent() {}

  public final TrackEvent onboardingQuestionAnswered(String question, List<? extends Object> answers) {
    Intrinsics.checkNotNullParameter(question, "question");
    Intrinsics.checkNotNullParameter(answers, "answers");
    Event event = Event.PERSONALISATION_ONBOARDING_QUESTION_ANSWERED;
    Map map = MapsKt.mapOf(TuplesKt.to(TrackPropertyName.QUESTION, question));
    // Capacity is the answer count, since a List is a Collection; 10 only applies to other
    // iterables.
    Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(answers, 10));
    int index = 0;
    for (Object item : answers) {
      int nextIndex = index + 1;
      // A negative index means the int counter overflowed; the helper then throws instead of
      // producing wrong keys.
      if (index < 0) {
        CollectionsKt.throwCountOverflow();
      }
      // Answers are stored via toString(), so they need not be strings, but a null element throws
      // a NullPointerException here.
      String it = item.toString();
      // For example, answers ["Vegan", "Quick"] yield answerPropertyName(0) -> "Vegan" and
      // answerPropertyName(1) -> "Quick"; an empty list yields an empty answers map.
      destination.add(TuplesKt.to(TrackEventExtensionsKt.answerPropertyName(index), it));
      index = nextIndex;
    }
    Map answersMap = MapsKt.toMap((Iterable) destination);
    // The question sits in the thirteenth slot and the indexed answers in the fourteenth.
    return new TrackEvent(event, null, null, null, null, null, null, null, null, null, null, null, map, answersMap);
  }

  public final TrackEvent onboardingCompleted() {
    // Events without properties: only the Event constant distinguishes completion, dismissal and
    // the two recommendation choices.
    return new TrackEvent(Event.PERSONALISATION_ONBOARDING_COMPLETED, null, null, null, null, null, null, null, null, null, null, null, null, null);
  }

  public final TrackEvent onboardingDismissed() {
    return new TrackEvent(Event.PERSONALISATION_ONBOARDING_DISMISSED, null, null, null, null, null, null, null, null, null, null, null, null, null);
  }

  public final TrackEvent onboardingQuestionShown(String question, List<String> answers) {
    Intrinsics.checkNotNullParameter(question, "question");
    Intrinsics.checkNotNullParameter(answers, "answers");
    Event event = Event.PERSONALISATION_ONBOARDING_QUESTION_SHOWN;
    Map map = MapsKt.mapOf(TuplesKt.to(TrackPropertyName.QUESTION, question));
    Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(answers, 10));
    int index = 0;
    // Answers are typed as String here, so they are stored as they are without toString(); a null
    // element becomes a null value in the map instead of failing.
    for (String item : answers) {
      int nextIndex = index + 1;
      if (index < 0) {
        CollectionsKt.throwCountOverflow();
      }
      destination.add(TuplesKt.to(TrackEventExtensionsKt.answerPropertyName(index), item));
      index = nextIndex;
    }
    Map answersMap = MapsKt.toMap((Iterable) destination);
    return new TrackEvent(event, null, null, null, null, null, null, null, null, null, null, null, map, answersMap);
  }

  public final TrackEvent onboardingQuestionSkipped(String question, List<? extends Object> answers) {
    Intrinsics.checkNotNullParameter(question, "question");
    Intrinsics.checkNotNullParameter(answers, "answers");
    // Same construction as onboardingQuestionAnswered with only the Event constant changed, so
    // skipped answers are indexed the same way.
    Event event = Event.PERSONALISATION_ONBOARDING_QUESTION_SKIPPED;
    Map map = MapsKt.mapOf(TuplesKt.to(TrackPropertyName.QUESTION, question));
    Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(answers, 10));
    int index = 0;
    for (Object item : answers) {
      int nextIndex = index + 1;
      if (index < 0) {
        CollectionsKt.throwCountOverflow();
      }
      String it = item.toString();
      destination.add(TuplesKt.to(TrackEventExtensionsKt.answerPropertyName(index), it));
      index = nextIndex;
    }
    Map answersMap = MapsKt.toMap((Iterable) destination);
    return new TrackEvent(event, null, null, null, null, null, null, null, null, null, null, null, map, answersMap);
  }

  public final TrackEvent onboardingRequestedRecommendations() {
    return new TrackEvent(Event.PERSONALISATION_ONBOARDING_REQUESTED_RECOMMENDATIONS, null, null, null, null, null, null, null, null, null, null, null, null, null);
  }

  public final TrackEvent onboardingSkippedRecommendations() {
    return new TrackEvent(Event.PERSONALISATION_ONBOARDING_SKIPPED_RECOMMENDATIONS, null, null, null, null, null, null, null, null, null, null, null, null, null);
  }

  public final TrackEvent onboardingStarted(TrackPropertyValue openFrom) {
    Intrinsics.checkNotNullParameter(openFrom, "openFrom");
    // openFrom fills the fifth slot, the same position the cookbook and recipe manager events use
    // for their opening source.
    return new TrackEvent(Event.PERSONALISATION_ONBOARDING_STARTED, null, null, null, openFrom, null, null, null, null, null, null, null, null, null);
  }
}
