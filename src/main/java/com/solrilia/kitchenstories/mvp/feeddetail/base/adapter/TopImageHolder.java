/*
 * Renders the detail header: a title, an image whose frame height is set by the caller, an
 * optional loading animation, and a watch-now badge for a header video. bind chooses between the
 * animation and the badge. The animation is held back until 500 ms after the holder was created,
 * using a Handler created on first need, and the Lottie view is inflated from its stub only when
 * first shown or hidden. Hiding fades the animation out and then fades the badge in if a video is
 * set. Tapping the badge asks the presenter to start that video.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.base.adapter;

import android.animation.Animator;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailContract;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.ultron.model.video.Video;

public class TopImageHolder extends RecyclerView.ViewHolder {

    private final BaseDetailContract.BaseDetailPresenterMethods mPresenter;
    @BindView(R.id.image_frame) FrameLayout mImageFrame;
    @BindView(R.id.image) KSImageView mParallaxImage;
    @BindView(R.id.details_badge_watch_now) View mWatchNow;
    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.ks_loading_animation_stub) ViewStub mLoadingViewStub;
    /**
     * Stays null until the stub is first inflated by showLoadingAnimation or hideLoadingAnimation.
     */
    LottieAnimationView mLoadingView;
    private Video mHeaderVideo;
    private boolean mShowLoadingAnimation;
    private Handler mHandler;
    /**
     * Creation time on the elapsed-realtime clock, which is the base for the 500 ms delay in bind.
     */
    private final long mCreationTime;

    public TopImageHolder(LayoutInflater inflater, ViewGroup container, BaseDetailContract.BaseDetailPresenterMethods presenter) {
        super(inflater.inflate(R.layout.details_holder_top_image, container, false));
        ButterKnife.bind(this, itemView);
        mPresenter = presenter;
        mCreationTime = SystemClock.elapsedRealtime();

    }

    public void bind(String title, String imageUrl, int headerHeight, Video headerVideo, boolean showLoadingAnimation) {
        mTitle.setText(title);
        mParallaxImage.loadUrl(imageUrl, true);
        ViewGroup.LayoutParams layoutParams = mImageFrame.getLayoutParams();
        // Changes the frame's existing layout params in place.
        layoutParams.height = headerHeight;
        mHeaderVideo = headerVideo;
        mShowLoadingAnimation = showLoadingAnimation;
        if (mShowLoadingAnimation) {
            long timeNow = SystemClock.elapsedRealtime();
            long timeDelta = timeNow - mCreationTime;
            // For example, a bind 120 ms after creation posts the show 380 ms later, while a bind
            // at 700 ms shows it at once.
            if (timeDelta < 500) {
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // The posted call reads mShowLoadingAnimation only when it runs, so a later bind
                // with false before then stops the show.
                mHandler.postDelayed(this::showLoadingAnimation, 500 - timeDelta);
            } else {
                showLoadingAnimation();
            }
        } else if (ViewHelper.isVisible(mLoadingView)) {
            hideLoadingAnimation();
        }
        // The badge needs a video, no loading request, and a loading view that is not visible.
        // While the loading view still counts as visible, the badge stays gone here, and the
        // fade-out's end listener below shows it.
        if (mHeaderVideo != null && !mShowLoadingAnimation && !ViewHelper.isVisible(mLoadingView)) {
            ViewHelper.makeVisible(mWatchNow);
        } else {
            ViewHelper.makeGone(mWatchNow);
        }
    }

    public void showLoadingAnimation() {
        // This guard matters for the delayed post from bind, since the flag may have changed after
        // posting.
        if (mShowLoadingAnimation) {
            if (mLoadingView == null) {
                mLoadingView = (LottieAnimationView) mLoadingViewStub.inflate();
            }
            ViewHelper.makeVisible(mLoadingView);
        }
    }

    private void hideLoadingAnimation() {
        // The stub is inflated here too, so the fade always has a non-null view to act on.
        if (mLoadingView == null) {
            mLoadingView = (LottieAnimationView) mLoadingViewStub.inflate();
        }
        ViewHelper.makeGoneWithAnimation(200, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Stops the Lottie playback before the view is made gone, then reveals the badge
                // if a video is still set.
                mLoadingView.cancelAnimation();
                ViewHelper.makeGone(mLoadingView);
                if (mHeaderVideo != null) {
                    ViewHelper.makeVisibleWithAnimation(200, mWatchNow);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }, mLoadingView);
    }

    @OnClick(R.id.details_badge_watch_now)
    public void watchVideo() {
        if (mPresenter != null) {
            mPresenter.startVideo(mHeaderVideo);
        }
    }
}
