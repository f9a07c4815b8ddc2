/*
 * Hosts a screen for trimming one video and confirming the trim from the toolbar menu. The
 * injected presenter gets the video Uri and media source from the launching intent. It then calls
 * back setUpVideoTrimmer with the source and a destination path, which configures the embedded
 * VideoTrimmerView. Confirming through the menu hands the view's current start and end positions,
 * and whether the range changed, to the presenter. onStop pauses the view and onDestroy releases
 * it.
 */
package com.solrilia.kitchenstories.feature.mediacropping.ui.videotrimmer

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.solrilia.kitchenstories.feature.common.extension.getTrackPropertyValue
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarActivity
import com.solrilia.kitchenstories.feature.common.view.TimerView
import com.solrilia.kitchenstories.feature.mediacropping.R
import com.solrilia.kitchenstories.feature.mediacropping.presentation.videotrimmer.VideoTrimmerPresenter
import com.solrilia.kitchenstories.feature.mediacropping.presentation.videotrimmer.VideoTrimmerPresenterMethods
import com.solrilia.kitchenstories.feature.mediacropping.presentation.videotrimmer.VideoTrimmerViewMethods
import com.google.android.material.appbar.MaterialToolbar

import java.io.File

class VideoTrimmerActivity : BaseToolbarActivity(), VideoTrimmerViewMethods {

    private val layoutResource: Int = R.layout.activity_video_trimmer

    /**
     * The setup block reads the intent extras when the presenter is injected. A missing media
     * source throws IllegalArgumentException, while a missing "extra_uri" is passed on as null.
     */
    private val presenter: VideoTrimmerPresenterMethods by PresenterInjectionDelegate(this, { this as BaseViewMethods }, VideoTrimmerPresenter::class.java) {
        val uri = intent.getParcelableExtra<Uri>("extra_uri")
        val mediaSource = intent.extras?.getTrackPropertyValue("EXTRA_MEDIA_SOURCE")
            ?: throw IllegalArgumentException("Video trimmer needs a media source")

        it.setPresenterData(uri, mediaSource)
    }

    /**
     * These lazy lookups, and the snackbar anchor that reuses this container, only work once
     * setContentView has run in onCreate. The !! throws if an id is absent from the layout.
     */
    override val contentView: View by lazy { findViewById<CoordinatorLayout>(R.id.container)!! }

    val snackBarAnchorView: View by lazy { contentView }

    private val toolbarView: MaterialToolbar by lazy { findViewById<MaterialToolbar>(R.id.toolbar_layout)!! }

    override fun getToolbarView(): View = toolbarView

    val videoTrimmerView: VideoTrimmerView by lazy { findViewById<VideoTrimmerView>(R.id.video_trimmer_view)!! }

    override var timerView: TimerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResource)

        // The enter animation is set right after the content view so the screen slides in from the
        // bottom.
        overridePendingTransition(
            com.solrilia.kitchenstories.feature.mediacropping.R.anim.appear_from_bottom,
            com.solrilia.kitchenstories.feature.mediacropping.R.anim.do_not_move
        )

        toolbarView.setNavigationIcon(R.drawable.vec_icon_menu_close)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_video_trimmer, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the trim action, and every other item falls through to the base
        // class.
        if (item.itemId == R.id.action_video_trim) {
            presenter.initiateVideoTrimming(
                videoTrimmerView.currentStartPosition, videoTrimmerView.currentEndPosition, videoTrimmerView.hasTrimAreaChanged())
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // The view is paused whenever the screen stops being visible, but it is only cleaned up in
        // onDestroy.
        videoTrimmerView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoTrimmerView.cleanUp()
    }

    override fun setUpVideoTrimmer(originalVideoUri: Uri, trimmedVideoDestination: String) {
        // The destination string is only wrapped in a File here, and nothing is created on disk at
        // this point.
        videoTrimmerView.initVideoTrimmer(
            originalVideoUri,
            File(trimmedVideoDestination),
            20000L,
            3000L
        )
    }

    companion object
}
