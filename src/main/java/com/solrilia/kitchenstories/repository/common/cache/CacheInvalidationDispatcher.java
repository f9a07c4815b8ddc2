/*
 * Turns three preference streams into cache invalidation events. The constructor subscribes to
 * locale changes, measure-unit changes and the user token. It maps each emission to one
 * CacheInvalidationReason and passes that reason to every registered listener, in the order the
 * listeners were added. Listeners are never removed, and one added after an event does not receive
 * that event.
 */
package com.solrilia.kitchenstories.repository.common.cache;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CacheInvalidationDispatcher implements CacheInvalidationDispatcherApi {
  private final List<Function1<CacheInvalidationReason, Unit>> invalidationCalls;

  public CacheInvalidationDispatcher(final KitchenPreferencesApi preferences) {
    Intrinsics.checkNotNullParameter(preferences, "preferences");
    // Created before any subscription below, because a stream that emits on subscribe calls
    // notifyListeners, which iterates this list and would fail if it were still null.
    this.invalidationCalls = new ArrayList<>();
    // The new locale value itself is ignored, so any emission reports LOCALE_CHANGED.
    preferences.getLocaleChanges().subscribe(
        new Function1<com.solrilia.kitchenstories.common.model.Locale, Unit>() {

          public final void onLocaleChanged(com.solrilia.kitchenstories.common.model.Locale it) {
            Intrinsics.checkNotNullParameter(it, "it");
            CacheInvalidationDispatcher.this.notifyListeners(CacheInvalidationReason.LOCALE_CHANGED);
          }

          @Override
          public Unit invoke(com.solrilia.kitchenstories.common.model.Locale locale) {
            onLocaleChanged(locale);
            return Unit.INSTANCE;
          }
        }::invoke);
    // Both true and false report METRICS_CHANGED, because the flag is received but never compared.
    preferences.getMeasureUnitChanges().subscribe(
        new Function1<Boolean, Unit>() {

          public final void onMetricsChanged(boolean metricsEnabled) {
            CacheInvalidationDispatcher.this.notifyListeners(CacheInvalidationReason.METRICS_CHANGED);
          }

          @Override
          public Unit invoke(Boolean enabled) {
            onMetricsChanged(enabled.booleanValue());
            return Unit.INSTANCE;
          }
        }::invoke);
    preferences.observeJwtUserToken("UserRecipeRepository_JwtToken", new Function1<String, Unit>() {

      public final void onTokenChanged(String newToken) {
        // Any non-empty value is reported as USER_LOGIN, including a token that replaces another
        // while the user is already logged in.
        Intrinsics.checkNotNullParameter(newToken, "newToken");
        // An empty token means the user has logged out
        CacheInvalidationDispatcher.this.notifyListeners(newToken.length() == 0 ? CacheInvalidationReason.USER_LOGOUT : CacheInvalidationReason.USER_LOGIN);
      }

      @Override
      public Unit invoke(String token) {
        onTokenChanged(token);
        return Unit.INSTANCE;
      }
    });
  }

  @Override
  public void addListener(Function1<? super CacheInvalidationReason, Unit> invalidationCall) {
    Intrinsics.checkNotNullParameter(invalidationCall, "invalidationCall");
    // The cast only drops the wildcard. Stored functions are only ever invoked with a
    // CacheInvalidationReason, and any function that accepts a supertype of it also accepts it.
    this.invalidationCalls.add((Function1<CacheInvalidationReason, Unit>) invalidationCall);
  }

  private final void notifyListeners(CacheInvalidationReason reason) {
    // Callbacks must not call addListener, because changing the ArrayList during this loop makes
    // its iterator throw ConcurrentModificationException.
    for (Function1<CacheInvalidationReason, Unit> invalidationCall : this.invalidationCalls) {
      invalidationCall.invoke(reason);
    }
  }
}
