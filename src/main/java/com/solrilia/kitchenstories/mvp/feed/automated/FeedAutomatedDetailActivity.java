/*
 * Screen that lists feed items matching a search filter query, with a sortable list supplied by
 * its base activity. launch packs a title and a query into the intent. onCreate reads them back,
 * sets the title only when it is non-empty, and hands both to the presenter. Tracking reports this
 * page as a sub feed of the automated type.
 */
package com.solrilia.kitchenstories.mvp.feed.automated;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.mvp.base.feeditem.BaseSortableFeedItemListActivity;
import com.solrilia.kitchenstories.ultron.model.search.SearchFilterQuery;

public class FeedAutomatedDetailActivity extends
		BaseSortableFeedItemListActivity<FeedAutomatedDetailPresenter> implements TrackEvent.TrackablePage,
		FeedAutomatedDetailContract.ViewMethods {

	private String mTitle;

	/**
	 * The extra keys must match the ones read in onCreate, or the screen gets a null title and a
	 * null query.
	 */
	public static void launch(Context context, String title, SearchFilterQuery searchFilterQuery) {
		Intent intent = new Intent(context, FeedAutomatedDetailActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("EXTRA_SEARCH_FILTER_QUERY", searchFilterQuery);
		context.startActivity(intent);
	}

	@Override
	public FeedAutomatedDetailPresenter createPresenterInstance() {
		FeedAutomatedDetailPresenter presenter = new FeedAutomatedDetailPresenter();
		// The presenter's dependencies are injected before it is returned, so its services are set
		// before any load.
		getBaseActivityComponent().inject(presenter);

		return presenter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sortable_list);
		// Binding runs after setContentView so the views to bind are already inflated.
		ButterKnife.bind(this);
        mTitle = getIntent().getStringExtra("title");
		if(!FieldHelper.isEmpty(mTitle)) {
			setTitle(mTitle);	
		}
		
		
		SearchFilterQuery searchFilterQuery = getIntent().getParcelableExtra("EXTRA_SEARCH_FILTER_QUERY");
		// The presenter takes the query from here. A missing extra would pass null on to
		// mFilterService.
		getPresenter().setPresenterData(searchFilterQuery, mTitle);
	
	}

	@Override
	public int getEmptyStateLayout() {
		return R.layout.list_item_empty_automated_module_list;
	}
	
	@Override
	public String getPageName() {
		return "PAGE_SUB_FEED";
	}
	
	
	@Override
	public TrackEventBuilder addTrackingInformation(TrackEvent trackEvent) {
		// mTitle may be null when the launch omitted the title extra.
		return trackEvent.add("TITLE", mTitle)
				.add("TYPE", "AUTOMATED");
	}
}
