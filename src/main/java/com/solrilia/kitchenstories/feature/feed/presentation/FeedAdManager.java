/*
 * Contract for loading native ads for a list of feed modules as a stream of resource states, and
 * for discarding the ads already loaded.
 */
package com.solrilia.kitchenstories.feature.feed.presentation;

import com.solrilia.kitchenstories.ads.NativeAdContainer;
import com.solrilia.kitchenstories.common.model.Resource;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModule;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface FeedAdManager {
  Flow<Resource<NativeAdContainer>> loadNativeAds(List<? extends FeedModule> feedModules);

  void clearAds();
}
