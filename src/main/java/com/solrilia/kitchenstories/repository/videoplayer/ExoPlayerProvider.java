/*
 * Builds SimpleExoPlayer instances that are already prepared, from a local file path, a file Uri
 * or a network url. The constructor creates one data source factory, load control, track selector,
 * renderers factory and extractors factory. Every create method passes these same instances to
 * each player it builds. Each method wraps its input in a media source, sets it and calls prepare,
 * so the caller receives a player that is loading and starts once playWhenReady is set.
 * createFromUrl uses isM3u8Uri to choose between an HLS and a progressive source.
 */
package com.solrilia.kitchenstories.repository.videoplayer;

import android.content.Context;
import android.net.Uri;

import com.solrilia.kitchenstories.common.di.ApplicationContext;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.io.File;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import kotlin.text.StringsKt;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.source.BaseMediaSource;

public final class ExoPlayerProvider implements ExoPlayerProviderApi {
  private final Context appContext;
  private final DefaultDataSourceFactory dataSourceFactory;
  private final DefaultLoadControl loadControl;
  private final DefaultTrackSelector trackSelector;
  private final DefaultRenderersFactory defaultRenderersFactory;
  private final DefaultExtractorsFactory defaultExtractorsFactory;

  public ExoPlayerProvider(@ApplicationContext Context appContext) {
    this.appContext = appContext;
    // DefaultDataSourceFactory serves local schemes such as file and content itself and hands
    // http(s) requests to the wrapped HTTP factory, whose user agent is built from the app context
    // and "ExoVideoPlayer".
    this.dataSourceFactory = new DefaultDataSourceFactory(appContext, new DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(appContext, "ExoVideoPlayer")));
    this.loadControl = new DefaultLoadControl();
    // Adaptive selection lets the selector switch between variant tracks of different quality,
    // such as the bitrate variants of an HLS playlist.
    this.trackSelector = new DefaultTrackSelector(appContext, new AdaptiveTrackSelection.Factory());
    this.defaultRenderersFactory = new DefaultRenderersFactory(appContext);
    this.defaultExtractorsFactory = new DefaultExtractorsFactory();
  }

  private final boolean isM3u8Uri(Uri uri) {
    String lastPathSegment = uri.getLastPathSegment();
    return lastPathSegment != null
        ? StringsKt.endsWith(lastPathSegment, ".m3u8", false)
        : false;
  }

  @Override
  public SimpleExoPlayer createFromFilePath(String filePath) {
    Uri uri = Uri.fromFile(new File(filePath));
    final SimpleExoPlayer player = new SimpleExoPlayer.Builder(
      appContext, defaultRenderersFactory, defaultExtractorsFactory
    )
        .setTrackSelector(trackSelector)
        .setLoadControl(loadControl)
        .build();
    ProgressiveMediaSource mediaSource = new ProgressiveMediaSource
        .Factory(dataSourceFactory)
        .createMediaSource(
            new MediaItem
                .Builder()
                .setUri(uri)
                .build()
        );
    player.setMediaSource(mediaSource);
    // prepare starts buffering only; playback waits for playWhenReady.
    player.prepare();
    final Uri filecUri = Uri.fromFile(new File(filePath));
    return player;
  }

  @Override
  public SimpleExoPlayer createFromFileUri(Uri fileUri) {
    final SimpleExoPlayer player = new SimpleExoPlayer.Builder(
      appContext, defaultRenderersFactory, defaultExtractorsFactory
    )
        .setTrackSelector(trackSelector)
        .setLoadControl(loadControl)
        .build();
    ProgressiveMediaSource mediaSource = new ProgressiveMediaSource
        .Factory(dataSourceFactory)
        .createMediaSource(new MediaItem.Builder().setUri(fileUri).build());
    player.setMediaSource(mediaSource);
    player.prepare();
    return player;
  }

  @Override
  public SimpleExoPlayer createFromUrl(String url) {
    // Uri.parse does not validate the string, so a bad url is not rejected at this point.
    Uri uri = Uri.parse(url);
    final SimpleExoPlayer player = new SimpleExoPlayer.Builder(
      appContext, defaultRenderersFactory, defaultExtractorsFactory
    )
        .setTrackSelector(trackSelector)
        .setLoadControl(loadControl)
        .build();
    // HLS playlists get chunkless preparation and an explicit HLS MIME type; every other url,
    // including one without a path segment, uses ProgressiveMediaSource.
    BaseMediaSource mediaSource = isM3u8Uri(uri)
        ? new HlsMediaSource
            .Factory(dataSourceFactory)
            .setAllowChunklessPreparation(true)
            .createMediaSource(
                new MediaItem
                    .Builder()
                    .setUri(uri)
                    .setMimeType("application/x-mpegURL")
                    .build()
            )
        : new ProgressiveMediaSource
            .Factory(dataSourceFactory)
            .createMediaSource(
                new MediaItem
                    .Builder()
                    .setUri(uri)
                    .build()
            );
    player.setMediaSource(mediaSource);
    player.prepare();
    return player;
  }
}
