/*
 * Contract for getting players that are already prepared from a file path, a file Uri or a url.
 * ExoPlayerProvider implements it.
 */
package com.solrilia.kitchenstories.repository.videoplayer;

import android.net.Uri;

import com.google.android.exoplayer2.SimpleExoPlayer;

public interface ExoPlayerProviderApi {
  SimpleExoPlayer createFromFilePath(String filePath);

  SimpleExoPlayer createFromFileUri(Uri fileUri);

  SimpleExoPlayer createFromUrl(String url);
}
