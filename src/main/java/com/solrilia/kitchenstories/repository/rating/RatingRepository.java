/*
 * Wraps the Ultron rating calls as Rx streams for reading, posting and updating a user's star
 * rating of an item by id. Writes send an UltronUserRating and turn the returned UltronError into
 * either completion or an UltronErrorException failure. Reads emit Loading first, then one Success
 * with the mapped Rating or one Error. Write streams are passed through
 * RxExtensionsKt.applyIoToMainCompletable, while the read stream sets the io scheduler and the
 * Android main thread itself.
 */
package com.solrilia.kitchenstories.repository.rating;

import android.annotation.SuppressLint;

import com.solrilia.kitchenstories.common.RxExtensionsKt;
import com.solrilia.kitchenstories.common.model.Resource;
import com.solrilia.kitchenstories.repository.common.model.rating.Rating;
import com.solrilia.kitchenstories.repository.common.model.rating.RatingMapperKt;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.model.base.UltronError;
import com.solrilia.kitchenstories.ultron.model.base.UltronErrorKt;
import com.solrilia.kitchenstories.ultron.model.rating.UltronUserRating;
import com.solrilia.kitchenstories.ultron.util.UltronErrorException;

import retrofit2.HttpException;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import kotlin.jvm.internal.Intrinsics;

public final class RatingRepository implements RatingRepositoryApi {
  /**
   * The one remote source for every call here; it is never reassigned after construction.
   */
  private final Ultron ultron;

  public RatingRepository(Ultron ultron) {
    Intrinsics.checkNotNullParameter(ultron, "ultron");
    this.ultron = ultron;
  }

  /**
   * Fails with UltronErrorException carrying the whole UltronError when hasErrors reports any
   * error, else completes; it behaves exactly like toUpdateCompletable.
   */
  private static final CompletableSource toPostCompletable(UltronError ultronError) {
    Completable completable;
    if (UltronErrorKt.hasErrors(ultronError)) {
      completable = Completable.error(new UltronErrorException(ultronError));
    } else {
      completable = Completable.complete();
    }
    return completable;
  }

  /**
   * Used only on a successful read, so the mapping sees a real response body.
   */
  private static final Resource<Rating> toRatingResource(UltronUserRating rating) {
    return new Resource.Success<>(RatingMapperKt.mapUltronUserRating(rating));
  }

  /**
   * Used by onErrorReturn, so the read stream ends with a value instead of an error; every other
   * failure, such as an HTTP 500 or a network exception, becomes Resource.Error with no data.
   */
  private static final Resource<Rating> toRatingErrorResource(Throwable e) {
    // A missing rating is answered with 404 and treated as "no rating yet"
    if (e instanceof HttpException && ((HttpException) e).code() == 404) {
      return new Resource.Success<>(Rating.NO_RATING);
    }
    return new Resource.Error<>(e, null);
  }

  private static final CompletableSource toUpdateCompletable(UltronError ultronError) {
    Completable completable;
    if (UltronErrorKt.hasErrors(ultronError)) {
      completable = Completable.error(new UltronErrorException(ultronError));
    } else {
      completable = Completable.complete();
    }
    return completable;
  }

  @SuppressLint({"CheckResult"})
  @Override
  public Completable updateRating(String id, Rating rating) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(rating, "rating");
    // Unlike postRating, the id goes as a separate argument and the body's id slot is null; only
    // the star value is sent in the body.
    Completable completable = ultron.updateUserRating(new UltronUserRating(rating.getStarValue(), null), id).flatMapCompletable(e -> toUpdateCompletable(e));
    Intrinsics.checkNotNullExpressionValue(completable, "ultron.updateFeedItemRating(UltronUserRating(rating.value), id)\n            .flatMapCompletable { ultronError ->\n                if (ultronError.hasErrors()) Completable.error(UltronErrorException(ultronError))\n                else Completable.complete()\n            }");
    return RxExtensionsKt.applyIoToMainCompletable(completable);
  }

  @SuppressLint({"CheckResult"})
  @Override
  public Completable postRating(String id, Rating rating) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(rating, "rating");
    // Here the id is carried inside the UltronUserRating body, and addUserRating takes no separate
    // id.
    Completable completable = ultron.addUserRating(new UltronUserRating(rating.getStarValue(), id)).flatMapCompletable(e -> toPostCompletable(e));
    Intrinsics.checkNotNullExpressionValue(completable, "ultron.postFeedItemRating(UltronUserRating(rating.value, id))\n            .flatMapCompletable { ultronError ->\n                if (ultronError.hasErrors()) Completable.error(UltronErrorException(ultronError))\n                else Completable.complete()\n            }");
    return RxExtensionsKt.applyIoToMainCompletable(completable);
  }

  @Override
  public Flowable<Resource<Rating>> getRating(String id) {
    Intrinsics.checkNotNullParameter(id, "id");
    // Order matters: map runs only on success, onErrorReturn placed after it also catches a throw
    // from the mapping, and startWith puts Loading ahead. A 404 therefore yields Loading then
    // Success(NO_RATING), and a 500 yields Loading then Error.
    Flowable flowable = ultron.getUserRating(id).map(rating -> toRatingResource(rating)).toFlowable().onErrorReturn(e -> toRatingErrorResource(e)).startWith(new Resource.Loading(null));
    Intrinsics.checkNotNullExpressionValue(flowable, "ultron\n        .getUserFeedItemRating(id)\n        .map<Resource<Rating>> { Resource.Success(it.toRatingEnum()) }\n        .toFlowable()\n        .onErrorReturn { error ->\n            if (error is HttpException && error.code() == 404) {\n                Resource.Success(Rating.NO_RATING)\n            } else {\n                Resource.Error(error)\n            }\n        }\n        .startWithItem(Resource.Loading())");
    // Subscription work runs on the io scheduler and every emission, Loading included, reaches
    // subscribers on the Android main thread.
    return flowable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }
}
