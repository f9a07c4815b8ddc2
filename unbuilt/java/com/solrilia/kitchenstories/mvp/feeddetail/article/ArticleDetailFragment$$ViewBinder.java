/*
 * Binds the article screen's two optional recommendation views into the fragment, after the parent
 * binder has handled the shared detail views. Because both lookups are optional, a layout without
 * these ids leaves the fields null.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article;

import android.view.View;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.feeddetail.FeedDetailFragment$$ViewBinder;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;

public class ArticleDetailFragment$$ViewBinder<T extends ArticleDetailFragment> extends FeedDetailFragment$$ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		View view;
		view = finder.findOptionalView(source, R.id.recommendation_container, null);
		target.mRecommendationLayout = (View) view;
		view = finder.findOptionalView(source, R.id.recommendation, null);
		target.mRecommendationContainer = (EmptyStateRecyclerView) finder.castView(view, R.id.recommendation, "field 'mRecommendationContainer'");
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);

		// Clearing both fields after the parent unbind drops the fragment's references to the
		// views of the destroyed layout.
		target.mRecommendationLayout = null;
		target.mRecommendationContainer = null;
	}
}
