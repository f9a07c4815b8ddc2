/*
 * Shows the sortable feed list for a single tag. launch puts the tag into the intent, and onCreate
 * reads it back and hands it to the presenter, which builds its search query from it. onCreate
 * also sets the screen title from the tag's title. The presenter is created here and gets its
 * dependencies from the activity's component before use. The same tag supplies the title attached
 * to this page's tracking events.
 */
package com.solrilia.kitchenstories.mvp.tagfilter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.mvp.base.feeditem.BaseSortableFeedItemListActivity;
import com.solrilia.kitchenstories.ultron.model.base.Tag;

public class TagFilterActivity extends BaseSortableFeedItemListActivity<TagFilterPresenter> implements TrackEvent.TrackablePage, TagFilterContract.ViewMethods {

    private Tag mTag;

    /**
     * The caller's tag travels as a Parcelable extra under "EXTRA_TAG", which is the key onCreate
     * reads back.
     */
    public static void launch(Context activity, Tag tag) {
        Intent intent = new Intent(activity, TagFilterActivity.class);
        intent.putExtra("EXTRA_TAG", tag);
        activity.startActivity(intent);
    }

    @Override
    public TagFilterPresenter createPresenterInstance() {
        TagFilterPresenter presenter = new TagFilterPresenter();
        getBaseActivityComponent().inject(presenter);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sortable_list);
        ButterKnife.bind(this);
        // The presenter's query is built from this tag, so setPresenterData has to run before the
        // presenter loads any page.
        mTag = getIntent().getParcelableExtra("EXTRA_TAG");
        getPresenter().setPresenterData(mTag);
        setTitle(getString(R.string.single_tag_name, mTag.getTitle()));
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
    public TrackEventBuilder addTrackingInformation(TrackEvent trackEvent) {
        // Every tracked event of this page carries the tag's title and a fixed type, so sub-feed
        // events can be told apart by tag.
        return trackEvent.add("TITLE", mTag.getTitle())
                         .add("TYPE", "TAG");
    }

}
