/*
 * Shows all comment images of one feed item in a grid and opens the full-screen pager at the
 * tapped image. The feed item arrives in the intent; the presenter receives it when created,
 * before onCreate builds the grid. The title shows the item's image count, and the column count
 * comes from an integer resource. The presenter loads pages and reports them through
 * notifyImagesLoaded, and it forwards taps to showImage.
 */
package com.solrilia.kitchenstories.mvp.comments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.base.BaseFeedItem;
import com.solrilia.kitchenstories.model.ultron.comment.CommentImage;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewActivity;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewSpanSizeLookup;
import com.solrilia.kitchenstories.mvp.comments.adapter.CommentImageGalleryAdapter;
import com.solrilia.kitchenstories.util.NumberHelper;

import java.util.List;

public class CommentImagesGalleryActivity
        extends BaseRecyclerViewActivity<CommentImagesGalleryContract.PresenterMethods>
        implements CommentImagesGalleryContract.ViewMethods {

    CommentImageGalleryAdapter mAdapter;

    public static void launch(final Context activity, final BaseFeedItem feedItem) {
        Intent intent = new Intent(activity, CommentImagesGalleryActivity.class);
        intent.putExtra("extra_feed_item", feedItem);
        activity.startActivity(intent);
    }

    @Override
    public CommentImagesGalleryContract.PresenterMethods createPresenterInstance() {
        // The feed item is handed over at creation, so loadFirstPage on resume already has the id
        // it requests with.
        CommentImagesGalleryPresenter presenter = mObjectGraph.inject(new CommentImagesGalleryPresenter());
        Intent intent = getIntent();
        BaseFeedItem feedItem = intent.getParcelableExtra("extra_feed_item");
        presenter.setPresenterData(feedItem);
        return presenter;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);
        setContentView(R.layout.activity_comment_images);
        ButterKnife.bind(this);

        initPage(1);
        // This extra is required here, because its images_count fills the title.
        BaseFeedItem feedItem = getIntent().getParcelableExtra("extra_feed_item");
        setTitle(String.format(getString(R.string.comment_images_header),
                NumberHelper.getCountDisplayNumber(feedItem.images_count)));

        mAdapter = new CommentImageGalleryAdapter(getPresenter());
        GridLayoutManager layoutManager = new GridLayoutManager(this,
                getResources().getInteger(R.integer.num_comment_gallery_images));
        // The span lookup receives the same column count as the grid manager, so both use one
        // value.
        layoutManager.setSpanSizeLookup(
                new BaseRecyclerViewSpanSizeLookup(mAdapter, getResources().getInteger(
                        R.integer.num_comment_gallery_images)));
        getRecyclerView().setLayoutManager(layoutManager);
        getRecyclerView().setAdapter(mAdapter);
        setNextPageLoadingListener(0);
        getPresenter().trackPageView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
    }

    @Override
    public void notifyImagesLoaded(final boolean isFirstPage) {
        // Skips the update if a result arrives before onCreate has created the adapter.
        if (mAdapter != null) {
            // Only the first page hides the empty-state views. Later pages just refresh the
            // adapter.
            if (isFirstPage) {
                mEmptyStateRecyclerView.hideEmptyViews();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showImage(final List<CommentImage> images, final int pos) {
        // Passes the whole loaded list and the tapped index, so the pager can swipe beyond the
        // tapped image. The origin marks the gallery.
        CommentImageActivity.launch(this, images, pos, "PAGE_GALLERY");
    }

    @Override
    public int getEmptyStateLayout() {
        return R.layout.list_item_empty;
    }
}
