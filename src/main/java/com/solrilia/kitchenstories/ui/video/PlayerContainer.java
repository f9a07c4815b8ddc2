/*
 * Wraps an Android MediaPlayer for a hosting activity that implements ActivityPlayerCallbacks and
 * exposes it to MediaController through MediaPlayerControl. onStart creates the player and begins
 * asynchronous preparation. When preparation finishes, onPrepared notifies the activity, starts
 * playback and sizes the surface to the video's aspect ratio. A position saved in
 * onSaveInstanceState is read back in onStart and applied on the next start. After destroyPlayer
 * drops the callback and releases the player, the control methods do nothing, return 0 or return
 * false.
 */
package com.solrilia.kitchenstories.ui.video;

import android.app.Activity;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;

import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.util.APILevelHelper;

import java.io.IOException;

import timber.log.Timber;

public class PlayerContainer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
				MediaController.MediaPlayerControl, MediaPlayer.OnErrorListener {

	private static final String STATE_PLAYBACK_POSITION = "playback_position";

	private MediaPlayer mMediaPlayer;
	private SurfaceHolder mSurfaceHolder;

	/**
	 * A position in milliseconds restored from saved state; 0 means no position is pending.
	 */
	private long mSavedPlaybackPosition = 0L;
	private PlayerContainer.ActivityPlayerCallbacks mCallback;

	public void onStart(Activity context, String url, Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			mSavedPlaybackPosition = savedInstanceState.getLong(STATE_PLAYBACK_POSITION, 0L);
		}
		// The cast throws ClassCastException unless the activity implements
		// ActivityPlayerCallbacks.
		mCallback = (PlayerContainer.ActivityPlayerCallbacks) context;
		try {
			mMediaPlayer = new MediaPlayer();
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mMediaPlayer.setDataSource(url);
			if (mCallback != null) {
				mMediaPlayer.setDisplay(mCallback.getDisplay_2());
				mCallback.onBufferingStart();
			}
			mMediaPlayer.prepareAsync();
			mMediaPlayer.setOnCompletionListener(this);
			mMediaPlayer.setOnPreparedListener(this);
			mMediaPlayer.setOnErrorListener(this);

		} catch (IOException exception) {
			Timber.w(exception, "Exception initializing player");
			// When setDataSource fails, the half-built player is released and nulled, leaving the
			// control methods inert, and the activity is told of the error.
			mMediaPlayer.release();
			mMediaPlayer = null;
			if (mCallback != null) {
				mCallback.onError();
			}
		}
	}

	public void destroyPlayer() {
		mCallback = null;
		if (mMediaPlayer != null) {
			// Only a playing player is muted and stopped first; a paused or still-preparing player
			// is released directly.
			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.setVolume(0, 0);
				mMediaPlayer.pause();
				mMediaPlayer.stop();
			}
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}

	public void onSaveInstanceState(Bundle out) {
		// Saved while playing or paused, so a restore continues from the same position.
		if (mMediaPlayer != null) {
			long currentPosition = mMediaPlayer.getCurrentPosition();
			out.putLong(STATE_PLAYBACK_POSITION, currentPosition);
		}
	}

	public void changeDisplay(SurfaceHolder holder) {
		mSurfaceHolder = holder;
		// Accepts either null, which detaches the display, or a holder whose surface exists and is
		// valid; otherwise only the stored holder changes.
		if (mMediaPlayer != null && ((mSurfaceHolder == null) || (mSurfaceHolder.getSurface() != null && mSurfaceHolder.getSurface().isValid()))) {
			// only clear the display or set a valid surface
			mMediaPlayer.setDisplay(mSurfaceHolder);
			updateSurfaceSize();
		}
	}

	private void updateSurfaceSize() {
		if (mSurfaceHolder != null) {
			int videoWidth = mMediaPlayer.getVideoWidth();
			int videoHeight = mMediaPlayer.getVideoHeight();
			// Example: a 1920x1080 video (ratio about 1.78) on a 1080x1920 screen (0.5625) counts
			// as wider, so the surface becomes 1080 by 607.
			float videoProportion = (float) videoWidth / (float) videoHeight;

			Point screenSize;
			if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.KITKAT)) {
				// The real screen size is used from KitKat on; both branches rely on mCallback
				// being the hosting activity.
				screenSize = ConfigurationUtils.getRealScreenSize(((Activity) mCallback));
			} else {
				screenSize = ConfigurationUtils.getScreenSize(((Activity) mCallback));
			}

			float screenWidth = (float) screenSize.x;
			float screenHeight = (float) screenSize.y;
			float screenProportion = screenWidth / screenHeight;

			// A video wider than the screen fills the width; otherwise it fills the height and the
			// width is scaled down.
			if (videoProportion > screenProportion) {
				mSurfaceHolder.setFixedSize((int) screenWidth, (int) (screenWidth / videoProportion));
			} else {
				mSurfaceHolder.setFixedSize((int) (videoProportion * screenHeight), (int) screenHeight);
			}
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (mCallback != null) {
			mCallback.onCompletion();
		}
	}

	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		// MediaPlayer calls this once prepareAsync has finished, so playback starts on its own
		// without a call from MediaController.
		mCallback.onPlaybackReady();
		start();
		updateSurfaceSize();
	}

	@Override
	public void start() {
		if (mMediaPlayer != null) {
			mMediaPlayer.start();
			// The saved position is applied once, on the first start() after a restore.
			if (mSavedPlaybackPosition != 0L) {
				// MediaPlayer.seekTo takes an int, so the stored long is narrowed.
				mMediaPlayer.seekTo((int) mSavedPlaybackPosition);
				mSavedPlaybackPosition = 0L;
			}
		}
	}

	@Override
	public void pause() {
		if (mMediaPlayer != null) {
			mMediaPlayer.pause();
		}
	}

	@Override
	public int getDuration() {
		return mMediaPlayer == null ? 0 : mMediaPlayer.getDuration();
	}

	@Override
	public int getCurrentPosition() {
		return mMediaPlayer == null ? 0 : mMediaPlayer.getCurrentPosition();
	}

	@Override
	public void seekTo(long pos) {
		if (mMediaPlayer != null) {
			mMediaPlayer.seekTo((int) pos);
		}
	}

	@Override
	public boolean isPlaying() {
		return mMediaPlayer != null && mMediaPlayer.isPlaying();
	}

	@Override
	public int getBufferPercentage() {
		// Always 0, so the controller's secondary progress stays empty.
		return 0;
	}

	@Override
	public void stop() {
		if (mMediaPlayer == null) {
			// Even with no player, completion is still reported to the activity when a callback is
			// set.
			onCompletion(null);
		} else {
			mMediaPlayer.stop();
			onCompletion(mMediaPlayer);
		}
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Returning true tells MediaPlayer the error was handled; with false, when no callback is
		// set, MediaPlayer goes on to call the completion listener.
		Timber.w("MediaPlayer onError: what = %X ; extra = %X", what, extra);
		boolean handledError = false;
		if (mCallback != null) {
			mCallback.onError();
			handledError = true;
		}
		return handledError;
	}

	/**
	 * Implemented by the activity passed to onStart; getDisplay_2 supplies the holder the player
	 * draws into when it is created.
	 */
	public interface ActivityPlayerCallbacks {
		void onCompletion();

		void onPlaybackReady();

		void onBufferingStart();

		void onError();

		SurfaceHolder getDisplay_2();
	}

}
