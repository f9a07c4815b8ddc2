/*
 * Shows comment images full screen in a swipeable pager. launch packs the image list, the start
 * position and the origin page into the intent. onCreate hands the list to the presenter, builds
 * the pager adapter on that presenter, opens the pager at the start position and logs a page view
 * with the origin. A report request from a page comes back through reportComment and opens the
 * report screen. The slide-up entry animation is paired with a slide-down exit on back.
 */
package com.solrilia.kitchenstories.mvp.comments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.ultron.comment.CommentImage;
import com.solrilia.kitchenstories.mvp.base.mvp.BaseViewActivity;
import com.solrilia.kitchenstories.mvp.comments.adapter.CommentImagePagerAdapter;
import com.solrilia.kitchenstories.mvp.comments.adapter.CommentImagePagerTransformer;

import java.util.ArrayList;
import java.util.List;

public class CommentImageActivity extends BaseViewActivity<CommentImageContract.PresenterMethods>
        implements CommentImageContract.ViewMethods {

    @BindView(R.id.bg_scrim)
    View mScrim;

    @BindView(R.id.toolbar_layout_shadow)
    View mShadow;

    @BindView(R.id.image_pager)
    ViewPager mPager;

    public static void launch(final Activity activity, final List<CommentImage> images,
            final int position, final String openFrom) {
        Intent intent = new Intent(activity, CommentImageActivity.class);
        intent.putExtra("extra_position", position);
        // The cast requires callers to pass an ArrayList. Any other List implementation throws
        // ClassCastException here.
        intent.putParcelableArrayListExtra("extra_data", (ArrayList<CommentImage>) images);
        intent.putExtra("extra_open_from", openFrom);
        activity.startActivity(intent);
    }

    @Override
    public CommentImageContract.PresenterMethods createPresenterInstance() {
        return mObjectGraph.inject(new CommentImagePresenter());
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);
        setContentView(R.layout.activity_comment_single_image_pager);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        List<CommentImage> data = intent.getParcelableArrayListExtra("extra_data");
        // The adapter below is built on the presenter, so the list is stored there before the
        // adapter is attached.
        getPresenter().setPresenterData(data);

        initPage(1);
        setTitle("");
        setActionBarTransparent(mShadow);
        adjustScrimOffset(mScrim);

        mPager.setAdapter(new CommentImagePagerAdapter(getPresenter()));
        mPager.setPageTransformer(true, new CommentImagePagerTransformer());
        // If the extra is missing, the pager opens on the first image. ViewPager clamps an index
        // beyond the last page to the last page.
        mPager.setCurrentItem(intent.getIntExtra("extra_position", 0));

        TrackEvent.pageviewPost(TrackEvent.pageEvent("PAGE_COMMENT_IMAGES")
                .add("OPEN_FROM", intent.getStringExtra("extra_open_from")));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has finished the screen, so this screen slides to the
        // bottom while the one beneath stays in place.
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
    }

    @Override
    public void reportComment(final String commentId) {
        // The same page name used for the page view is passed on as the report screen's origin.
        ReportCommentActivity.launch(this, commentId, "PAGE_COMMENT_IMAGES");
    }
}
