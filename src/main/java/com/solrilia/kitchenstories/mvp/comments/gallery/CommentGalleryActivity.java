/*
 * Full-screen grid of the comment images of one feed item. launch packs the feed item, the
 * open-from source and any already loaded images into the intent, and createPresenterInstance
 * hands them to a CommentGalleryPresenter. The presenter calls notifyImagesLoaded once images
 * exist: the first call builds the adapter and grid, and later calls only refresh them. A tap goes
 * through the presenter back to openCommentImageDetailAtPosition. The same intent extras also feed
 * the title and the tracking data.
 */
package com.solrilia.kitchenstories.mvp.comments.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.base.model.ui.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.base.util.NumberHelper;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewActivity;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewSpanSizeLookup;
import com.solrilia.kitchenstories.mvp.comments.gallerydetail.CommentGalleryDetailActivity;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;

import java.util.ArrayList;
import java.util.List;

public class CommentGalleryActivity extends BaseRecyclerViewActivity<CommentGalleryContract.PresenterMethods> implements TrackEvent.TrackablePage, CommentGalleryContract.ViewMethods {
    private GridLayoutManager mLayoutManager;

    /**
     * The raw ArrayList cast needs loadedImages to really be an ArrayList, or it throws
     * ClassCastException. When the list is null the extra is left out, and the presenter then
     * starts with null images and loads them itself.
     */
    public static void launch(Context activity, BaseFeedItem feedItem, List<CommentImageUiModel> loadedImages, String openFrom) {
        Intent intent = new Intent(activity, CommentGalleryActivity.class);
        intent.putExtra("extra_feed_item", feedItem);
        intent.putExtra("extra_open_from", openFrom);
        if (loadedImages != null) {
            intent.putParcelableArrayListExtra("EXTRA_LOADED_IMAGES", (ArrayList) loadedImages);
        }
        activity.startActivity(intent);
    }

    @Override
    public CommentGalleryContract.PresenterMethods createPresenterInstance() {
        CommentGalleryPresenter presenter = new CommentGalleryPresenter();
        Intent intent = getIntent();
        BaseFeedItem feedItem = intent.getParcelableExtra("extra_feed_item");
        List<CommentImageUiModel> imageUiModels = intent.getParcelableArrayListExtra("EXTRA_LOADED_IMAGES");
        presenter.setPresenterData(feedItem, imageUiModels);
        // Injection sets the presenter's mCommentService, so the presenter must not load anything
        // before this line returns.
        getBaseActivityComponent().inject(presenter);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen slides in from the bottom, matching the slide out to the bottom in
        // onBackPressed.
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);
        setContentView(R.layout.activity_comment_images);
        ButterKnife.bind(this);
        initPage(1);

        BaseFeedItem feedItem = getIntent().getParcelableExtra("extra_feed_item");
        // This needs the extra_feed_item extra that launch always sets. Without it,
        // getCommentImagesCount is called on null.
        setTitle(String.format(getString(R.string.comment_images_header), NumberHelper.formatCount(feedItem.getCommentImagesCount())));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super.onBackPressed so the exit animation applies to the finishing
        // screen.
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
    }

    @Override
    public void notifyImagesLoaded() {
        // The adapter and grid are built only on the first notification. The same per-row column
        // count is passed to both the GridLayoutManager and the span lookup so they agree.
        if (mAdapter == null) {
            mAdapter = new CommentGalleryAdapter(getPresenter());
            mLayoutManager = new GridLayoutManager(this, getResources().getInteger(R.integer.num_images_per_row_in_comment_image_gallery));
            mLayoutManager.setSpanSizeLookup(new BaseRecyclerViewSpanSizeLookup(mAdapter, getResources().getInteger(R.integer.num_images_per_row_in_comment_image_gallery)));
            getRecyclerView().setLayoutManager(mLayoutManager);
            getRecyclerView().setAdapter(mAdapter);
            setNextPageLoadingListener(0);
        }
        // Each arrival of data hides any empty or error view shown before.
        mEmptyStateRecyclerView.hideEmptyViews();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Clearing these means a later notifyImagesLoaded would build a fresh adapter and layout
        // manager.
        mAdapter = null;
        mLayoutManager = null;
        super.onDestroy();
    }

    @Override
    public void openCommentImageDetailAtPosition(List<CommentImageUiModel> images, int position) {
        // The source tag matches getPageName, so the detail screen records this gallery as where
        // it was opened from.
        CommentGalleryDetailActivity.launch(this, images, position, "PAGE_GALLERY");
    }

    @Override
    public int getEmptyStateLayout() {
        return R.layout.list_item_empty;
    }

    @Override
    public String getPageName() {
        return "PAGE_GALLERY";
    }

    @Override
    public TrackEventBuilder addTrackingInformation(TrackEvent trackEvent) {
        // Tracking reads back the same extras that launch wrote.
        BaseFeedItem parcelableExtra = getIntent().getParcelableExtra("extra_feed_item");
        return trackEvent
                .addOpenFrom(getIntent().getStringExtra("extra_open_from"))
                .addFeedItem(parcelableExtra);
    }
}
