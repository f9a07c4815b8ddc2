/*
 * Runs full-screen video playback. start checks the URL and network before launching with extras.
 * onCreate sets up the window, the surface and two control layouts, one per orientation. onStart
 * asks UtilityService to resolve the URL. The result arrives as a sticky event in
 * onVideoUrlResolved, which creates the PlayerContainer. The container then reports buffering,
 * readiness, completion and errors back through the callback methods here. The player is torn down
 * on stop, on back and on completion, and tracking events record the page view, buffering, start
 * and finish.
 */
package com.solrilia.kitchenstories.ui.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.event.VideoUrlResolvedEvent;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.ui.base.BaseActivity;
import com.solrilia.kitchenstories.ui.dialog.NetworkErrorDialog;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.util.APILevelHelper;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

import timber.log.Timber;

public class VideoPlayerActivity extends BaseActivity implements PlayerContainer.ActivityPlayerCallbacks, SurfaceHolder.Callback, VideoPlaybackErrorDialog.OnErrorDialogBtnPressedCallback, TrackEvent.TrackablePage {

    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_SOURCE_ID = "extra_source";

    @Inject KitchenPreferences mPreferences;
    @Inject EventBus           mEventBus;
    @Inject UtilityService     mUtilityService;

    /**
     * This holds the URL passed in at launch; the URL actually played is the resolved one
     * delivered by the event.
     */
    protected String mUrl;
    protected String mSourceId;

    @Bind(R.id.activity_player_progress_loading) View          mProgress;
    @Bind(R.id.activity_player_root)             FrameLayout   mRoot;
    /**
     * It stays null until playback is ready for the first time, and it is rebuilt whenever the
     * controls layout is swapped.
     */
    private                                      MediaController mControllerCallbacks;
    private                                      PlayerContainer mPlayerContainer;
    private                                      SurfaceHolder   mHolder;
    private                                      RelativeLayout mControlsPortrait;
    private                                      RelativeLayout mControlsLand;
    /**
     * Whichever of the two inflated layouts is currently attached to mRoot; it is null before the
     * first recreateControls.
     */
    private                                      RelativeLayout mControlsCurrent;
    private VideoPlaybackErrorDialog mDialog;

    /**
     * It is passed to PlayerContainer.onStart, so a player created after a stop/start cycle
     * receives the latest saved state.
     */
    private Bundle mSavedInstanceState;

    public static void start(Activity activity, String videoUrl, String sourceId) {
        // Delegates with a null openFrom, so getOpenFrom later returns null.
        start(activity, videoUrl, sourceId, null);
    }

