/*
 * Binds views from the inflated layout to VideoPlayerActivity fields and wires three click
 * handlers to its methods. unbind undoes all of it. The constructor looks up each view by id, and
 * a missing or wrongly typed view throws with a message naming the field. Clicks go through
 * Butterknife's DebouncingOnClickListener, which suppresses near-simultaneous repeat clicks.
 * unbind may run only once: it clears the target, each field and each listener, then calls the
 * base binding.
 */
package com.solrilia.kitchenstories.mvp.video;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseActivity_ViewBinding;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.ui.widget.PlayWidget;

public class VideoPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {

    private VideoPlayerActivity target;

    /**
     * Views that carry listeners are kept so unbind can remove those listeners.
     */
    private View buttonPlayPauseView;
    private View playWidgetView;
    private View rootView;

    public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
        // The base binding binds the shared views first, before the fields specific to this
        // activity.
        super(target, source);
        this.target = target;
        target.mExoPlayerView = Utils.findRequiredViewAsType(source, R.id.exo_player_view, "field 'mExoPlayerView'", TextureView.class);
        target.mCastImageView = Utils.findRequiredViewAsType(source, R.id.cast_image, "field 'mCastImageView'", KSImageView.class);
        target.mProgress = Utils.findRequiredView(source, R.id.activity_player_progress_loading, "field 'mProgress'");
        // Looked up as a plain View so the same reference serves both the typed field cast and the
        // click listener.
        View view = Utils.findRequiredView(source, R.id.button_play_pause, "field 'mButtonPlayPause' and method 'onPlayPausePressed'");
        target.mButtonPlayPause = Utils.castView(view, R.id.button_play_pause, "field 'mButtonPlayPause'", ImageView.class);
        buttonPlayPauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPlayPausePressed();
            }
        });
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekBar'", SeekBar.class);
        target.mScrim = Utils.findRequiredView(source, R.id.bg_scrim, "field 'mScrim'");
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSeekbarLayout = Utils.findRequiredView(source, R.id.seek_bar_layout, "field 'mSeekbarLayout'");
        target.mTimeCurrentText = Utils.findRequiredViewAsType(source, R.id.time_current, "field 'mTimeCurrentText'", TextView.class);
        target.mTimeTotalText = Utils.findRequiredViewAsType(source, R.id.time_total, "field 'mTimeTotalText'", TextView.class);
        target.mRecommendationRv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecommendationRv'", RecyclerView.class);
        target.mPlayWidgetLayout = Utils.findRequiredViewAsType(source, R.id.layout_play, "field 'mPlayWidgetLayout'", LinearLayout.class);
        // view is reused for each lookup that needs a listener; its value is saved to the matching
        // field before it is reassigned.
        view = Utils.findRequiredView(source, R.id.play_widget, "field 'mPlayWidget' and method 'onPlayWidgetClick'");
        target.mPlayWidget = Utils.castView(view, R.id.play_widget, "field 'mPlayWidget'", PlayWidget.class);
        playWidgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPlayWidgetClick();
            }
        });
        // The id "title" (it came from the Facebook SDK's R, which merges into the app's).
        target.mNextVideoTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mNextVideoTitle'", TextView.class);
        target.mProductPlacementInfo = Utils.findRequiredViewAsType(source, R.id.product_placement_info, "field 'mProductPlacementInfo'", ProductPlacementOverlayView.class);
        // The root has no field, only a click handler that toggles the player controls, so the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.activity_player_root, "method 'showOrHidePlayerControls'");
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showOrHidePlayerControls();
            }
        });
    }

    @Override
    public void unbind() {
        VideoPlayerActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mExoPlayerView = null;
        target.mCastImageView = null;
        target.mProgress = null;
        target.mButtonPlayPause = null;
        target.mSeekBar = null;
        target.mScrim = null;
        target.mToolbar = null;
        target.mSeekbarLayout = null;
        target.mTimeCurrentText = null;
        target.mTimeTotalText = null;
        target.mRecommendationRv = null;
        target.mPlayWidgetLayout = null;
        target.mPlayWidget = null;
        target.mNextVideoTitle = null;
        target.mProductPlacementInfo = null;

        // Removing the listeners drops their reference to the activity, which they hold through
        // the captured final target.
        buttonPlayPauseView.setOnClickListener(null);
        buttonPlayPauseView = null;
        playWidgetView.setOnClickListener(null);
        playWidgetView = null;
        rootView.setOnClickListener(null);
        rootView = null;

        // The base unbind runs last, after this class's own fields and listeners are cleared.
        super.unbind();
    }
}
