package com.solrilia.kitchenstories.datasource.system.files

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMuxer
import android.net.Uri
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer

/**
 * Copies the part of the video between startMs and endMs into destination, without re-encoding. The callers
 * (LocalMediaRepository) pass the trimmer's range in milliseconds and the whole video's duration in milliseconds,
 * which the copy does not need: it ends at endMs or at the video's end.
 */
@SuppressLint("WrongConstant")
@Throws(IOException::class)
fun trimVideo(context: Context, videoUri: Uri, destination: File, startMs: Long, endMs: Long, @Suppress("UNUSED_PARAMETER") durationMs: Long): Uri {
    val startTimeUs = startMs * 1000
    val endTimeUs = endMs * 1000
    val extractor = MediaExtractor()
    val muxer = MediaMuxer(destination.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    try {
        extractor.setDataSource(context, videoUri, null)
        val trackIndices = IntArray(extractor.trackCount) { track ->
            extractor.selectTrack(track)
            muxer.addTrack(extractor.getTrackFormat(track))
        }
        val buffer = ByteBuffer.allocate(1024 * 1024)
        val info = MediaCodec.BufferInfo()
        extractor.seekTo(startTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        val baseTimeUs = minOf(startTimeUs, extractor.sampleTime.coerceAtLeast(0))
        muxer.start()
        while (true) {
            info.size = extractor.readSampleData(buffer, 0)
            if (info.size < 0 || extractor.sampleTime > endTimeUs) break
            info.offset = 0
            info.presentationTimeUs = (extractor.sampleTime - baseTimeUs).coerceAtLeast(0)
            info.flags = extractor.sampleFlags
            muxer.writeSampleData(trackIndices[extractor.sampleTrackIndex], buffer, info)
            extractor.advance()
        }
        muxer.stop()
    } finally {
        muxer.release()
        extractor.release()
    }
    return Uri.fromFile(destination)
}
