/*
 * Declares an Observable of feed-module lists, an Observable of poll results, and two calls that
 * return nothing: a feed refresh and a vote for a poll option.
 */
package com.solrilia.kitchenstories.repository.common.api;

import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModule;
import com.solrilia.kitchenstories.repository.common.model.feed.PollOption;
import com.solrilia.kitchenstories.repository.common.model.poll.PollResult;

import io.reactivex.Observable;

public interface FeedRepositoryApi {
  Observable<ListResource<FeedModule>> getFeedModules();

  Observable<PollResult> getPollResult();

  void refreshFeed();

  void votePoll(PollOption pollOption);
}
