package com.solrilia.kitchenstories.service.impl;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.repository.common.event.CommentReportedEvent;
import com.solrilia.kitchenstories.repository.common.event.ErrorEvent;
import com.solrilia.kitchenstories.repository.common.event.LikeIdsLoadedEvent;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.rx.AsyncTransformer;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.model.base.UltronError;
import com.solrilia.kitchenstories.ultron.model.base.UltronFeedItemPage;
import com.solrilia.kitchenstories.ultron.model.base.UltronId;
import com.solrilia.kitchenstories.ultron.model.base.UltronIdList;
import com.solrilia.kitchenstories.ultron.model.upload.Installation;
import com.solrilia.kitchenstories.ultron.model.upload.ReportAbuseUploadData;
import com.solrilia.kitchenstories.ultron.util.UltronCallback;
import com.solrilia.kitchenstories.ultron.util.UltronErrorHelperKt;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.Cache;
import timber.log.Timber;
import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends Ultron requests asynchronously through Retrofit. Page and like calls report to a
 * UltronCallback, loadLikeIds reports through the EventBus, and sendInstallation only logs.
 */
public class UltronServiceImpl implements UltronService {

  private final EventBus eventBus;
  private final Ultron ultron;
  private final Cache cacheManager;

  public UltronServiceImpl(EventBus eventBus, Ultron ultron, Cache cacheManager) {
    this.eventBus = eventBus;
    this.ultron = ultron;
    this.cacheManager = cacheManager;
  }

  /**
   * cacheManager may be null, in which case clearing does nothing.
   */
  @Override public void clearCache() {
    if (cacheManager != null) {
      try {
        cacheManager.evictAll();
      } catch (java.io.IOException e) {
        throw new java.io.UncheckedIOException(e);
      }
    }
  }

  @Override public void loadFirstLikesPage(final UltronCallback<UltronFeedItemPage> listener) {
    ultron.getLikes().enqueue(new Callback<UltronFeedItemPage>() {
      @Override public void onResponse(Call<UltronFeedItemPage> call,
          Response<UltronFeedItemPage> response) {
        // A successful response may still have a null body; it is passed to onSuccess unchanged.
        if (response.isSuccessful()) {
          listener.onSuccess(response.body());
        } else {
          // Non-success response: handleErrorResponse runs first, then onError. onNetworkError is
          // never called on this path.
          UltronErrorHelperKt.logResponseStatus(response);
          listener.onItemsAdded();
        }
      }

      @Override public void onFailure(Call<UltronFeedItemPage> call, Throwable t) {
        UltronErrorHelperKt.handleLoggingWithException(t, "can not load first likes page");
        // Transport failure: type 2 goes to onNetworkError, every other type to onError. Every
        // callback-based method in this class uses the same split.
        if (ErrorEvent.getErrorType(t) == 2) {
          listener.onItemsRemoved();
        } else {
          listener.onItemsAdded();
        }
      }
    });
  }

  /**
   * pageNumber is passed on without any range check.
   */
  @Override
  public void loadLikesPage(int pageNumber, final UltronCallback<UltronFeedItemPage> listener) {
    ultron.getLikesByPage(pageNumber).enqueue(new Callback<UltronFeedItemPage>() {

      @Override public void onResponse(Call<UltronFeedItemPage> call,
          Response<UltronFeedItemPage> response) {
        if (response.isSuccessful()) {
          listener.onSuccess(response.body());
        } else {
          UltronErrorHelperKt.logResponseStatus(response);
          listener.onItemsAdded();
        }
      }

      @Override public void onFailure(Call<UltronFeedItemPage> call, Throwable t) {
        UltronErrorHelperKt.handleLoggingWithException(t, "can not load likes page by page number");
        if (ErrorEvent.getErrorType(t) == 2) {
          listener.onItemsRemoved();
        } else {
          listener.onItemsAdded();
        }
      }
    });
  }

  /**
   * nextUrl is handed to getLikesByUrl unchecked.
   */
  @Override
  public void loadNextLikesPage(String nextUrl, final UltronCallback<UltronFeedItemPage> listener) {
    ultron.getLikesByUrl(nextUrl).enqueue(new Callback<UltronFeedItemPage>() {
      @Override public void onResponse(Call<UltronFeedItemPage> call,
          Response<UltronFeedItemPage> response) {
        if (response.isSuccessful()) {
          listener.onSuccess(response.body());
        } else {
          UltronErrorHelperKt.logResponseStatus(response);
          listener.onItemsAdded();
        }
      }

      @Override public void onFailure(Call<UltronFeedItemPage> call, Throwable t) {
        UltronErrorHelperKt.handleLoggingWithException(t, "can not load next likes page");
        if (ErrorEvent.getErrorType(t) == 2) {
          listener.onItemsRemoved();
        } else {
          listener.onItemsAdded();
        }
      }
    });
  }

