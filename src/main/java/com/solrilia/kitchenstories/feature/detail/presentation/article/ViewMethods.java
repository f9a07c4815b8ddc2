/*
 * Joins into one type the callbacks the article detail view must implement: base detail, saveable
 * detail, recommendation updates, comment preview and video autoplay. It declares no methods of
 * its own.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.article;

import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayViewMethods;
import com.solrilia.kitchenstories.feature.detail.presentation.base.ArticleRecommendationViewMethods;
import com.solrilia.kitchenstories.feature.detail.presentation.base.BaseDetailViewMethods;
import com.solrilia.kitchenstories.feature.detail.presentation.base.BaseSaveableDetailView;
import com.solrilia.kitchenstories.feature.detail.presentation.base.CommentsPreviewViewMethods;

public interface ViewMethods
    extends BaseDetailViewMethods, BaseSaveableDetailView, ArticleRecommendationViewMethods,
    CommentsPreviewViewMethods, VideoAutoPlayViewMethods {}
