/*
 * Presenter for editing a cookbook's title, which tracks two pending repository requests, a save
 * and a delete, across a screen that may pause and resume while they run. setCookbook must run
 * first, because every other path reads the cookbook and throws if it is unset. Each request is
 * stored as a cached Rx source in saveCall or deleteCall. The subscribe methods show loading and
 * route outcomes to the handle methods, which clear the stored call, hide loading, and either show
 * an error or navigate back with a result. onLifecycleResume re-attaches the UI to any call still
 * stored and redraws the cookbook.
 */
package com.solrilia.kitchenstories.feature.cookbooks.presentation.edit;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.repository.common.api.UserCookbookRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.events.CookbookTrackEvent;

import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.Single;
import io.reactivex.Completable;

public final class CookbookEditPresenter extends BasePresenter<ViewMethods> implements PresenterMethods, TrackablePage {
  /**
   * Cookbook being edited. It stays unset until setCookbook runs, and every read throws
   * UninitializedPropertyAccessException while it is unset. An empty id is treated as new, as the
   * isNew flag in showCookbook shows.
   */
  private Cookbook cookbook;

  /**
   * Optional item given to setCookbook; it is passed to the repository only when the cookbook id
   * is empty.
   */
  private FeedItem feedItem;

  /**
   * Cached pending request, null when none is stored. Both handlers clear it on either outcome, so
   * a later resume does not show loading again for a finished request.
   */
  private Completable deleteCall;

  /**
   * Has the same life cycle as deleteCall; it emits the saved cookbook, whose title becomes the
   * navigation result.
   */
  private Single<Cookbook> saveCall;

  private final UserCookbookRepositoryApi userCookbookRepository;

  private final NavigatorMethods navigator;

  private final TrackingApi tracking;

  public CookbookEditPresenter(UserCookbookRepositoryApi userCookbookRepository,
      NavigatorMethods navigator, TrackingApi tracking) {
    super();
    Intrinsics.checkNotNullParameter(userCookbookRepository, "userCookbookRepository");
    Intrinsics.checkNotNullParameter(navigator, "navigator");
    Intrinsics.checkNotNullParameter(tracking, "tracking");
    this.userCookbookRepository = userCookbookRepository;
    this.navigator = navigator;
    this.tracking = tracking;
  }

  /**
   * Static bridges the subscription lambdas call to reach the private handlers; each one only
   * forwards its arguments.
   */
  public static final void access$handleDeleteError(CookbookEditPresenter cookbookEditPresenter, Throwable throwable) {
    cookbookEditPresenter.handleDeleteError(throwable);
  }

  public static final void access$handleSaveError(CookbookEditPresenter cookbookEditPresenter, Throwable throwable) {
    cookbookEditPresenter.handleSaveError(throwable);
  }

  public static final void access$handleDeleteSuccess(CookbookEditPresenter cookbookEditPresenter) {
    cookbookEditPresenter.handleDeleteSuccess();
  }

  public static final void access$handleSaveSuccess(CookbookEditPresenter cookbookEditPresenter, String string) {
    cookbookEditPresenter.handleSaveSuccess(string);
  }

  /**
   * Clearing deleteCall first stops a later resume from subscribing again to the failed request.
   * getView is null-checked each time because no view may be attached when the result arrives. The
   * error is mapped to a string resource id for showError.
   */
  private final void handleDeleteError(Throwable throwable) {
    ViewMethods viewMethods;
    this.deleteCall = null;
    viewMethods = getView();
    if (viewMethods != null) {
      viewMethods.hideLoading();
    }
    viewMethods = getView();
    if (viewMethods != null) {
      viewMethods.showError(UltronErrorHelper.getErrorStringRes(throwable));
    }
  }

  /**
   * On success the screen closes with Boolean.TRUE as its result, because mask 1 drops the title
   * and keeps deleted as true.
   */
  private final void handleDeleteSuccess() {
    ViewMethods viewMethods;
    this.deleteCall = null;
    viewMethods = getView();
    if (viewMethods != null) {
      viewMethods.hideLoading();
    }
    CookbookEditPresenter.navigateBack$default(this, null, true, 1, null);
  }