  /**
   * Posts LikeIdsLoadedEvent only on success. Non-success responses and failures are logged and
   * post nothing, so subscribers must not wait for an event.
   */
  @Override public void loadLikeIds() {
    ultron.getLikeIds().enqueue(new Callback<UltronIdList>() {

      @Override public void onResponse(Call<UltronIdList> call, Response<UltronIdList> response) {
        if (response.isSuccessful()) {
          UltronIdList list = response.body();
          Set<String> idList = new HashSet<>();

          // A null body or null data list still posts an event, with an empty set. Duplicate ids
          // collapse into one entry in the HashSet.
          if (list != null && list.getData() != null) {
            for (UltronId id : list.getData()) {
              idList.add(id.getId());
            }
          }
          eventBus.post(new LikeIdsLoadedEvent(idList));
        } else {
          UltronErrorHelperKt.logResponseStatus(response);
        }
      }

      @Override public void onFailure(Call<UltronIdList> call, Throwable t) {
        UltronErrorHelperKt.handleLoggingWithException(t, "could not load like ids via get");
      }
    });
  }

  /**
   * The outcome is only logged; the caller is never told whether it worked.
   */
  @Override public void sendInstallation(Installation installation) {
    ultron.sendInstallation(installation).enqueue(new Callback<Void>() {

      @Override public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
          Timber.i("sending installation data via post was successful");
        } else {
          UltronErrorHelperKt.logResponseStatus(response);
        }
      }

      @Override public void onFailure(Call<Void> call, Throwable t) {
        UltronErrorHelperKt.handleLoggingWithException(t, "could not send installation data via post");
      }
    });
  }

  @Override public void addLike(final FeedItem feedItem, final UltronCallback<Void> listener) {
    // feedItem must be non-null, since getId() is called before the request is built.
    ultron.addLike(new UltronId(feedItem.getId())).compose(new AsyncTransformer()).subscribe(new SingleObserver<UltronError>() {

      @Override public void onSubscribe(Disposable d) {
      }

      @Override public void onSuccess(UltronError error) {
        listener.onSuccess(null);
      }

      @Override public void onError(Throwable t) {
        UltronErrorHelperKt.handleLoggingWithException(t, "could not add like via post");
        if (ErrorEvent.getErrorType(t) == 2) {
          listener.onItemsRemoved();
        } else {
          listener.onItemsAdded();
        }
      }
    });
  }

  @Override public void deleteLike(FeedItem feedItem, final UltronCallback<Void> listener) {
    // Unlike addLike, the id is sent as a plain string, not wrapped in UltronId.
    ultron.deleteLike(feedItem.getId()).enqueue(new Callback<Void>() {

      @Override public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
          listener.onSuccess(response.body());
        } else {
          UltronErrorHelperKt.logResponseStatus(response);
          listener.onItemsAdded();
        }
      }

      @Override public void onFailure(Call<Void> call, Throwable t) {
        UltronErrorHelperKt.handleLoggingWithException(t, "could not delete like");
        if (ErrorEvent.getErrorType(t) == 2) {
          listener.onItemsRemoved();
        } else {
          listener.onItemsAdded();
        }
      }
    });
  }

  /**
   * Both observers return Ultron's observables directly, with no caching or filtering here.
   */
  @Override public Observable<UltronError> observeLikeError(UltronId id) {
    return ultron.addLike(id).toObservable();
  }

  @Override public Observable<UltronError> observeErrorForId(String feedItemId) {
    return ultron.removeLike(feedItemId).toObservable();
  }

  @Override public void countVideoView(final String videoId) {
    ultron.recordVideoView(videoId).subscribeOn(Schedulers.io()).subscribe(
        () -> Timber.d("Video count successful for %s", videoId),
        t -> UltronErrorHelperKt.handleLoggingWithException(t, "cannot count video view"));
  }

  @Override public void reportAbuse(String commentId, String installationId, final String reason) {
    ultron.reportAbuse(new ReportAbuseUploadData(commentId, null, installationId, reason)).compose(new AsyncTransformer()).subscribe(new SingleObserver<UltronError>() {

      @Override public void onSubscribe(Disposable d) {
      }

      @Override public void onSuccess(UltronError error) {
        if (error.hasErrors()) {
          // Only a report already taken is a plain failure; any other error key is an error event.
          if ("reportform.is_taken".equals(error.getErrors().get(0))) {
            eventBus.post(new CommentReportedEvent(R.string.report_comments_failure, false));
          } else {
            eventBus.post(new CommentReportedEvent.CommentReportedErrorEvent(R.string.error_message_report_comments));
          }
        } else {
          eventBus.post(new CommentReportedEvent(R.string.report_comments_success, true));
        }
      }

      @Override public void onError(Throwable t) {
        UltronErrorHelperKt.handleLoggingWithException(t, "could not send report comment request");
        eventBus.post(new CommentReportedEvent.CommentReportedErrorEvent(R.string.error_message_report_comments));
      }
    });
  }
}
