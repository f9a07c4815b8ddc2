package com.solrilia.kitchenstories.ui.playback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.base.Video;
import com.solrilia.kitchenstories.ui.base.CardPresenter;

import java.util.List;

/**
 * The oldest TV screens' player (lost; written from its callers and PlaybackContract): plays the video it is
 * launched with, counts one view of it, and shows the videos recommended after it as a row of cards.
 */
public class PlaybackOverlayActivity extends Activity implements PlaybackContract.PlaybackView {
    public static final String EXTRA_VIDEO = "video";

    private PlaybackContract.Presenter mPresenter;
    private final ArrayObjectAdapter mRecommendations = new ArrayObjectAdapter(new CardPresenter());

    public static void launch(Activity activity, Video video) {
        activity.startActivity(new Intent(activity, PlaybackOverlayActivity.class).putExtra(EXTRA_VIDEO, video));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playback_overlay);
        Video video = getIntent().getParcelableExtra(EXTRA_VIDEO);
        mPresenter = new PlaybackPresenter(this, video, this);
        ((TextView) findViewById(R.id.playback_title)).setText(video.video_title);
        ((HorizontalGridView) findViewById(R.id.playback_recommendations)).setAdapter(new ItemBridgeAdapter(mRecommendations));
        VideoView player = findViewById(R.id.playback_video);
        player.setVideoURI(Uri.parse(video.video_url));
        player.start();
        mPresenter.countVideoView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // registered first: the recommendations arrive as an event
        mPresenter.onResume(this);
        mPresenter.loadRecommendations();
    }

    @Override
    protected void onPause() {
        mPresenter.onPause();
        super.onPause();
    }

    @Override
    public void setVideoRecommendations(List<Video> videos) {
        mRecommendations.setItems(videos, null);
    }
}
