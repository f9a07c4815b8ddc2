/*
 * Abstract RecyclerView holder for a video tile that shows a preview image until an ExoPlayer
 * obtained from the autoplay presenter is ready. Then it swaps in a TextureView and gives that
 * surface to the presenter. bind() stores the video, fills the texts and image, attaches the
 * player and sizes the views. Subclasses supply the tile width, read once at construction, and the
 * image aspect ratio, read on each bind. Views are filled by BaseVideoAutoPlayHolder_ViewBinding.
 */
package com.solrilia.kitchenstories.mvp.base.autoplay;

import android.support.v7.widget.RecyclerView;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.util.LocalizationHelper;
import com.solrilia.kitchenstories.base.util.NumberHelper;
import com.solrilia.kitchenstories.mvp.video.ProductPlacementOverlayView;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.ultron.model.video.Video;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public abstract class BaseVideoAutoPlayHolder extends RecyclerView.ViewHolder {
    /**
     * Null until the first bind; while it is null, surface changes are not reported to the
     * presenter.
     */
    public Video mVideo;
    /**
     * Computed once in the constructor, so every later bind of this holder uses the same width.
     */
    protected int mTileWidth;

    @BindView(R.id.container)
    protected View mContainer;

    @BindView(R.id.image_container)
    View mImageContainer;
    @BindView(R.id.image)
    KSImageView mImage;
    @BindView(R.id.video_title)
    TextView mVideoTitle;
    @BindView(R.id.sub_title)
    TextView mSubTitle;

    @BindView(R.id.exo_player_background)
    View mExoPlayerBackground;
    @BindView(R.id.exo_player_view)
    TextureView mExoPlayerView;
    @BindView(R.id.product_placement_info)
    ProductPlacementOverlayView mProductPlacementOverlayView;
    /**
     * Player currently attached to this holder; it is replaced on every bind and may be null.
     */
    private SimpleExoPlayer mPlayer;
    /**
     * Set only while waiting for the current player to become ready; it is cleared on the next
     * setPlayer.
     */
    private Player.EventListener mPlayerListener;

    private VideoAutoPlayContract.VideoAutoPlayPresenterMethods mAutoplayPresenter;

    protected BaseVideoAutoPlayHolder(View itemView, VideoAutoPlayContract.VideoAutoPlayPresenterMethods autoplayPresenter) {
        super(itemView);
        this.mAutoplayPresenter = autoplayPresenter;

        // getTileWidth runs inside the base constructor, before a subclass's own field
        // initializers, so its override cannot rely on those fields.
        mTileWidth = getTileWidth();
        mTileWidth -= 4; // remove magic number...
    }

    protected void bind(String videoTitle, Video video) {
        mVideo = video;
        bindVideoTile(video, videoTitle);

        // The player is attached after mVideo is set, because setPlayer may show the video at once
        // and pass mVideo to the presenter.
        setPlayer(mAutoplayPresenter.getPlayer(video));

        updateSize(mTileWidth, getImageRatio());
    }

    private void bindVideoTile(Video video, String videoTitle) {
        mVideoTitle.setText(videoTitle);
        // The duration is scaled by 1000 before formatMinutesSeconds, e.g. 90 becomes 90000.
        String minutes = NumberHelper.formatMinutesSeconds(video.getDuration() * 1000L);
        String views = NumberHelper.formatCount(video.getViewCount());
        // The subtitle joins the formatted duration, the minutes abbreviation, the formatted view
        // count and the views label, with a middle dot between the two pairs.
        String text = String.format("%s %s ‧ %s %s", minutes, itemView.getResources().getString(R.string.minutes_abbreviation), views, itemView.getResources().getString(R.string.video_views));

        mSubTitle.setText(text);

        mImage.loadUrl(video.getPreviewImage(), true);
        itemView.setTag(video.getId());
    }

    private void setPlayer(SimpleExoPlayer player) {
        // Detaching the old player's listener stops a later ready state on a player this holder no
        // longer shows from switching its views.
        if (mPlayer != null && mPlayerListener != null) {
            mPlayer.removeListener(mPlayerListener);
        }
        mPlayerListener = null;
        mPlayer = player;
        // Each bind starts from the preview image, which also tells the presenter the current
        // video has no surface until the new player is ready.
        setAutomaticVideoPlayerVisible(false);
        if (player != null) {
            // A player that is already ready is shown at once; otherwise the switch waits for the
            // listener below.
            if (player.getPlaybackState() == SimpleExoPlayer.STATE_READY) {
                setAutomaticVideoPlayerVisible(true);
            } else {
                // show video player once we get the first playback state ready
                mPlayerListener = new Player.EventListener() {
                    @Override
                    public void onLoadingChanged(boolean isLoading) {
                    }

                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        // After the first ready state the listener detaches, so later returns to
                        // READY after buffering do not repeat the surface update.
                        if (playbackState == SimpleExoPlayer.STATE_READY) {
                            setAutomaticVideoPlayerVisible(true);
                            // remove listener
                            player.removeListener(this);
                        }
                    }

                    @Override
                    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                    }

                    @Override
                    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {
                    }

                    @Override
                    public void onPositionDiscontinuity(int reason) {
                    }

                    @Override
                    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                    }
                };
                player.addListener(mPlayerListener);
            }
        }
    }

    private void setAutomaticVideoPlayerVisible(boolean active) {
        if (active) {
            ViewHelper.makeVisible(mExoPlayerBackground, mExoPlayerView);
            ViewHelper.makeGone(mImage);
            // The presenter is only told about the surface once a video has been bound.
            if (mVideo != null) {
                mAutoplayPresenter.updateVideoSurface(mVideo, mExoPlayerView);
            }
            // The product placement overlay is started only for users LocalizationHelper reports
            // as from Germany, and only while playback is within its first second (under 1000 ms).
            if (LocalizationHelper.isUserFromGermany() && mPlayer.getCurrentPosition() < 1000) {
                mProductPlacementOverlayView.animateInOnce();
            }

        } else {
            ViewHelper.makeGone(mExoPlayerBackground, mExoPlayerView);
            ViewHelper.makeVisible(mImage);
            // Passing null tells the presenter this video no longer has a surface to draw on.
            if (mVideo != null) {
                mAutoplayPresenter.updateVideoSurface(mVideo, null);
            }
        }
    }

    private void updateSize(int tileWidth, float aspectRatio) {
        // Height comes from width times ratio, truncated, e.g. 300 and 0.5625 give 168.75, stored
        // as 168.
        int tileHeight = (int) (tileWidth * aspectRatio);

        mImageContainer.getLayoutParams().width = tileWidth;
        mImageContainer.getLayoutParams().height = tileHeight;

        mExoPlayerView.getLayoutParams().width = tileWidth;
        mExoPlayerView.getLayoutParams().height = tileHeight;

        // Only the outer container's width is fixed; its height is left to its layout.
        mContainer.getLayoutParams().width = tileWidth;
    }

    /**
     * Read on every bind to size the image and video views.
     */
    protected abstract float getImageRatio();

    /**
     * Called only from the constructor; the result is reduced by 4 before use.
     */
    protected abstract int getTileWidth();
}
