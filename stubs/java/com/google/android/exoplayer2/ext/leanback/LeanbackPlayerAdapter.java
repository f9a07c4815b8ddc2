// Stand-in for ExoPlayer's leanback extension LeanbackPlayerAdapter
// (com.google.android.exoplayer:extension-leanback, not served by Maven Central). Own code, written
// from this app's caller: it lets a leanback playback glue drive an ExoPlayer Player (exoplayer-core
// 2.14.2, served). It plays on the host's surface, prepares through the given preparer when playing
// from idle, and reports the player's state, progress every updatePeriodMs, and errors to the glue.
package com.google.android.exoplayer2.ext.leanback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.SurfaceHolder;

import androidx.leanback.media.PlaybackGlueHost;
import androidx.leanback.media.PlayerAdapter;
import androidx.leanback.media.SurfaceHolderGlueHost;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.ErrorMessageProvider;

public final class LeanbackPlayerAdapter extends PlayerAdapter implements Player.EventListener {
    private final Player player;
    private final int updatePeriodMs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            getCallback().onCurrentPositionChanged(LeanbackPlayerAdapter.this);
            getCallback().onBufferedPositionChanged(LeanbackPlayerAdapter.this);
            handler.postDelayed(this, updatePeriodMs);
        }
    };
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            player.setVideoSurfaceHolder(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            player.clearVideoSurfaceHolder(holder);
        }
    };
    private ErrorMessageProvider<? super ExoPlaybackException> errorMessageProvider;
    private PlaybackPreparer playbackPreparer;
    private boolean prepared;

    /** The context is not needed here; it is taken as the callers give it. */
    public LeanbackPlayerAdapter(Context context, Player player, int updatePeriodMs) {
        this.player = player;
        this.updatePeriodMs = updatePeriodMs;
    }

    public void setErrorMessageProvider(ErrorMessageProvider<? super ExoPlaybackException> errorMessageProvider) {
        this.errorMessageProvider = errorMessageProvider;
    }

    public void setPlaybackPreparer(PlaybackPreparer playbackPreparer) {
        this.playbackPreparer = playbackPreparer;
    }

    @Override
    public void onAttachedToHost(PlaybackGlueHost host) {
        if (host instanceof SurfaceHolderGlueHost) {
            ((SurfaceHolderGlueHost) host).setSurfaceHolderCallback(surfaceCallback);
        }
        player.addListener(this);
        reportState();
    }

    @Override
    public void onDetachedFromHost() {
        player.removeListener(this);
        handler.removeCallbacks(progressUpdate);
    }

    @Override
    public void setProgressUpdatingEnabled(boolean enabled) {
        handler.removeCallbacks(progressUpdate);
        if (enabled) {
            handler.post(progressUpdate);
        }
    }

    /** Prepares from idle, starts over when ended, then plays. */
    @Override
    public void play() {
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            if (playbackPreparer != null) {
                playbackPreparer.preparePlayback();
            }
        } else if (player.getPlaybackState() == Player.STATE_ENDED) {
            // ExoPlayer's adapter makes this seek and starts play through a ControlDispatcher,
            // while this stub calls the player directly.
            player.seekTo(0);
        }
        player.play();
        getCallback().onPlayStateChanged(this);
    }

    @Override
    public void pause() {
        player.pause();
        getCallback().onPlayStateChanged(this);
    }

    @Override
    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    @Override
    public boolean isPlaying() {
        int state = player.getPlaybackState();
        return state != Player.STATE_IDLE && state != Player.STATE_ENDED && player.getPlayWhenReady();
    }

    @Override
    public boolean isPrepared() {
        // Only the playback state counts here, while ExoPlayer's adapter on a surface host also
        // waits for the surface to exist before it reports prepared.
        return player.getPlaybackState() != Player.STATE_IDLE;
    }

    @Override
    public long getDuration() {
        long duration = player.getDuration();
        return duration == C.TIME_UNSET ? -1 : duration;
    }

    @Override
    public long getCurrentPosition() {
        return player.getPlaybackState() == Player.STATE_IDLE ? -1 : player.getCurrentPosition();
    }

    @Override
    public long getBufferedPosition() {
        return player.getBufferedPosition();
    }

    private void reportState() {
        boolean nowPrepared = isPrepared();
        if (prepared != nowPrepared) {
            prepared = nowPrepared;
            getCallback().onPreparedStateChanged(this);
        }
        getCallback().onPlayStateChanged(this);
        getCallback().onBufferingStateChanged(this, player.getPlaybackState() == Player.STATE_BUFFERING);
        getCallback().onDurationChanged(this);
        getCallback().onCurrentPositionChanged(this);
        getCallback().onBufferedPositionChanged(this);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        reportState();
        if (state == Player.STATE_ENDED) {
            getCallback().onPlayCompleted(this);
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        getCallback().onPlayStateChanged(this);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        getCallback().onDurationChanged(this);
        getCallback().onCurrentPositionChanged(this);
        getCallback().onBufferedPositionChanged(this);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        if (errorMessageProvider != null) {
            Pair<Integer, String> message = errorMessageProvider.getErrorMessage(error);
            getCallback().onError(this, message.first, message.second);
        } else {
            // Without a provider the message is empty in this stub, while ExoPlayer's adapter
            // passes a text built from the error's type and renderer index.
            getCallback().onError(this, error.type, "");
        }
    }
}
