/*
 * Drives an on-screen playback control bar over a MediaPlayerControl supplied through
 * setMediaPlayer: play/pause, 30-second back and forward, a seek bar, and elapsed and total time.
 * A Handler loop refreshes progress about once per second while the bar is visible and not being
 * dragged. A delayed FADE_OUT message hides the bar after a timeout, and every show call restarts
 * that timeout. Button presses and seeks post tracking events tagged with the video URL and source
 * id taken from the hosting VideoPlayerActivity.
 */
package com.solrilia.kitchenstories.ui.video;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;

import java.util.Locale;

import timber.log.Timber;

public class MediaController {

	private MediaPlayerControl mPlayer;
	private final AudioManager mAM;

	private boolean mDragging;
	private boolean mShowing;

	/**
	 * The last duration read in setProgress, in milliseconds; the seek bar maps its 0–1000 range
	 * onto it, so seeks resolve to 0 until the first progress refresh.
	 */
	private long mDuration;

	private ImageView mPauseButton;
	private SeekBar mProgress;
	private TextView mEndTime;
	private TextView mCurrentTime;

	/**
	 * The control bar container that show and hide switch between VISIBLE and GONE.
	 */
	private final View mRoot;
	private final String mVideoUrl;
	private final String mSourceId;

	public MediaController(Context context, View root) {
		mAM = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
		mRoot = root.findViewById(R.id.activity_player_controls_root);
		// The cast throws ClassCastException unless the context is a VideoPlayerActivity.
		mVideoUrl = ((VideoPlayerActivity)context).mUrl;
		mSourceId = ((VideoPlayerActivity)context).mSourceId;
		initControllerView(root);
	}

