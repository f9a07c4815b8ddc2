/*
 * Draws a row of square frames sampled evenly across a video's duration; each frame is as wide as
 * the view is high. When the width changes, any pending load is disposed and a new one runs
 * through an Rx Single. Its result replaces the list and triggers a redraw, and load errors are
 * only logged. setVideo must be called before the size change, because it does not start a load
 * itself. Detaching disposes the load, and in edit mode the row is filled with copies of the
 * default app icon.
 */
package com.solrilia.kitchenstories.feature.mediacropping.ui.videotrimmer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import com.solrilia.kitchenstories.common.ApiLevelExtension
import com.solrilia.kitchenstories.common.SupportedAndroidApis
import com.solrilia.kitchenstories.common.applySchedulers
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.io.IOException

class TimeLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var loadThumbnailsDisposable: Disposable? = null

    private var videoUri: Uri? = null

    /**
     * Holds the bitmaps that onDraw reads; it is replaced as a whole when a load completes.
     */
    private val thumbnailList = ArrayList<Bitmap>()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only width changes reload, because the number of frames depends on the width.
        if (w != oldw) refreshThumbnails(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()

        // Frame i is drawn at x = i * height, so square frames sit side by side.
        thumbnailList.forEachIndexed { index, bitmap ->
            canvas.drawBitmap(bitmap, index * height.toFloat(), 0f, null)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing drops a pending result so that it is not delivered to a detached view.
        loadThumbnailsDisposable?.dispose()
        loadThumbnailsDisposable = null
    }

    fun setVideo(data: Uri) {
        videoUri = data
    }

    fun refreshThumbnails(width: Int, viewHeight: Int) {
        // Rounding up covers the whole width. For example, a width of 1000 and a height of 120
        // give 8.33, so 9 frames, and the last is clipped.
        val numberOfThumbnails = Math.ceil((width / viewHeight.toFloat()).toDouble()).toInt()
        // Cleared at once, so nothing is drawn until the new load delivers.
        thumbnailList.clear()

        if (isInEditMode) {
            createMockThumbnails(numberOfThumbnails, viewHeight)
            return
        }

        // Disposes the previous load so that an older result cannot overwrite this one.
        loadThumbnailsDisposable?.dispose()
        loadThumbnailsDisposable = null

        loadThumbnailsDisposable = Single.fromCallable { loadThumbnails(numberOfThumbnails, thumbSize = viewHeight) }
            .applySchedulers()
            .subscribeBy(
                { Timber.e(it, "failed to load thumbnails for TimeLineView") },
                ::onThumbnailsLoaded
            )
    }

    @Throws(IOException::class)
    fun loadThumbnails(numberOfThumbnails: Int, thumbSize: Int): List<Bitmap> {
        val thumbList = ArrayList<Bitmap>()

        val retriever = MediaMetadataRetriever()
        try {
        retriever.setDataSource(context, videoUri)

        // The metadata duration is in milliseconds; multiplying by 1000 gives the microseconds
        // that the frame methods expect.
        val duration =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong() * 1000
        // Frames are taken at i * interval, so the first is at 0 and the last comes one interval
        // before the end. For example, 9000 ms and 9 frames give frames at 0, 1, … 8 s.
        val interval = duration / numberOfThumbnails

        (0 until numberOfThumbnails).forEach { i ->
            val frameAtTime = if (ApiLevelExtension.isApiLevelAtLeast(SupportedAndroidApis.O_MR1.apiLevel)) {
                // On newer APIs the frame is decoded already scaled to fit thumbSize; on older
                // ones the full frame is decoded.
                retriever.getScaledFrameAtTime(
                    i * interval,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                    thumbSize,
                    thumbSize
                )
            } else {
                retriever.getFrameAtTime(
                    i * interval,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                )
            }
            if (frameAtTime != null) {
                // Centre-crops to a thumbSize square. Null frames are skipped, so the list can
                // hold fewer than numberOfThumbnails.
                val bitmap = ThumbnailUtils.extractThumbnail(frameAtTime, thumbSize, thumbSize)
                if (bitmap != null) thumbList.add(bitmap)
            }
        }

        } finally {
            // Released in finally, so the retriever is freed even when the data source or metadata
            // throws.
            retriever.release()
        }
        return thumbList
    }

    fun onThumbnailsLoaded(bitmap: List<Bitmap>) {
        thumbnailList.clear()
        thumbnailList.addAll(bitmap)
        invalidate()
    }

    fun createMockThumbnails(numberOfThumbnails: Int, thumbSize: Int) {
        val baseThumb = BitmapFactory.decodeResource(
            resources,
            android.R.drawable.sym_def_app_icon
        )!!
        // The same bitmap instance is added for every slot.
        val bit = ThumbnailUtils.extractThumbnail(baseThumb, thumbSize, thumbSize)
        (0 until numberOfThumbnails).forEach { _ -> thumbnailList.add(bit) }
    }
}
