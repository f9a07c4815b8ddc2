package com.solrilia.kitchenstories.repository.videoplayer;

import android.content.Context;
import android.net.Uri;

import com.solrilia.kitchenstories.common.di.ApplicationContext;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.d;
import com.google.android.exoplayer2.upstream.e;

import java.io.File;

import unnamed.da0;
import unnamed.e4;
import unnamed.fb0;
import unnamed.m93;
import unnamed.ug2;
import unnamed.ut3;
import unnamed.wa0;
import unnamed.xb0;
import unnamed.yg;

/**
 * Every player built here shares the one data source factory, load control, track selector,
 * renderers factory and extractors factory made in the constructor.
 */
public final class ExoPlayerProvider implements ExoPlayerProviderApi {
  private final Context appContext;
  private final d dataSourceFactory;
  private final wa0 loadControl;
  private final xb0 trackSelector;
  private final fb0 defaultRenderersFactory;
  private final da0 defaultExtractorsFactory;

  public ExoPlayerProvider(@ApplicationContext Context appContext) {
    this.appContext = appContext;
    this.dataSourceFactory = new d(appContext, new e.b().c(ut3.f0(appContext, "ExoVideoPlayer")));
    this.loadControl = new wa0();
    this.trackSelector = new xb0(appContext, new e4.b());
    this.defaultRenderersFactory = new fb0(appContext);
    this.defaultExtractorsFactory = new da0();
  }

  /**
   * Only the last path segment is checked, so query strings and fragments never affect the result;
   * a uri with no path segment gives false.
   */
  private final boolean isM3u8Uri(Uri uri) {
    String lastPathSegment = uri.getLastPathSegment();
    return lastPathSegment != null
        ? m93.t(lastPathSegment, ".m3u8", false, 2, null)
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
    ug2 mediaSource = new ug2
        .b(dataSourceFactory)
        .a(
            new MediaItem
                .Builder()
                .setUri(uri)
                .build()
        );
    player.n0(mediaSource);
    player.g0();
    final Uri filecUri = Uri.fromFile(new File(filePath));
    return createFromFileUri(filecUri);
  }

  @Override
  public SimpleExoPlayer createFromFileUri(Uri fileUri) {
    final SimpleExoPlayer player = new SimpleExoPlayer.Builder(
      appContext, defaultRenderersFactory, defaultExtractorsFactory
    )
        .setTrackSelector(trackSelector)
        .setLoadControl(loadControl)
        .build();
    ug2 mediaSource = new ug2
        .b(dataSourceFactory)
        .a(new MediaItem.Builder().setUri(fileUri).build());
    player.n0(mediaSource);
    player.g0();
    return player;
  }

  @Override
  public SimpleExoPlayer createFromUrl(String url) {
    // Uri.parse does not validate, so a malformed url only fails once the player tries to load it.
    Uri uri = Uri.parse(url);
    final SimpleExoPlayer player = new SimpleExoPlayer.Builder(
      appContext, defaultRenderersFactory, defaultExtractorsFactory
    )
        .setTrackSelector(trackSelector)
        .setLoadControl(loadControl)
        .build();
    // HLS playlists get chunkless preparation and an explicit HLS MIME type; every other url,
    // including one without a path segment, uses ug2.
    yg mediaSource = isM3u8Uri(uri)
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
        : new ug2
            .b(dataSourceFactory)
            .a(
                new MediaItem
                    .Builder()
                    .setUri(uri)
                    .build()
            );
    player.n0(mediaSource);
    player.g0();
    return player;
  }
}