	/**
	 * Every control press also calls show(DEFAULT_TIMEOUT), which keeps the bar up and restarts
	 * the fade timer.
	 */
	private final View.OnClickListener mControlsListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.mediacontroller_play_pause) {
				doPauseResume();
				show(DEFAULT_TIMEOUT);
			} else if  (v.getId() == R.id.mediacontroller_back_30sec) {
				doBack30sec();
				show(DEFAULT_TIMEOUT);
			} else if  (v.getId() == R.id.mediacontroller_fastforward) {
				doFastFwd();
				show(DEFAULT_TIMEOUT);
			}
		}
	};

	private void initControllerView(View root) {

		mPauseButton = (ImageView) root.findViewById(R.id.mediacontroller_play_pause);
		if (mPauseButton != null) {
			mPauseButton.requestFocus();
			mPauseButton.setOnClickListener(mControlsListener);
		}

		View btnBack30sec = root.findViewById(R.id.mediacontroller_back_30sec);
		if (btnBack30sec != null) {
			btnBack30sec.setOnClickListener(mControlsListener);
		}

		View btnFFwd = root.findViewById(R.id.mediacontroller_fastforward);
		if (btnFFwd != null) {
			btnFFwd.setOnClickListener(mControlsListener);
		}

		mProgress = (SeekBar) root.findViewById(R.id.mediacontroller_seekbar);
		if (mProgress != null) {
			mProgress.setOnSeekBarChangeListener(mSeekListener);
			// Seek bar positions are thousandths of the duration, matching the 1000 used in
			// setProgress and in the seek listener.
			mProgress.setMax(1000);
		}

		mEndTime = (TextView) root.findViewById(R.id.mediacontroller_time_total);
		mCurrentTime = (TextView) root.findViewById(R.id.mediacontroller_time_current);

	}

	/**
	 * When true, the player seeks live while dragging and music audio is muted; when false, it
	 * seeks only once the touch is released.
	 */
	private boolean mInstantSeeking = false;

	private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onStartTrackingTouch(SeekBar bar) {
			mDragging = true;
			// An hour-long timeout keeps the bar visible during the drag, and removing
			// SHOW_PROGRESS stops the refresh loop from moving the thumb under the finger.
			show(3600000);
			mHandler.removeMessages(SHOW_PROGRESS);
			if (mInstantSeeking) {
				mAM.setStreamMute(AudioManager.STREAM_MUSIC, true);
			}
		}

		@Override
		public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
			if (!fromuser) {
				// We're not interested in programmatically generated changes to
				// the progress bar's position.
				return;
			}

			// Example: a duration of 120000 ms and progress 250 give 30000 ms, shown as "00:30".
			long newposition = (mDuration * progress) / 1000L;
			String time = generateTime(newposition);
			if (mInstantSeeking && mPlayer != null) {
				mPlayer.seekTo(newposition);
			}
			if (mCurrentTime != null) mCurrentTime.setText(time);

			TrackEvent.event("JUMP_WITHIN_VIDEO")
							.add("VIDEO_ID", mVideoUrl)
							.add("SOURCE_ID", mSourceId)
							.add("SEEKED_TO", String.valueOf(newposition))
							.post();
		}

		private String generateTime(long time) {
			// Unlike formatTime, this pads minutes to two digits and adds an hours field at one
			// hour or more, e.g. 3725000 ms gives "01:02:05".
			int totalSeconds = (int) (time / 1000);
			int seconds = totalSeconds % 60;
			int minutes = (totalSeconds / 60) % 60;
			int hours = totalSeconds / 3600;
			return hours > 0 ?
							String.format(java.util.Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds) :
							String.format(java.util.Locale.getDefault(), "%02d:%02d", minutes, seconds);
		}

		@Override
		public void onStopTrackingTouch(SeekBar bar) {
			if (!mInstantSeeking && mPlayer != null) {
				mPlayer.seekTo((mDuration * bar.getProgress()) / 1000L);
			}
			show(DEFAULT_TIMEOUT);
			mHandler.removeMessages(SHOW_PROGRESS);
			// The stream is unmuted whether or not instant seeking muted it, and the refresh loop
			// is restarted one second later.
			mAM.setStreamMute(AudioManager.STREAM_MUSIC, false);
			mDragging = false;
			mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
		}
	};

	private static final int FADE_OUT = 1;
	private static final int SHOW_PROGRESS = 2;
	private static final int DEFAULT_TIMEOUT = 5000;

	private final Handler mHandler = new MediaControllerHandler();

	public void setMediaPlayer(MediaPlayerControl mPlayer) {
		this.mPlayer = mPlayer;
		updatePausePlay();
	}

	public void show() {
		show(DEFAULT_TIMEOUT);
	}

	/**
	 * A timeout of 0 leaves any pending FADE_OUT in place, so the bar stays until an earlier fade
	 * or an explicit hide.
	 */
	public void show(int timeout) {
		if (!mShowing) {
			if (mPauseButton != null) {
				mPauseButton.requestFocus();
			}
			mRoot.setVisibility(View.VISIBLE);
			mShowing = true;
		}
		updatePausePlay();
		// Starts the progress loop at once; the handler keeps rescheduling it only while the bar
		// is showing and not being dragged.
		mHandler.sendEmptyMessage(SHOW_PROGRESS);

		if (timeout != 0) {
			mHandler.removeMessages(FADE_OUT);
			mHandler.sendMessageDelayed(mHandler.obtainMessage(FADE_OUT), timeout);
		}
	}

	public boolean isShowing() {
		return mShowing;
	}

	public void hide() {
		if (mShowing) {
			try {
				// Only the refresh loop is cancelled; a FADE_OUT that is still queued just calls
				// hide again, which does nothing once mShowing is false.
				mHandler.removeMessages(SHOW_PROGRESS);
				mRoot.setVisibility(View.GONE);
			} catch (IllegalArgumentException ex) {
				Timber.w(ex, "MediaController already removed");
			}
			mShowing = false;
		}
	}

	private class MediaControllerHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case FADE_OUT:
					hide();
					break;
				case SHOW_PROGRESS:
					long pos = setProgress();
					if (!mDragging && mShowing) {
						msg = obtainMessage(SHOW_PROGRESS);
						// Lines the next refresh up with the next whole second of playback, e.g.
						// at 12350 ms it waits 650 ms; with no player the position is 0 and it
						// waits 1000 ms.
						sendMessageDelayed(msg, 1000 - (pos % 1000));
						updatePausePlay();
					}
					break;
			}
		}
	}

	/**
	 * Returns 0 without touching the views when no player is set or the user is dragging.
	 */
	private long setProgress() {
		long position = 0L;
		if (mPlayer == null || mDragging) {
			return position;
		}
		position = mPlayer.getCurrentPosition();
		long duration = mPlayer.getDuration();

		if (mProgress != null) {
			if (duration > 0) {
				// use long to avoid overflow
				long pos = 1000L * position / duration;
				// Example: 45000 ms played of 180000 ms gives 250.
				mProgress.setProgress((int) pos);
			}
			int percent = mPlayer.getBufferPercentage();
			// A buffer percentage of 0–100 is scaled to the bar's 0–1000 range.
			mProgress.setSecondaryProgress(percent * 10);
		}

		mDuration = duration;

		if (mEndTime != null)
			mEndTime.setText(String.format(Locale.getDefault(), "%s", formatTime(mDuration)));
		if (mCurrentTime != null)
			mCurrentTime.setText(formatTime(position));

		return position;
	}

	/**
	 * Minutes are unpadded and never rolled into hours, e.g. 3725000 ms gives "62:05"; the first
	 * branch pads seconds below 10.
	 */
	private String formatTime(long timeInMillis) {
		int min = (int) (timeInMillis / 60000);
		int sec = (int) ((timeInMillis % 60000) / 1000);
		return sec < 10 ?
						String.format(Locale.getDefault(), "%d:0%d", min, sec) :
						String.format(Locale.getDefault(), "%d:%d", min, sec);
	}

	/**
	 * Leaves the icon as it is when no player has been set.
	 */
	private void updatePausePlay() {
		if (mRoot == null || mPauseButton == null) {
			return;
		}

		if (mPlayer != null && mPlayer.isPlaying()) {
			mPauseButton.setImageResource(R.drawable.ic_player_pause);
		} else if (mPlayer != null) {
			mPauseButton.setImageResource(R.drawable.ic_player_play);
		}
	}

	private void doPauseResume() {
		if (mPlayer != null && mPlayer.isPlaying()) {
			mPlayer.pause();

			TrackEvent.event("BUTTON_VIDEO_PAUSE")
							.add("VIDEO_ID", mVideoUrl)
							.add("SOURCE_ID", mSourceId)
							.post();

		} else if (mPlayer != null) {
			mPlayer.start();

			TrackEvent.event("RESUME_TO_VIDEO")
							.add("VIDEO_ID", mVideoUrl)
							.add("SOURCE_ID", mSourceId)
							.post();

		}
		updatePausePlay();
	}

	private void doBack30sec() {
		// The skip works only while playing, so a paused video ignores it; at 12000 ms the target
		// is -18000, which is clamped to 0.
		if (mPlayer != null && mPlayer.isPlaying()) {
			long seekTo = mPlayer.getCurrentPosition() - 30000;
			mPlayer.seekTo(seekTo < 0 ? 0 : seekTo); //set minimum 0
			TrackEvent.event("BACKWARD_VIDEO")
							.add("VIDEO_ID", mVideoUrl)
							.add("SOURCE_ID", mSourceId)
							.post();
		}
	}

	private void doFastFwd() {
		if (mPlayer != null && mPlayer.isPlaying()) {
			long seekTo = mPlayer.getCurrentPosition() + 30000;
			long duration = mPlayer.getDuration();

			// Example: at 100000 ms of a 110000 ms video the target is 130000, which is clamped to
			// 110000.
			mPlayer.seekTo(seekTo <= duration ? seekTo : duration); //set maximum videolength
			TrackEvent.event("FASTFORWARD_VIDEO")
							.add("VIDEO_ID", mVideoUrl)
							.add("SOURCE_ID", mSourceId)
							.post();
		}
	}

	/**
	 * The playback contract the controller polls and commands; positions and durations are
	 * compared against each other in milliseconds.
	 */
	public interface MediaPlayerControl {
		void start();

		void stop();

		void pause();

		int getDuration();

		int getCurrentPosition();

		void seekTo(long pos);

		boolean isPlaying();

		int getBufferPercentage();
	}

}
