/*
 * Shows a small dialog for a recipe step's bubble: a title, then either a video preview with the
 * video's title or plain text. getDialog packs these into the arguments bundle, and onViewCreated
 * reads them back and picks the content. Tapping the preview dismisses the dialog and opens the
 * video player through the navigator. The back label only dismisses.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.solrilia.kitchenstories.base.event.TrackEvent
import com.solrilia.kitchenstories.base.event.TrackEvent.TrackablePage
import com.solrilia.kitchenstories.base.event.TrackEventBuilder
import com.solrilia.kitchenstories.feature.common.dialog.BaseDialogFragment
import com.solrilia.kitchenstories.feature.common.util.getStringOrDefault
import com.solrilia.kitchenstories.feature.common.view.KSImageView
import com.solrilia.kitchenstories.feature.detail.R
import com.solrilia.kitchenstories.feature.detail.navigation.DetailNavigator
import com.solrilia.kitchenstories.ultron.model.video.Video

class StepBubbleDialog : BaseDialogFragment(), TrackablePage {

    /**
     * These lazy lookups force-unwrap view, so they may be touched only after onCreateView has
     * returned a view. The first access caches the view it finds.
     */
    private val videoImageView by lazy { view?.findViewById<KSImageView>(R.id.bubble_dialog_video_image)!! }
    private val titleTextView by lazy { view?.findViewById<TextView>(R.id.bubble_dialog_title)!! }
    private val textView by lazy { view?.findViewById<TextView>(R.id.bubble_dialog_text)!! }
    private val videoContainer: View by lazy { view?.findViewById<FrameLayout>(R.id.bubble_dialog_video_container)!! }

    private var video: Video? = null

    /**
     * The caller sets this. Reading it before it is assigned throws, and startVideo reads it when
     * a video is present.
     */
    lateinit var navigator: DetailNavigator

    override fun getPageName(): String {
        return "PAGE_BUBBLE"
    }

    override fun addTrackingInformation(event: TrackEvent): TrackEventBuilder {
        return event
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style has to be set in onCreate, before the dialog itself is built, for it to take
        // effect.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_step_bubble, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        videoContainer.setOnClickListener { startVideo() }
        this.view!!.findViewById<TextView>(R.id.bubble_dialog_back).setOnClickListener { onClickBack() }

        // getDialog stores this key even for a null video, so containsKey is true and
        // getParcelable then returns null.
        video = if (arguments?.containsKey(EXTRA_BUBBLE_VIDEO) == true) {
            arguments?.getParcelable<Video>(EXTRA_BUBBLE_VIDEO)
        } else {
            null
        }

        titleTextView.text = arguments.getStringOrDefault(EXTRA_BUBBLE_TITLE, "")

        // A video with a preview image shows that image and videoTitle, or an empty string if the
        // title is null. A null video, or one without a preview image, hides the container and
        // shows the bubble text, so startVideo cannot be reached.
        if (video?.previewImage != null) {
            videoImageView.loadUrl(video?.previewImage?.url)

            textView.text = (video?.videoTitle ?: "")
        } else {
            videoContainer.visibility = View.GONE

            textView.text = arguments.getStringOrDefault(EXTRA_BUBBLE_TEXT, "")
        }
    }

    override fun onResume() {
        super.onResume()

        setUpDialogWindow(resources.getDimensionPixelSize(R.dimen.bubble_dialog_width), WindowManager.LayoutParams.WRAP_CONTENT, 0.95f)
    }

    private fun startVideo() {
        // Does nothing for a null video. Otherwise the dialog is dismissed before the player
        // screen opens.
        video?.let {
            dismiss()

            navigator.showVideoPlayer(it, "RECIPE_DETAIL")
        }
    }

    private fun onClickBack() {
        dismiss()
    }

    companion object {
        val TAG = "StepBubbleDialog"

        private val EXTRA_BUBBLE_TITLE = "EXTRA_BUBBLE_TITLE"
        private val EXTRA_BUBBLE_TEXT = "EXTRE_BUBBLE_TEXT"
        private val EXTRA_BUBBLE_VIDEO = "EXTRA_BUBBLE_VIDEO"

        fun getDialog(bubbleTitle: String, bubbleText: String, bubbleVideo: Video?): StepBubbleDialog {
            val args = Bundle(3)

            args.putString(EXTRA_BUBBLE_TITLE, bubbleTitle)
            args.putString(EXTRA_BUBBLE_TEXT, bubbleText)
            args.putParcelable(EXTRA_BUBBLE_VIDEO, bubbleVideo)

            return StepBubbleDialog().also { it.arguments = args }
        }
    }
}