    public static void start(Activity activity, String videoUrl, String sourceId, String openFrom) {
        // A null or empty URL is logged and nothing is launched.
        if (TextUtils.isEmpty(videoUrl)) {
            Timber.e("Video Url was empty! Skipping VideoPlayer launch");
            return;
        }

        if (!ConfigurationUtils.isConnectedToInternet(activity)) {
            NetworkErrorDialog error = new NetworkErrorDialog();
            error.setStrictErrorDialog(false);
            // Callers must be AppCompatActivity instances, since the cast is needed to reach the
            // support fragment manager.
            error.show(((AppCompatActivity) activity).getSupportFragmentManager(), NetworkErrorDialog.TAG);
            return;
        }

        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_URL, videoUrl);
        intent.putExtra(EXTRA_SOURCE_ID, sourceId);
        intent.putExtra("OPEN_FROM", openFrom);
        activity.startActivity(intent);
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and setContentView, or the
        // request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mObjectGraph.inject(this);
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.disappear_to_top);

        // KitKat and later get sticky immersive mode, which hides both the status bar and the
        // navigation bar; older versions fall back to the plain fullscreen flag.
        if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.KITKAT)) {
            getWindow().getDecorView().setSystemUiVisibility(
                      View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // A missing URL finishes the screen before any view is bound, so mRoot stays null and
        // onStart skips URL resolution.
        if (getIntent().getStringExtra(EXTRA_URL) == null) {
            Timber.w("Should provide url for playback");
            backWithAnim();
            return;
        }

        mUrl = getIntent().getStringExtra(EXTRA_URL);
        mSourceId = getIntent().getStringExtra(EXTRA_SOURCE_ID);

        mSavedInstanceState = savedInstanceState;

        Fragment fragmentByTag = getFragmentManager().findFragmentByTag(VideoPlaybackErrorDialog.TAG);
        // If an error dialog survived recreation, it is only re-wired to this activity and the
        // layout is not built. mRoot stays null, so no new playback starts, and the dialog's
        // button exits through onCompletion.
        if (fragmentByTag != null) {
            mDialog = (VideoPlaybackErrorDialog) fragmentByTag;
            mDialog.setCallback(this);
            return;
        }

        // The hardware volume keys then adjust media volume instead of ringer volume.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.activity_player_layout);
        ButterKnife.bind(this);

        SurfaceView mPreview = (SurfaceView) ButterKnife.findById(this, R.id.activity_player_surface);
        mHolder = mPreview.getHolder();
        mHolder.addCallback(this);
        mHolder.setFormat(PixelFormat.RGBA_8888);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Both layouts are inflated with attachToRoot false, so neither is in the tree yet;
        // recreateControls adds the one that matches the current orientation.
        mControlsPortrait = (RelativeLayout) inflater.inflate(R.layout.player_controls, mRoot, false);
        mControlsLand = (RelativeLayout) inflater.inflate(R.layout.player_controls_land, mRoot, false);

        View.OnClickListener cancelClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backWithAnim();
            }
        };

        mControlsPortrait.findViewById(R.id.btn_cancel_video).setOnClickListener(cancelClickListener);
        mControlsLand.findViewById(R.id.btn_cancel_video).setOnClickListener(cancelClickListener);

        // On this first call no controller exists, so only the layout is attached; onPlaybackReady
        // creates the controller later.
        recreateControls();
        setTimerPosition(true);

        // The page view is tracked only on a fresh launch, not when the activity is restored from
        // saved state.
        if (savedInstanceState == null) {
            TrackEvent.event("PAGE_VIDEO_PLAYER").add("VIDEO_ID", mUrl).add("SOURCE_ID", mSourceId).post();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPlayerContainer != null) {
            mPlayerContainer.onSaveInstanceState(outState);
        }
        // The bundle is kept so that the player created after the next onStart is given this
        // newest state.
        mSavedInstanceState = outState;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mControllerCallbacks != null) {
            mControllerCallbacks.hide();
        }
        ButterKnife.unbind(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player is released on every stop. The next onStart resolves the URL again, and the
        // event handler builds a fresh container.
        if (mPlayerContainer != null) {
            mPlayerContainer.destroyPlayer();
            mPlayerContainer = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // mRoot is null when onCreate returned early, either because the URL was missing or
        // because an error dialog was restored, so playback is not requested.
        if (mRoot == null) {
            return;
        }

        // The device class is passed as the string "Tablet" or "Phone" to the resolver.
        mUtilityService.resolveVideoUrl(mUrl, ConfigurationUtils.isTablet(this) ? "Tablet" : "Phone");
    }

    @Override
    public void onBackPressed() {
        if (mControllerCallbacks != null && mControllerCallbacks.isShowing()) {
            mControllerCallbacks.hide();
        }
        backWithAnim();
    }

    /**
     * Swaps in the control layout for the current orientation. If a controller already exists, it
     * is detached from the player and rebuilt over the new layout. For example, rotating to
     * landscape removes mControlsPortrait, adds mControlsLand and creates a new MediaController.
     */
    private void recreateControls() {
        boolean needCreateController = false;
        if (mControllerCallbacks != null) {
            mControllerCallbacks.setMediaPlayer(null);
            needCreateController = true;
        }
        if (mControlsCurrent != null) {
            mRoot.removeView(mControlsCurrent);
        }
        mControlsCurrent = ConfigurationUtils.isLandscapeOrientation(this) ? mControlsLand : mControlsPortrait;
        mRoot.addView(mControlsCurrent);
        if (needCreateController) {
            createController();
        }
    }

    /**
     * Records how far playback got, then leaves the screen. With a position of 30000 and a
     * duration of 120000, percentage is 0.25 × 100 = 25. Without a player, both values are sent as
     * -1. A duration of 0 makes the float division yield Infinity or NaN, which cast to
     * Integer.MAX_VALUE or 0.
     */
    public void backWithAnim() {
        long pos = -1;
        int percentage = -1;
        if (mPlayerContainer != null) {
            pos = mPlayerContainer.getCurrentPosition();
            long dur = mPlayerContainer.getDuration();
            percentage = (int) (((float) pos / dur) * 100f);
            // The player is released before the activity finishes so no audio or video keeps
            // running.
            mPlayerContainer.destroyPlayer();
            mPlayerContainer = null;
        }

        TrackEvent.event("BUTTON_VIDEO_DONE").add("VIDEO_ID", mUrl).add("SOURCE_ID", mSourceId)
                .add("STOP_TIME", pos).add("PERCENTAGE", percentage).post();

        // This calls the superclass directly, skipping this class's onBackPressed override, so it
        // finishes the activity without recursing.
        super.onBackPressed();
        // These animations reverse the ones set in onCreate.
        overridePendingTransition(R.anim.appear_from_top, R.anim.disappear_to_bottom);
    }

    private void createController() {
        mControllerCallbacks = new MediaController(this, ButterKnife.findById(this, R.id.activity_player_root));
        // The tap toggles on mRoot below read mControllerCallbacks, so they depend on it having
        // been assigned here first.
        mControllerCallbacks.show(360000);
        mControllerCallbacks.setMediaPlayer(mPlayerContainer);
        mControllerCallbacks.show();

        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControllerCallbacks.isShowing()) {
                    mControllerCallbacks.hide();
                }
                else {
                    mControllerCallbacks.show();
                }
            }
        });

        // The surface is re-attached after the controller is rebuilt so the video keeps drawing on
        // the current holder.
        if (mPlayerContainer != null) {
            mPlayerContainer.changeDisplay(mHolder);
        }
    }

    @Override
    public void onError() {
        displayErrorDialog();
    }

    private void displayErrorDialog() {
        // A new dialog is shown on each error. Its tag is what onCreate looks up to re-attach the
        // dialog after recreation.
        mDialog = new VideoPlaybackErrorDialog();
        mDialog.setCallback(this);
        mDialog.show(getFragmentManager(), VideoPlaybackErrorDialog.TAG);
    }

    @Override
    public SurfaceHolder getDisplay_2() {
        // PlayerContainer gets its drawing surface from here.
        return mHolder;
    }

    @Override
    public void onBufferingStart() {
        // The spinner stays visible until onPlaybackReady hides it.
        mProgress.setVisibility(View.VISIBLE);
        TrackEvent.event("SEE_VIDEO_START_BUFFERING").add("VIDEO_ID", mUrl).add("SOURCE_ID", mSourceId).post();
    }

    @Override
    public void onCompletion() {
        // The player is cleared here, so the backWithAnim call that follows posts a second done
        // event with a position and percentage of -1.
        if (mPlayerContainer != null) {
            mPlayerContainer.destroyPlayer();
            mPlayerContainer = null;
        }

        TrackEvent.event("BUTTON_VIDEO_DONE").add("VIDEO_ID", mUrl).add("SOURCE_ID", mSourceId)
                .add("PERCENTAGE", 100).post();

        backWithAnim();
    }

    @Override
    public void onPlaybackReady() {
        mProgress.setVisibility(View.GONE);
        createController();
        TrackEvent.event("EVENT_VIDEO_STARTED").add("VIDEO_ID", mUrl).add("SOURCE_ID", mSourceId).post();
    }

    @Override
    public void onErrorDialogBtnPressed() {
        // Dismissing the error dialog is handled like finished playback: the player is released, a
        // 100% done event is posted and the screen closes.
        onCompletion();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height) {
        if (mPlayerContainer != null) {
            mPlayerContainer.changeDisplay(surfaceholder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
        if (mPlayerContainer != null) {
            // The player is detached from the surface while no surface exists, and surfaceCreated
            // attaches it again.
            mPlayerContainer.changeDisplay(null);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mPlayerContainer != null) {
            mPlayerContainer.changeDisplay(holder);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The controls are swapped for the new orientation and the display is rebound, so the
        // player continues instead of being recreated.
        recreateControls();

        if (mPlayerContainer != null) {
            mPlayerContainer.changeDisplay(mHolder);
        }
    }

    @Override
    public String getPageName() {
        return "PAGE_VIDEO_PLAYER";
    }

    @Override
    public String getOpenFrom() {
        // This returns null when the activity was launched through the three-argument start.
        return getIntent().getStringExtra("OPEN_FROM");
    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onVideoUrlResolved(VideoUrlResolvedEvent e) {
        // A player is created only when none exists and the resolved URL is non-empty, so repeated
        // deliveries while playing are ignored.
        if (mPlayerContainer == null && e != null && !TextUtils.isEmpty(e.mUrl)) {
            mPlayerContainer = new PlayerContainer();
            mPlayerContainer.onStart(this, e.mUrl, mSavedInstanceState);
        }
        // The sticky event is removed in every case, so a later subscription does not replay an
        // old URL; each onStart requests a fresh one.
        mEventBus.removeStickyEvent(VideoUrlResolvedEvent.class);
    }
}
