/*
 * Fills the view's width with square frames sampled evenly across a video, each as tall as the
 * view. A width change in onSizeChanged calls refreshThumbnails, which adds placeholders at once
 * in the layout editor. Otherwise it decodes frames on a background thread through Rx and hands
 * them to onThumbnailsLoaded on the main thread, which swaps the list and redraws. One disposable
 * is cancelled before each new load and on detach. setVideo only stores the Uri, so it must run
 * before the width changes.
 */
package com.solrilia.kitchenstories.feature.mediaedit.ui.video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.View
import com.solrilia.kitchenstories.common.ApiLevelExtension
import com.solrilia.kitchenstories.common.applyIoToMainSingle
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import kotlin.math.ceil

/**
 * Displays a row of square video thumbnails
 */
class TimeLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    fun setVideo(data: Uri) {
        video = data
    }

    private var video: Uri? = null
    private var thumbnailsDisposable: Disposable? = null
    private val thumbnails = arrayListOf<Bitmap>()

    /**
     * Adds the same scaled app-icon bitmap instance once per slot.
     */
    private fun addPlaceholderThumbnails(numberOfThumbnails: Int, thumbnailSize: Int) {
        val drawable = BitmapFactory.decodeResource(resources, android.R.drawable.sym_def_app_icon)!!
        val thumbnail = ThumbnailUtils.extractThumbnail(drawable, thumbnailSize, thumbnailSize)
        for (i in 0 until numberOfThumbnails) {
            thumbnails.add(thumbnail)
        }
    }

    /**
     * Duration metadata is in milliseconds, so it is multiplied by 1000 to get microseconds. A 10
     * s video with 4 thumbnails gives an interval of 2,500,000 µs and frames at 0, 2.5, 5 and 7.5
     * s. Missing duration becomes 0, so every frame is taken at time 0. Frames that cannot be
     * decoded are skipped, so the result can hold fewer bitmaps than requested.
     */
    private fun loadThumbnails(numberOfThumbnails: Int, thumbnailSize: Int): List<Bitmap> {
        val thumbnails = mutableListOf<Bitmap>()
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
        mediaMetadataRetriever.setDataSource(context, video)

        // Get total duration of video
        val videoDuration = (mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L) * 1000

        // Time interval between thumbnails to be extracted (microsecond)
        val interval = videoDuration / numberOfThumbnails

        // Get thumbnails
        (0 until numberOfThumbnails).forEach {
            val frameAtTimeBitmap =
                if (ApiLevelExtension.isApiLevelAtLeast(Build.VERSION_CODES.O_MR1))
                    // On API 27 and above the frame is scaled while decoding. Below that the full
                    // frame is decoded and then cropped by extractThumbnail.
                    mediaMetadataRetriever.getScaledFrameAtTime(it * interval, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, thumbnailSize, thumbnailSize)
                else
                    mediaMetadataRetriever.getFrameAtTime(it * interval, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            // It's possible that the frameAtTimeBitmap is null, because we can't load the frame at
            // the time for every video
            frameAtTimeBitmap?.let { bitmap ->
                // Obtain squared bitmaps
                ThumbnailUtils.extractThumbnail(bitmap, thumbnailSize, thumbnailSize)?.let { squaredThumbnail -> thumbnails.add(squaredThumbnail) }
            }
        }
        } finally {
            // Runs even when setDataSource throws, and the exception still reaches onError.
            mediaMetadataRetriever.release()
        }
        return thumbnails
    }

    private fun onThumbnailsLoaded(thumbnails: List<Bitmap>) {
        this.thumbnails.clear()
        this.thumbnails.addAll(thumbnails)
        invalidate()
    }

    private fun refreshThumbnails(viewWidth: Int, viewHeight: Int) {
        // Rounds up so the row reaches the right edge: a width of 1000 and a height of 300 give
        // 3.33, so 4 thumbnails, and the last one is clipped.
        val numberOfThumbnails = ceil(viewWidth / viewHeight.toFloat()).toInt()
        // Old frames disappear until the new load finishes.
        thumbnails.clear()
        if (isInEditMode) {
            addPlaceholderThumbnails(numberOfThumbnails, viewHeight)
        } else {
            thumbnailsDisposable?.dispose()
            thumbnailsDisposable = null
            thumbnailsDisposable = Single.fromCallable { loadThumbnails(numberOfThumbnails, thumbnailSize = viewHeight) }
                .applyIoToMainSingle()
                .subscribeBy(
                    onError = { Timber.e(it, "failed to load thumbnails for TimeLineView") },
                    onSuccess = ::onThumbnailsLoaded
                )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        thumbnailsDisposable?.dispose()
        thumbnailsDisposable = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // Each thumbnail is height pixels square, so the x offset is index times height.
        thumbnails.forEachIndexed { index, thumbnail -> canvas.drawBitmap(thumbnail, index * height.toFloat(), 0F, null) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A change of height alone keeps the thumbnails at their old size.
        if (w != oldw) {
            refreshThumbnails(w, h)
        }
    }
}
