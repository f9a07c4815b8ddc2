/*
 * Small SimpleExoPlayer helpers that read and set playWhenReady.
 */
package com.solrilia.kitchenstories.feature.common.extension.exoplayer

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * True only while the player wants to play and is ready, so buffering or ended states count as not
 * playing.
 */
fun SimpleExoPlayer.isPlaying(): Boolean =
    playWhenReady && playbackState == Player.STATE_READY

fun SimpleExoPlayer.start() {
    playWhenReady = true
}

fun SimpleExoPlayer.pause() {
    playWhenReady = false
}