  /**
   * Same steps as handleDeleteError, but for the save request; the screen is not closed.
   */
  private final void handleSaveError(Throwable throwable) {
    ViewMethods viewMethods;
    this.saveCall = null;
    viewMethods = getView();
    if (viewMethods != null) {
      viewMethods.hideLoading();
    }
    viewMethods = getView();
    if (viewMethods != null) {
      viewMethods.showError(UltronErrorHelper.getErrorStringRes(throwable));
    }
  }

  /**
   * Mask 2 forces deleted to false, so a saved title "Soups" yields NavigationResultOk("Soups"),
   * while a null title yields a null result.
   */
  private final void handleSaveSuccess(String title) {
    ViewMethods viewMethods;
    this.saveCall = null;
    viewMethods = getView();
    if (viewMethods != null) {
      viewMethods.hideLoading();
    }
    CookbookEditPresenter.navigateBack$default(this, title, false, 2, null);
  }

  // Hands back the saved title, or true once the cookbook was deleted.
  private final void navigateBack(String title, boolean deleted) {
    Object result;
    // A non-null title wins even when deleted is true; with no title and deleted false, the result
    // is null rather than Boolean.FALSE.
    if (title != null) {
      result = title;
    } else {
      result = Boolean.valueOf(deleted);
      if (!deleted) {
        result = null;
      }
    }
    this.navigator.goBack(new NavigationResultOk(result), null, null);
  }

  // Bit 1 of the mask falls back to no title, bit 2 to not deleted.
  static void navigateBack$default(CookbookEditPresenter presenter, String title, boolean deleted, int mask, Object marker) {
    // Example: mask 1 with deleted true calls navigateBack(null, true).
    presenter.navigateBack((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? false : deleted);
  }

  private final void setDeleteCall(Completable deleteCall) {
    // cache() runs the request once, on first subscription, and replays its outcome, so
    // subscribing again on resume does not repeat the repository call.
    this.deleteCall = deleteCall.cache();
    subscribeUiToDeleteCall();
  }

  private final void setSaveCall(Single<Cookbook> saveCall) {
    this.saveCall = saveCall.cache();
    subscribeUiToSaveResultState();
  }

  /**
   * Does nothing when no request is stored. If the cached request already finished while no view
   * was attached, subscribing delivers that outcome right away. The subscription is added to the
   * base presenter's disposables.
   */
  private final void subscribeUiToDeleteCall() {
    Completable deleteCall = this.deleteCall;
    if (deleteCall != null) {
      ViewMethods view = getView();
      if (view != null) {
        view.showLoading();
      }
      DisposableKt.addTo(SubscribersKt.subscribeBy(deleteCall, throwable -> {
        access$handleDeleteError(this, throwable);
        return Unit.INSTANCE;
      }, () -> {
        access$handleDeleteSuccess(this);
        return Unit.INSTANCE;
      }), getDisposables());
    }
  }

  /**
   * Same flow as subscribeUiToDeleteCall; on success only the saved cookbook's title is passed on.
   */
  private final void subscribeUiToSaveResultState() {
    Single<Cookbook> saveCall = this.saveCall;
    if (saveCall != null) {
      ViewMethods view = getView();
      if (view != null) {
        view.showLoading();
      }
      DisposableKt.addTo(SubscribersKt.subscribeBy(saveCall, throwable -> {
        access$handleSaveError(this, throwable);
        return Unit.INSTANCE;
      }, savedCookbook -> {
        access$handleSaveSuccess(this, savedCookbook.getTitle());
        return Unit.INSTANCE;
      }), getDisposables());
    }
  }

  @Override
  protected TrackingApi getTrackingApi() {
    return this.tracking;
  }

  /**
   * Runs on each resume. It re-attaches to any request still stored, then redraws the cookbook and
   * flags it as new when its id is empty. Throws if setCookbook has not been called.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public final void onLifecycleResume() {
    subscribeUiToSaveResultState();
    subscribeUiToDeleteCall();
    ViewMethods view = getView();
    if (view != null) {
      Cookbook cookbook = this.cookbook;
      if (cookbook == null) {
        Intrinsics.throwUninitializedPropertyAccessException("cookbook");
        throw null;
      }
      view.showCookbook(cookbook, cookbook.getId().length() == 0);
    }
  }

  /**
   * Records a tracking event carrying the cookbook id; setCookbook must have run first.
   */
  @Override
  public void onScreenClosed() {
    TrackingApi trackingApi = getTrackingApi();
    CookbookTrackEvent companion = CookbookTrackEvent.INSTANCE;
    Cookbook cookbook = this.cookbook;
    if (cookbook == null) {
      Intrinsics.throwUninitializedPropertyAccessException("cookbook");
      throw null;
    }
    trackingApi.track(companion.deleteCookbook(cookbook.getId()));
  }

  /**
   * Stores the repository's observeCookbook result as the pending deleteCall, which subscribes the
   * UI at once, then records a tracking event with the cookbook id.
   */
  @Override
  public void onScreenOpened() {
    UserCookbookRepositoryApi userCookbookRepository = this.userCookbookRepository;
    Cookbook cookbook = this.cookbook;
    String propertyName = "cookbook";
    if (cookbook == null) {
      Intrinsics.throwUninitializedPropertyAccessException(propertyName);
      throw null;
    } else {
      setDeleteCall(userCookbookRepository.observeCookbook(cookbook.getId()));
      TrackingApi trackingApi = getTrackingApi();
      CookbookTrackEvent companion = CookbookTrackEvent.INSTANCE;
      Cookbook current = this.cookbook;
      if (current == null) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
        throw null;
      }
      trackingApi.track(companion.deleteCookbookConfirm(current.getId()));
    }
  }

