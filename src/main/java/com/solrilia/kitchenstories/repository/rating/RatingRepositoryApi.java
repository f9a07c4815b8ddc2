/*
 * Contract for reading a user's rating of an item by id and for posting or updating it, all as Rx
 * streams.
 */
package com.solrilia.kitchenstories.repository.rating;

import com.solrilia.kitchenstories.common.model.Resource;
import com.solrilia.kitchenstories.repository.common.model.rating.Rating;

import io.reactivex.Completable;
import io.reactivex.Flowable;

public interface RatingRepositoryApi {
  Completable postRating(String id, Rating rating);

  Completable updateRating(String id, Rating rating);

  Flowable<Resource<Rating>> getRating(String id);
}
