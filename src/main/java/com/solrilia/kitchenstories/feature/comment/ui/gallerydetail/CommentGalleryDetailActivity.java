/*
 * Shows comment images full screen in a ViewPager whose page count and images come from the
 * presenter, which PresenterInjectionDelegate supplies with this activity as its view. On a fresh
 * start, onCreate reads the images, feed item, open source and start position from the intent,
 * hands them to the presenter once, and jumps to the position. After recreation only the pager and
 * listeners are rebuilt, and the presenter's state is used as it stands. Each page selection
 * refreshes the title and heart for the image shown, and the presenter pushes like changes back
 * through setItemLiked.
 */
package com.solrilia.kitchenstories.feature.comment.ui.gallerydetail;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solrilia.kitchenstories.feature.comment.databinding.ActivityCommentGalleryDetailBinding;
import com.solrilia.kitchenstories.feature.comment.presentation.gallerydetail.CommentGalleryDetailPresenter;
import com.solrilia.kitchenstories.feature.comment.presentation.gallerydetail.PresenterMethods;
import com.solrilia.kitchenstories.feature.comment.presentation.gallerydetail.ViewMethods;
import com.solrilia.kitchenstories.feature.common.extension.BundleExtensionsKt;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity;
import com.solrilia.kitchenstories.feature.common.util.view.ImageViewExtensionsKt;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Full-screen pager over comment images (the route comment/gallery/detail; nowhere in the tree, written from
 * its presenter's contract, the route's arguments and its binding). The heart toggles the like of the shown
 * image's comment, a double tap likes it, the caption opens the comment; closing hands the like changes back.
 */
public final class CommentGalleryDetailActivity extends BaseActivity implements ViewMethods {
    /**
     * Index 0 is the presenter property that getPresenter passes to the delegate's getValue.
     */
    static final KProperty<?>[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CommentGalleryDetailActivity.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/comment/presentation/gallerydetail/PresenterMethods;"))
    };

    /**
     * The lambda supplies this activity as the presenter's view, and the delegate is given the
     * presenter class to obtain.
     */
    private final PresenterInjectionDelegate presenterDelegate = new PresenterInjectionDelegate(this, new Function0<BaseViewMethods>() {
        @Override
        public BaseViewMethods invoke() {
            return CommentGalleryDetailActivity.this;
        }
    }, CommentGalleryDetailPresenter.class, null);

    /**
     * Assigned in onCreate; getContentView and getTimerView assume onCreate has already run.
     */
    private ActivityCommentGalleryDetailBinding binding;

    private PresenterMethods getPresenter() {
        return (PresenterMethods) presenterDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public View getContentView() {
        return binding.coordinatorLayout;
    }

    @Override
    public TimerView getTimerView() {
        return binding.timerView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommentGalleryDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        // A missing extra becomes an empty list when passed to openGallery below.
        ArrayList<CommentImageUiModel> images = getIntent().getParcelableArrayListExtra("EXTRA_IMAGE_DATA");
        FeedItem feedItem = getIntent().getParcelableExtra("extra_feed_item");
        Bundle extras = getIntent().getExtras();
        // With no extras, openFrom stays null.
        TrackPropertyValue openFrom = extras == null ? null : BundleExtensionsKt.getTrackPropertyValue(extras, "extra_open_from");
        // Only on first creation, so recreating the activity does not call openGallery a second
        // time.
        if (savedInstanceState == null) {
            getPresenter().openGallery(images == null ? new ArrayList<>() : images, feedItem, openFrom);
        }

        // Set after openGallery, so getCount already reads the presenter's list.
        binding.galleryPager.setAdapter(new ImagePagerAdapter());
        binding.galleryPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showImageDetails(position);
            }
        });
        binding.likeButton.setOnClickListener(v -> getPresenter().onDeleteClicked(getCurrentPosition()));
        binding.backgroundView.setOnClickListener(v -> getPresenter().onLikeClicked(getCurrentPosition()));
        if (savedInstanceState == null) {
            // Defaults to page 0. After recreation this is skipped, and the pager's own saved
            // state supplies the current item.
            scrollToPosition(getIntent().getIntExtra("extra_position", 0));
        }
        // Called directly so the title and heart are set for the starting page even when no page
        // change is reported, for example at start position 0.
        showImageDetails(getCurrentPosition());
    }

    private void showImageDetails(int position) {
        setTitle(getPresenter().getAuthorName(position));
        binding.likeButton.setLiked(getPresenter().isImageLiked(position), false);
    }

    @Override
    public void finish() {
        // Runs before super.finish(), and the toolbar's back arrow also goes through finish(), so
        // the presenter is told on that path too.
        getPresenter().onGalleryClosed();
        super.finish();
    }

    @Override
    public void setItemLiked(int position, boolean isLiked) {
        // Only the page on screen is updated here; other pages pick up their state from
        // showImageDetails when selected.
        if (position == getCurrentPosition()) {
            binding.likeButton.setLiked(isLiked, true);
        }
    }

    @Override
    public boolean isInteractionEnabled() {
        // Interaction is allowed exactly while the heart is visible.
        return binding.likeButton.getVisibility() == View.VISIBLE;
    }

    @Override
    public int getCurrentPosition() {
        return binding.galleryPager.getCurrentItem();
    }

    @Override
    public void scrollToPosition(int position) {
        PagerAdapter adapter = binding.galleryPager.getAdapter();
        // Together with POSITION_NONE, this rebuilds every page so a changed image list is shown.
        // A negative position keeps the current item.
        if (adapter != null) adapter.notifyDataSetChanged();
        if (position >= 0) binding.galleryPager.setCurrentItem(position, false);
    }

    /** A double tap liked the image while the heart was hidden: the heart shows again. */
    @Override
    public void showEmptyState() {
        binding.likeButton.setVisibility(View.VISIBLE);
    }

    /** One image a page; a double tap on it likes the comment. */
    private final class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The presenter's getCurrentPage is the page count; 0 leaves the pager empty.
            return getPresenter().getCurrentPage();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every notifyDataSetChanged drops and recreates each page, which keeps the position
            // captured in instantiateItem matching its image.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageViewExtensionsKt.loadCommentImage(imageView, getPresenter().getImage(position), -1, null, false, false);
            GestureDetector doubleTap = new GestureDetector(container.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Returning true from onDown makes the touch listener consume ACTION_DOWN, so
                    // the view keeps receiving the gesture's later events and a double tap can be
                    // detected.
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // Uses the position captured when the page was created; pages are recreated on
                    // each data change.
                    getPresenter().onImageSwiped(position);
                    return true;
                }
            });
            imageView.setOnTouchListener((v, event) -> doubleTap.onTouchEvent(event));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same ImageView that instantiateItem returned, matching the identity
            // check in isViewFromObject.
            container.removeView((View) object);
        }
    }
}
