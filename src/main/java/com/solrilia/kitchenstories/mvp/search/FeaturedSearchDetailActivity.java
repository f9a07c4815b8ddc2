/*
 * Shows the sortable feed list for one featured search item passed in the launching intent.
 * onCreate reads the item, gives it to FeaturedSearchDetailPresenter through setPresenterData and
 * uses the item's title as the screen title; without an item, the activity finishes at once. The
 * same item also supplies the title, type and filter values sent with tracking.
 */
package com.solrilia.kitchenstories.mvp.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.mvp.base.feeditem.BaseSortableFeedItemListActivity;
import com.solrilia.kitchenstories.ultron.model.search.FeaturedSearchItem;

public class FeaturedSearchDetailActivity
        extends BaseSortableFeedItemListActivity<FeaturedSearchDetailPresenter>
        implements TrackEvent.TrackablePage, FeaturedSearchDetailContract.ViewMethods {
    private static final String EXTRA_FEATURED_SEARCH_ITEM = "FEATURED_SEARCH_ITEM";
    private FeaturedSearchItem mFeaturedSearchItem;

    /**
     * The item travels as a Parcelable extra under EXTRA_FEATURED_SEARCH_ITEM, which onCreate
     * reads back with getParcelableExtra.
     */
    public static void launch(@NonNull Context context, FeaturedSearchItem featuredSearchItem) {
        Intent intent = new Intent(context, FeaturedSearchDetailActivity.class);
        intent.putExtra(EXTRA_FEATURED_SEARCH_ITEM, featuredSearchItem);
        intent.putExtra("OPEN_FROM", "NAV");
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public FeaturedSearchDetailPresenter createPresenterInstance() {
        FeaturedSearchDetailPresenter result = new FeaturedSearchDetailPresenter();
        getBaseActivityComponent().inject(result);
        return result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sortable_list);
        ButterKnife.bind(this);

        mFeaturedSearchItem = getIntent().getParcelableExtra(EXTRA_FEATURED_SEARCH_ITEM);
        // Finishing here means the presenter is never handed a null item, and its load methods
        // read from that item.
        if (mFeaturedSearchItem == null) {
            finish();
        } else {
            getPresenter().setPresenterData(mFeaturedSearchItem);
            setTitle(mFeaturedSearchItem != null ? mFeaturedSearchItem.getTitle() : "");
        }
    }

    @Override
    public int getEmptyStateLayout() {
        return R.layout.list_item_empty_tag_list;
    }

    @Override
    public String getPageName() {
        return "PAGE_SUB_FEED";
    }

    @Override
    public TrackEventBuilder addTrackingInformation(TrackEvent builder) {
        TrackEventBuilder result = builder;
        // Without an item, the builder goes back unchanged. With one, TITLE, TYPE and FILTER are
        // added, and FILTER is the filter string of the item's search.
        if (mFeaturedSearchItem != null) {
            String filterValue = mFeaturedSearchItem.getSearch().getFilters();
            result = builder.add("TITLE", mFeaturedSearchItem.getTitle())
                    .add("TYPE", "CATEGORIES")
                    .add("FILTER", filterValue);
        }
        return result;
    }
}
