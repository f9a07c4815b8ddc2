/*
 * Full-screen video screen that plays one video, either locally on a TextureView or on a cast
 * device, and offers recommended next videos. A presenter owns playback and data, and this view
 * reports lifecycle events to it and draws whatever it asks for. A handler posts a progress
 * message about once a second; each tick updates the seek bar and time labels and, near the end of
 * the video, slides in one recommendation and then the full list. Player controls auto-hide
 * through a delayed handler message, and the recommendation list moves between three visibility
 * states with translate animations.
 */
package com.solrilia.kitchenstories.mvp.video;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IntDef;
import android.support.transition.Transition;
import android.support.transition.TransitionManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.base.util.APILevelHelper;
import com.solrilia.kitchenstories.base.util.NumberHelper;
import com.solrilia.kitchenstories.ui.base.BaseActivity;
import com.solrilia.kitchenstories.ui.dialog.NetworkErrorDialog;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.ui.widget.PlayWidget;
import com.solrilia.kitchenstories.ultron.model.video.Video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class VideoPlayerActivity extends BaseActivity implements TrackEvent.TrackablePage, VideoPlayerContract.VideoPlayerView {
    /**
     * Milliseconds before the end at which the single next-video card slides in.
     */
    private static final int TIME_FROM_AUTO_PLAY_WIDGET = 8000;
    /**
     * Milliseconds before the end at which the full recommendation list replaces the single card.
     */
    private static final int TIME_FROM_NEXT_VIDEO_RECOMMENDATIONS = 3000;
    private static final int VIDEO_CONTROLS_DELAY_TO_DISPLAY = 5000;
    private static final int VIDEO_CONTROLS_DISAPPEAR_TIME = 300;
    /**
     * Passed to ViewHelper.getPixelByDensity in animateVideoRecommendationsView as an offset for
     * the full-to-single slide.
     */
    private static final int NEXT_VIDEO_ITEM_WIDTH_MULTIPLIER = 8;
    private static final String OPEN_FROM = "OPEN_FROM";

    /**
     * The three values are ordered, and animateVideoRecommendationsView compares them numerically
     * to pick an interpolator, so their order must stay HIDDEN < SINGLE < FULL.
     */
    private static final int HIDDEN_STATE = 0;
    private static final int SINGLE_RECOMMENDATION_STATE = 1;
    private static final int FULL_RECOMMENDATIONS_STATE = 2;
    private static final int MSG_HIDE_CONTROLS = 1;
    private static final int MSG_UPDATE_PROGRESS = 2;

    @BindView(R.id.fragment_video_player_playWidgetLayout)
    LinearLayout mPlayWidgetLayout;
    @BindView(R.id.fragment_video_player_recomendation_rv)
    RecyclerView mRecommendationRv;
    @BindView(R.id.fragment_video_player_next_title_text)
    TextView mNextVideoTitle;
    @BindView(R.id.view_ps_seek)
    SeekBar mSeekBar;
    @BindView(R.id.fragment_video_player_buttonPlayPause)
    ImageView mButtonPlayPause;

    @BindView(R.id.view_ps_timeTotalText)
    TextView mTimeTotalText;
    @BindView(R.id.view_ps_timeCurrentText)
    TextView mTimeCurrentText;

    @BindView(R.id.player_surface)
    TextureView mExoPlayerView;
    @BindView(R.id.fragment_video_player_cast_image)
    KSImageView mCastImageView;

    @BindView(R.id.fragment_video_player_progress)
    View mProgress;
    @BindView(R.id.fragment_video_player_progress_background)
    View mScrim;
    @BindView(R.id.fragment_video_player_seekbar_layout)
    View mSeekbarLayout;

    @BindView(R.id.activity_player_detail_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.view_ps_play_widget)
    PlayWidget mPlayWidget;

    @BindView(R.id.my_video_view_product_placement_info)
    ProductPlacementOverlayView mProductPlacementInfo;

    /**
     * Created in onCreate and cleared in onDestroy after its pending messages are removed.
     */
    private MediaControllerHandler mHandler;
    private Unbinder mUnbinder;
    private VideoRecommendationAdapter mRecommendationAdapter;
    private VideoPlayerContract.Presenter mPresenter;
    private DisableableLinearLayoutManager mLayoutManager;
    /**
     * Starts true so the first hidePlayerControls call really hides the controls;
     * showPlayerControls skips its show animations while this is true.
     */
    private boolean mIsShowingControls = true;
    /**
     * When true, re-showing controls restores the full list instead of the single card, and the
     * layout manager allows scrolling.
     */
    private boolean mShowFullRecommendations = false;
    /**
     * True while the user drags the seek bar, which freezes updateProgress and stops the progress
     * loop.
     */
    private boolean mDragging;
    private VideoSeekBarChangeListener mSeekBarChangeListener;
    /**
     * Last state passed to animateVideoRecommendationsView, used to skip repeat requests and to
     * choose start offsets.
     */
    private int mCurrentNextVideoViewVisibilityState = HIDDEN_STATE;

    /**
     * One-shot flags so each near-the-end trigger in updateProgress fires once per local playback;
     * showPlayVideoLocal resets them and showPlayVideoCast sets them.
     */
    public boolean mHasTriggeredSingleVideoRecommendation = false;
    public boolean mHasTriggeredFullVideoRecommendation = false;

    public static void start(FragmentActivity activity, Video video, String openFrom) {
        startWithSharedVideo(activity, video, openFrom, null);
    }

    /**
     * When offline, only a non-strict network error dialog is shown and no activity starts;
     * otherwise the video and its origin go into the intent extras and the player opens with a
     * shared-element transition on the given view.
     */
    public static void startWithSharedVideo(FragmentActivity activity, Video video, String openFrom, View view) {
        if (!ConfigurationUtils.isConnectedToInternet(activity)) {
            com.solrilia.kitchenstories.ui.dialog.NetworkErrorDialog dialog = new NetworkErrorDialog();
            dialog.setStrictErrorDialog(false);
            dialog.show(activity.getSupportFragmentManager(), com.solrilia.kitchenstories.ui.dialog.NetworkErrorDialog.TAG);
        } else {
            Intent playerActivity = new Intent(activity, VideoPlayerActivity.class);
            playerActivity.putExtra("extra_video", video);
            playerActivity.putExtra(OPEN_FROM, openFrom);
            String transitionName = activity.getString(R.string.shared_transition_exo_player);
            ViewHelper.startActivityWithSharedElementTransition(activity, playerActivity, transitionName, view);
        }
    }

    /**
     * No video extra is passed here, so onStart falls back to the presenter's cast media info and,
     * because of the MINI_CONTROLLER origin, shows the cast layout.
     */
    public static void startFromMiniPlayer(Context context) {
        Intent playerActivity = new Intent(context, VideoPlayerActivity.class);
        playerActivity.putExtra(OPEN_FROM, "MINI_CONTROLLER");
        context.startActivity(playerActivity);
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this runs before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.disappear_to_top);
        setContentView(R.layout.activity_player_detail);
        mUnbinder = ButterKnife.bind(this);
        // The presenter is built with this view and the cast context, then gets its dependencies
        // from the activity component before any lifecycle call reaches it.
        mPresenter = new VideoPlayerPresenter(this, mCastContext);
        getBaseActivityComponent().inject((VideoPlayerPresenter) mPresenter);

        initToolbar(mToolbar, false);
        setTitle("");
        // The seek bar works in thousandths of the duration; updateProgress and the seek listener
        // both scale by 1000.
        setTimerPosition(true);

        mSeekBar.setMax(1000);
        mSeekBarChangeListener = new VideoSeekBarChangeListener();

        mHandler = new MediaControllerHandler(this);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Requested with no focus listener, so focus changes later are not reported here; a
        // refusal is only logged and playback still goes on.
        int result = audio.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Timber.w("VideoPlayActivity - could not get audio focus");
        }
    }

    /**
     * On KitKat and later immersive sticky flags hide the status and navigation bars; older
     * versions only get the fullscreen window flag. The screen is kept on in both cases.
     */
    private void makeActivityFullscreen() {
        if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.KITKAT)) {
            makeActivityFullScreenApi19();
        } else {
            //noinspection deprecation
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void makeActivityFullScreenApi19() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fullscreen is reapplied on resume and on every window focus change because the system
        // can restore the bars, for example after a dialog.
        mPresenter.onResume(this);
        makeActivityFullscreen();

        // The seek listener is attached only between onResume and onPause, so drags are ignored
        // while the activity is not in the foreground.
        mSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        makeActivityFullscreen();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
        mSeekBar.setOnSeekBarChangeListener(null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The aspect ratio is recomputed only after the next layout pass, when the surface has its
        // new size; the listener removes itself so it runs once per configuration change.
        mExoPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mExoPlayerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mPresenter.updateVideoAspectRatio();
            }
        });

        // Margins are read again from dimension resources, which can differ per configuration,
        // such as orientation.
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) mRecommendationRv.getLayoutParams());
        layoutParams.setMargins(
                getResources().getDimensionPixelSize(R.dimen.next_video_rv_margin_left),
                0,
                0,
                getResources().getDimensionPixelSize(R.dimen.next_video_rv_margin_bottom)
        );
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPresenter != null) {
            // Only the playback position is handed to the presenter; nothing is written into
            // outState.
            mPresenter.savePlaybackPosition();
        }
    }

    @Override
    protected void onDestroy() {
        mSeekBarChangeListener = null;
        // Pending hide and progress messages are removed first so neither runs against views that
        // are unbound a few lines later.
        if (mHandler != null) {
            mHandler.removeMessages(MSG_UPDATE_PROGRESS);
            mHandler.removeMessages(MSG_HIDE_CONTROLS);
        }
        mHandler = null;
        if (mRecommendationRv != null) {
            mRecommendationRv.setOnTouchListener(null);
        }
        if (mPlayWidget != null) {
            mPlayWidget.tearDown();
            mPlayWidget = null;
        }
        // Views are unbound before the reflective cleanup and super.onDestroy; the
        // transition-manager cleanup runs last, after super.onDestroy.
        mUnbinder.unbind();
        fixResourcesMemLeak();
        super.onDestroy();
        removeActivityFromTransitionManager(this);
    }

    /**
     * Removes the activity's decor view from the running transitions of {@link TransitionManager}
     * so the activity is not leaked.
     * @param activity The activity to be removed.
     */
    private static void removeActivityFromTransitionManager(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Class transitionManagerClass = TransitionManager.class;

            try {
                Field runningTransitionsField = transitionManagerClass.getDeclaredField("sRunningTransitions");
                runningTransitionsField.setAccessible(true);

                ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>> runningTransitions =
                        (ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>>)
                                runningTransitionsField.get(transitionManagerClass);


                // The thread-local holder or its weak reference may be empty when no transition
                // has run, in which case there is nothing to remove.
                if (runningTransitions.get() == null || runningTransitions.get().get() == null) {
                    return;
                }
                ArrayMap<ViewGroup, ArrayList<Transition>> map = runningTransitions.get().get();

                View decorView = activity.getWindow().getDecorView();
                if (map.containsKey(decorView)) {
                    map.remove(decorView);
                }

            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Through reflection, clears the context held by AppCompatActivity's resources object and then
     * the activity's own resources field. Any failure, such as a missing class or field, is
     * swallowed and the activity finishes destroying normally.
     */
    private void fixResourcesMemLeak() {
        try {
            Class activityClass = Class.forName("android.support.v7.app.AppCompatActivity");
            Field resourcesField = activityClass.getDeclaredField("mResources");
            resourcesField.setAccessible(true);

            Class resourcesClass = Class.forName("android.support.v7.widget.TintResources");
            Field contextField = resourcesClass.getDeclaredField("mContext");
            contextField.setAccessible(true);

            Resources resources = (Resources) resourcesField.get(this);
            contextField.set(resources, null);
            resourcesField.set(this, null);

        } catch (Throwable e) {
            // Nothing to do
        }
    }

    @Override
    protected void onStop() {
        // The presenter is cleaned up before super.onStop, each time the activity stops.
        mPresenter.cleanUp();
        super.onStop();
    }

    @Override
    public boolean isShowingRecommendations() {
        return mRecommendationRv != null && mRecommendationRv.getVisibility() == View.VISIBLE;
    }

    @Override
    public TextureView getPlayerSurface() {
        return mExoPlayerView;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A video passed in the intent wins; without one the presenter rebuilds the video from the
        // current cast media info, which may give null.
        Video video = getIntent().getParcelableExtra("extra_video");
        if (video == null) {
            video = mPresenter.setVideoFromCastMediaInfo();
        } else {
            mPresenter.setVideo(video);
        }

        // With no video or an empty URL there is nothing to play, so the screen closes at once.
        if (video == null || TextUtils.isEmpty(video.getVideoUrl())) {
            Timber.w("Should provide url for playback");
            backWithAnim();
        } else {
            String openFrom = getOpenFrom();
            // The cast layout is used when opened from the mini controller or a notification,
            // which is the default origin when no extra was set, or when this video is already
            // playing on a cast device; otherwise local playback starts.
            if ("MINI_CONTROLLER".equals(openFrom) || "NOTIFICATION".equals(openFrom) ||
                    mPresenter.isPlayingOnCastDevice(mPresenter.getVideo())) {
                showPlayVideoCast();
            } else {
                mPresenter.onResume(this);
                mPresenter.startPlayback();
            }

            mPresenter.loadVideoRecommendations();
        }
    }

    @Override
    public void onBackPressed() {
        // Visible controls are hidden first so they animate away during the exit.
        if (mIsShowingControls) {
            showOrHidePlayerControls();
        }
        backWithAnim();
    }

    /**
     * Stops playback and tracks the end before finishing, then overrides the exit animation so the
     * screen slides out downwards.
     */
    public void backWithAnim() {
        mPresenter.cleanUp();
        mPresenter.trackVideoEnded();
        supportFinishAfterTransition();
        super.onBackPressed();
        overridePendingTransition(R.anim.appear_from_top, R.anim.disappear_to_bottom);
    }

    @Override
    public void onError() {
        // The snackbar action calls onPlaybackCompleted, which shows recommendations when there
        // are any and otherwise closes the screen.
        SnackbarHelper.show(this, R.string.video_alert_view_message, R.string.push_button, Snackbar.LENGTH_LONG,
                view -> onPlaybackCompleted());
    }

    @Override
    public void onPlaybackCompleted() {
        // With recommendations the surface and cast image are hidden, the auto-play widget appears
        // and the full list slides in; without any the screen closes.
        if (mPresenter.hasVideoRecommendations()) {
            ViewHelper.makeVisible(mPlayWidgetLayout, mPlayWidget);
            ViewHelper.makeGone(mExoPlayerView, mCastImageView);
            hidePlayerControls();

            mShowFullRecommendations = true;
            animateVideoRecommendationsView(FULL_RECOMMENDATIONS_STATE);
        } else {
            backWithAnim();
        }
    }

    @Override
    public void showPlayVideoLocal() {
        // Resets both one-shot triggers so updateProgress can show the near-end recommendations
        // again for this playback, then starts the progress loop.
        mShowFullRecommendations = false;
        mHasTriggeredSingleVideoRecommendation = false;
        mHasTriggeredFullVideoRecommendation = false;
        ViewHelper.makeVisible(mExoPlayerView);
        ViewHelper.makeGone(mCastImageView, mProgress);
        hidePlayerControls();

        mHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
    }

    @Override
    public void showPlayVideoCast() {
        // Sets both triggers as already fired so the progress loop never slides recommendations in
        // on its own; the full list is shown at once when available.
        mShowFullRecommendations = true;
        mHasTriggeredSingleVideoRecommendation = true;
        mHasTriggeredFullVideoRecommendation = true;
        // A negative time keeps the controls up with no auto-hide.
        showPlayerControls(-1);
        ViewHelper.makeGone(mExoPlayerView);
        ViewHelper.makeVisible(mCastImageView);
        mCastImageView.loadUrl(mPresenter.getVideo().getPreviewImage());

        mHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);

        if (mPresenter.hasVideoRecommendations()) {
            animateVideoRecommendationsView(FULL_RECOMMENDATIONS_STATE);
        }
    }

    @Override
    public void showVideoChanged() {
        // Clears the player while the next video loads: the progress indicator shows,
        // recommendations hide and the list scrolls back to its first item.
        ViewHelper.makeGone(mPlayWidgetLayout, mPlayWidget, mExoPlayerView);
        hidePlayerControls();
        animateVideoRecommendationsView(HIDDEN_STATE);
        ViewHelper.makeVisible(mProgress);
        mLayoutManager.scrollToPosition(0);
    }

    /**
     * Animations run only on a hidden-to-shown change. A positive time schedules one hide message
     * after that many milliseconds and replaces any earlier one; zero, a negative time or sticky
     * controls cancel any pending hide. The recommendations return to full or single according to
     * mShowFullRecommendations.
     */
    public void showPlayerControls(int millisToShow) {
        if (!mIsShowingControls) {
            ViewHelper.makeVisibleWithAnimation(VIDEO_CONTROLS_DISAPPEAR_TIME,
                    mSeekBar, mScrim, mToolbar, mSeekbarLayout);
            // The play/pause button is shown only for local playback while the auto-play widget is
            // not up.
            if (mPresenter.isPlayingLocal() && !isShowingAutoPlayWidget()) {
                ViewHelper.makeVisibleWithAnimation(VIDEO_CONTROLS_DISAPPEAR_TIME, mButtonPlayPause);
            }
            if (mPresenter.hasVideoRecommendations()) {
                animateVideoRecommendationsView(mShowFullRecommendations
                        ? FULL_RECOMMENDATIONS_STATE : SINGLE_RECOMMENDATION_STATE);
            }
        }

        if (mHandler != null) {
            if (millisToShow > 0 && !mPresenter.hasStickyPlaybackControls()) {
                mHandler.removeMessages(MSG_HIDE_CONTROLS);
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_HIDE_CONTROLS), millisToShow);
            } else {
                mHandler.removeMessages(MSG_HIDE_CONTROLS);
            }
        }
        mIsShowingControls = true;
    }

    public void hidePlayerControls() {
        // With sticky controls the call does nothing, and mIsShowingControls stays true.
        if (!mPresenter.hasStickyPlaybackControls()) {
            ViewHelper.makeGoneWithAnimation(
                    VIDEO_CONTROLS_DISAPPEAR_TIME,
                    mSeekBar, mScrim, mToolbar, mSeekbarLayout, mButtonPlayPause);
            // While the auto-play widget is showing, the recommendation list stays on screen.
            if (!isShowingAutoPlayWidget()) {
                animateVideoRecommendationsView(HIDDEN_STATE);
            }
            mIsShowingControls = false;
        }
    }

    @SuppressWarnings("MagicConstants")
    private void animateVideoRecommendationsView(@NextVideoVisibilityState final int state) {
        if (state != mCurrentNextVideoViewVisibilityState) {
            final int xStart;
            final int xEnd;
            // The player surface width stands in for the list width, since the full state uses
            // MATCH_PARENT.
            final int rvWidth = mExoPlayerView.getWidth();
            final int singleWidth = getResources().getDimensionPixelOffset(R.dimen.next_video_item_width);

            if (state == HIDDEN_STATE) {
                xStart = 0;
                if (mCurrentNextVideoViewVisibilityState == FULL_RECOMMENDATIONS_STATE) {
                    xEnd = rvWidth;
                } else {
                    xEnd = singleWidth;
                }
            } else if (state == SINGLE_RECOMMENDATION_STATE) {
                // The single state narrows the list to one card width before sliding it in.
                mRecommendationRv.getLayoutParams().width = singleWidth;
                mRecommendationRv.requestLayout();

                if (mCurrentNextVideoViewVisibilityState == HIDDEN_STATE) {
                    xStart = singleWidth;
                } else {
                    // Coming down from the full list, the start offset is negative, so the one
                    // card enters from the left. With 1920, 400 and a 24-pixel result from
                    // getPixelByDensity, it starts at 400 - 1896 = -1496.
                    xStart = singleWidth - (rvWidth - ViewHelper.getPixelByDensity(getResources(), NEXT_VIDEO_ITEM_WIDTH_MULTIPLIER));
                }
                xEnd = 0;
            } else {
                mRecommendationRv.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
                mRecommendationRv.requestLayout();

                if (mCurrentNextVideoViewVisibilityState == HIDDEN_STATE) {
                    xStart = rvWidth;
                } else {
                    xStart = rvWidth - singleWidth;
                }
                xEnd = 0;
            }

            final TranslateAnimation anim = new TranslateAnimation(xStart, xEnd, 0f, 0f);
            anim.setDuration(VIDEO_CONTROLS_DISAPPEAR_TIME);
            // Fill-after keeps the view at the end offset; without it the list would snap back to
            // its layout position after the animation.
            anim.setFillAfter(true);
            // Moving up toward the full list decelerates; hiding or shrinking accelerates.
            if (state > mCurrentNextVideoViewVisibilityState) {
                anim.setInterpolator(new DecelerateInterpolator());
            } else {
                anim.setInterpolator(new AccelerateInterpolator());
            }
            if (state == HIDDEN_STATE) {
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Nothing
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The list is made gone only after the slide-out ends, so the animation
                        // stays visible; the listener then detaches itself.
                        ViewHelper.makeGone(mRecommendationRv);
                        anim.setAnimationListener(null);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        // Nothing
                    }
                });
            } else {
                // For the shown states the list must be visible before the slide-in starts.
                ViewHelper.makeVisible(mRecommendationRv);
                anim.setAnimationListener(null);
            }
            mRecommendationRv.startAnimation(anim);
            mCurrentNextVideoViewVisibilityState = state;
        }
    }

    @Override
    public void showVideoRecommendations() {
        // The adapter, layout manager and touch listener are set up once; later calls only refresh
        // the data.
        if (mRecommendationAdapter == null) {
            mRecommendationAdapter = new VideoRecommendationAdapter(mPresenter);
            if (mLayoutManager == null) {
                mLayoutManager = new DisableableLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            }
            mRecommendationRv.setLayoutManager(mLayoutManager);
            mRecommendationRv.setAdapter(mRecommendationAdapter);
            // Each touch on the list keeps the controls up for the normal delay; returning false
            // leaves the event to the list so scrolling and item clicks still work.
            mRecommendationRv.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.performClick();
                }
                showPlayerControls(VIDEO_CONTROLS_DELAY_TO_DISPLAY);
                return false;
            });
        } else {
            mRecommendationAdapter.notifyDataSetChanged();
        }

        List<Video> videos = mPresenter.getVideoRecommendations();
        if (!(videos == null || videos.isEmpty())) {
            Video firstVideoRecommendation = videos.get(0);
            if (firstVideoRecommendation != null) {
                // The first recommendation's title becomes the next-video label, with an empty
                // string when it has no title.
                mNextVideoTitle.setText(TextUtils.isEmpty(firstVideoRecommendation.getVideoTitle()) ?
                        "" : firstVideoRecommendation.getVideoTitle());
            }
        }

        // While connected to a cast device the full list is shown at once.
        if (mPresenter.isConnectedToCastDevice()) {
            mShowFullRecommendations = true;
            animateVideoRecommendationsView(FULL_RECOMMENDATIONS_STATE);
        }
    }

    @Override
    public void showProductPlacementInfo(float videoAspectRatio) {
        // Starts from a 40 dp top margin. When the screen is narrower than the video, the video is
        // letterboxed, so half of the empty height is added. For a 1080x1920 screen and a 16:9
        // video, (int)(1920 - 1080 / 1.778) is 1312, giving 656 extra pixels.
        Point screenSize = ConfigurationUtils.getScreenSize(this);
        int screenWidth = screenSize.x;
        int screenHeight = screenSize.y;
        float screenAspectRatio = (float) screenWidth / screenHeight;

        int newTopMargin = ViewHelper.getPixelByDensity(getResources(), 40);
        if (screenAspectRatio < videoAspectRatio) {
            newTopMargin += (int) (screenHeight - screenWidth / videoAspectRatio) / 2;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mProductPlacementInfo.getLayoutParams();
        layoutParams.setMargins(0, newTopMargin, 0, 0);
        mProductPlacementInfo.setLayoutParams(layoutParams);

        mProductPlacementInfo.animateInOnce();
    }

    @Override
    public void updateVideoDuration(int duration) {
        mPresenter.setVideoDuration(duration);
    }

    @Override
    public boolean isShowingAutoPlayWidget() {
        // The auto-play widget counts as showing whenever its layout is visible.
        return mPlayWidgetLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onPlaybackReady() {
        ViewHelper.makeVisible(mPlayWidget);
        if (mPresenter.isPlayingOnCastDevice()) {
            ViewHelper.makeVisible(mButtonPlayPause);
        }
        ViewHelper.makeGone(mProgress, mPlayWidget);
    }

    @Override
    public String getPageName() {
        return "PAGE_VIDEO_PLAYER";
    }

    @Override
    public TrackEventBuilder addTrackingInformation(TrackEvent builder) {
        return builder.addOpenFrom(getOpenFrom());
    }

    private String getOpenFrom() {
        // An empty or absent origin is reported as NOTIFICATION, both for tracking and in onStart.
        String openFrom = getIntent().getStringExtra(OPEN_FROM);
        if (TextUtils.isEmpty(openFrom)) {
            openFrom = "NOTIFICATION";
        }
        return openFrom;
    }

    @OnClick(R.id.activity_player_root)
    public void showOrHidePlayerControls() {
        if (mIsShowingControls) {
            hidePlayerControls();
        } else {
            showPlayerControls(VIDEO_CONTROLS_DELAY_TO_DISPLAY);
        }
    }

    @OnClick(R.id.fragment_video_player_buttonPlayPause)
    public void onPlayPausePressed() {
        mPresenter.togglePlayPause();

        // Re-shows the controls and restarts their auto-hide timer after each toggle.
        showPlayerControls(VIDEO_CONTROLS_DELAY_TO_DISPLAY);
    }

    @OnClick(R.id.fragment_video_player_playWidgetLayout)
    public void onPlayWidgetClick() {
        mPresenter.startFirstRecommendation();
    }

    @Override
    public void updatePausePlayButton(boolean isPlaying) {
        if (isPlaying) {
            mButtonPlayPause.setImageResource(R.drawable.ic_player_pause);
        } else {
            mButtonPlayPause.setImageResource(R.drawable.ic_player_play);
        }
    }

    /**
     * Returns the position in milliseconds for the handler to align its next tick; 0 while
     * dragging or when the position is negative. For example, at 30000 of 120000 ms the seek bar
     * gets 1000 * 30000 / 120000 = 250. With 120000 ms and a position of 113000, the 7000 ms left
     * are under 8000, so the single card fires. A later tick with under 3000 ms left fires the
     * full list.
     */
    long updateProgress() {
        if (mDragging) {
            return 0;
        }
        int position = mPresenter.getPlaybackPosition();
        if (position < 0) {
            return 0;
        }
        int duration = mPresenter.getDuration();
        // Labels are still written when the duration is not positive; only the seek bar and the
        // triggers need a positive duration.
        if (mProgress != null && duration > 0) {
            // use long to avoid overflow
            long pos = 1000L * position / duration;
            mSeekBar.setProgress((int) pos);
        }

        mTimeTotalText.setText(NumberHelper.formatMinutesSeconds(duration));
        mTimeCurrentText.setText(NumberHelper.formatMinutesSeconds(position));

        int delta = duration - position;
        //trigger single recommendation
        if (duration > 0 && !mHasTriggeredSingleVideoRecommendation && delta < TIME_FROM_AUTO_PLAY_WIDGET) {
            mHasTriggeredSingleVideoRecommendation = true;
            animateVideoRecommendationsView(SINGLE_RECOMMENDATION_STATE);
            //trigger full recommendation
        } else if (duration > 0 && !mHasTriggeredFullVideoRecommendation && delta < TIME_FROM_NEXT_VIDEO_RECOMMENDATIONS) {
            mHasTriggeredFullVideoRecommendation = true;
            mShowFullRecommendations = true;
            animateVideoRecommendationsView(FULL_RECOMMENDATIONS_STATE);
        }

        return position;
    }

    /**
     * Limits animateVideoRecommendationsView to the three state constants at compile time; the
     * annotation is not kept at runtime.
     */
    @IntDef({HIDDEN_STATE, SINGLE_RECOMMENDATION_STATE, FULL_RECOMMENDATIONS_STATE})
    @Retention(RetentionPolicy.SOURCE)
    @interface NextVideoVisibilityState {
    }

    class VideoSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            mDragging = true;
            // By removing these pending progress messages we make sure
            // that a) we won't update the progress while the user adjusts
            // the seekbar and b) once the user is done dragging the thumb
            // we will post one of these messages to the queue again and
            // this ensures that there will be exactly one message queued up.
            showPlayerControls(-1);
            mHandler.removeMessages(MSG_UPDATE_PROGRESS);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            // Only the time label follows the drag; the real seek waits for onStopTrackingTouch.
            if (fromuser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                long newPosition = ((long) mPresenter.getDuration() * progress) / 1000L;
                String time = NumberHelper.formatMinutesSeconds(newPosition);
                mTimeCurrentText.setText(time);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            int newPosition = (int) (((long) mPresenter.getDuration() * bar.getProgress()) / 1000L);
            // When the presenter accepts the seek, the auto-play widget is dismissed and the
            // surface returns, which lets a finished video be replayed from a new point.
            if (mPresenter.seekTo(newPosition)) {
                ViewHelper.makeGone(mPlayWidgetLayout, mPlayWidget);
                ViewHelper.makeVisible(mExoPlayerView);
            }

            // We're done seeking
            showPlayerControls(VIDEO_CONTROLS_DELAY_TO_DISPLAY);
            // Any stray progress message is removed before one is posted, so exactly one stays
            // queued, one second later.
            mHandler.removeMessages(MSG_UPDATE_PROGRESS);
            mDragging = false;
            mHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 1000);
        }
    }

    /**
     * Static and holding the activity only through a weak reference, so queued messages don't keep
     * a destroyed activity alive; messages are dropped once it is collected.
     */
    static class MediaControllerHandler extends Handler {
        private final WeakReference<VideoPlayerActivity> mActivityReference;

        MediaControllerHandler(VideoPlayerActivity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoPlayerActivity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_HIDE_CONTROLS:
                        activity.hidePlayerControls();
                        break;
                    case MSG_UPDATE_PROGRESS:
                        long pos = activity.updateProgress();
                        if (!activity.mDragging) {
                            // The next tick is timed to the next whole second of playback: at
                            // position 30250 the delay is 1000 - 250 = 750 ms. The loop stops
                            // while dragging and restarts from onStopTrackingTouch.
                            sendMessageDelayed(obtainMessage(MSG_UPDATE_PROGRESS), 1000 - pos % 1000);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Allows scrolling only while the full list is shown, so the single card can't be scrolled to
     * other items.
     */
    private class DisableableLinearLayoutManager extends LinearLayoutManager {

        public DisableableLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public boolean canScrollVertically() {
            return mShowFullRecommendations && super.canScrollVertically();
        }

        @Override
        public boolean canScrollHorizontally() {
            return mShowFullRecommendations && super.canScrollHorizontally();
        }
    }
}