  /**
   * Ignores the continuation and returns the page event directly.
   */
  @Override
  public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
    return CookbookTrackEvent.INSTANCE.socialAddEditCookbookPage();
  }

  /**
   * The title is trimmed before any check, so "  " counts as empty and shows the empty-title error
   * without any repository call.
   */
  @Override
  public void onTitleChanged(String newTitle) {
    Intrinsics.checkNotNullParameter(newTitle, "newTitle");
    String title = StringsKt.trim(newTitle).toString();
    if (title.length() == 0) {
      final ViewMethods view = getView();
      if (view != null) {
        view.showEmptyTitleError();
      }
    } else {
      Cookbook cookbook = this.cookbook;
      if (cookbook == null) {
        Intrinsics.throwUninitializedPropertyAccessException("cookbook");
        throw null;
      }
      // An unchanged title closes the screen with no result and no request; for example, " Soups "
      // when the cookbook is already "Soups".
      if (Intrinsics.areEqual(title, cookbook.getTitle())) {
        this.navigator.goBack(null, null, null);
      } else {
        Cookbook current = this.cookbook;
        if (current == null) {
          Intrinsics.throwUninitializedPropertyAccessException("cookbook");
          throw null;
        } else {
          // The renamed copy replaces the stored cookbook before the request starts, so a later
          // resume redraws the new title even if saving fails.
          Cookbook renamed = current.copy(title, current.getId(), current.getCoverImage(), current.getImages(), current.getEntriesCount());
          this.cookbook = renamed;
          if (renamed == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cookbook");
            throw null;
          }
          // Whether the id is empty decides which repository call builds the save request; both
          // results are cached and tracked the same way.
          if (renamed.getId().length() == 0) {
            setSaveCall(this.userCookbookRepository.removeFromCookbook(title, this.feedItem));
          } else {
            Cookbook updated = this.cookbook;
            if (updated == null) {
              Intrinsics.throwUninitializedPropertyAccessException("cookbook");
              throw null;
            }
            setSaveCall(this.userCookbookRepository.addCookbook(updated));
          }
          getTrackingApi().track(CookbookTrackEvent.INSTANCE.saveCookbook());
        }
      }
    }
  }

  /**
   * A null cookbook becomes a blank one with an empty title and id, no cover image, no images and
   * zero entries, which the rest of the presenter treats as new.
   */
  public final void setCookbook(Cookbook cookbook, FeedItem feedItem) {
    Cookbook editedCookbook;
    if (cookbook == null) {
      editedCookbook = new Cookbook("", "", null, CollectionsKt.emptyList(), 0);
    } else {
      editedCookbook = cookbook;
    }
    this.cookbook = editedCookbook;
    this.feedItem = feedItem;
  }
}
