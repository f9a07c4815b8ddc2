/*
 * Declares the navigator contract: route-based navigation, passing results, deep links, and
 * binding to the current BaseActivity. Every default helper except startFramedActivityIfNeeded
 * works through getActivity(), so these helpers do nothing until attachActivity has supplied a
 * non-null activity. Helpers that start other apps for a result use fixed request codes: 100 for
 * photo capture, 101 for image cropping, 110 for video recording and 120 for media picking. Their
 * results reach the activity's onActivityResult under those codes.
 */
package com.solrilia.kitchenstories.feature.common.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.solrilia.kitchenstories.feature.common.FragmentTag
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity
import com.solrilia.kitchenstories.feature.common.ui.photo.ImageCropperActivity
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.feature.common.ui.toggleTimer
import com.solrilia.kitchenstories.feature.common.util.view.UrlHelper
import com.solrilia.kitchenstories.repo.localmedia.SupportedMediaMimeType
import timber.log.Timber
import androidx.core.app.ShareCompat

interface NavigatorMethods {
    fun getRequestCode(url: String): Int
    fun navigate(to: String, parameters: Map<String, Any>? = null, sharedElements: List<SharedView>? = null)
    fun navigateWithArguments(backTo: String, newDestination: String, parameters: Map<String, Any>)
    fun getResult(key: String): NavigationResult?
    fun attachActivity(activity: BaseActivity?)
    fun getActivity(): BaseActivity?
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    fun goBack(result: NavigationResult? = null, resultKey: String? = null, message: String? = null)
    fun navigateToDeepLink(deepLink: DeepLink)
    fun setResult(result: NavigationResult, key: String? = null)

    /**
     * Builds a plain-text chooser addressed to email, then changes its intent into a mailto
     * ACTION_SENDTO intent before startChooser wraps it, so that apps handling mailto links are
     * offered. If no app can handle it, the ActivityNotFoundException is printed and nothing
     * opens.
     */
    fun sendEmail(email: String) {
        getActivity()?.let { activity ->
            try {
                val builder = ShareCompat.IntentBuilder.from(activity)
                    .setChooserTitle(R.string.i0)
                    .setEmailTo(arrayOf(email))
                    .setType("text/plain")
                builder.getIntent().data = Uri.parse("mailto:$email")
                builder.getIntent().action = Intent.ACTION_SENDTO
                builder.startChooser()
            } catch (exception: ActivityNotFoundException) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Opens the screen of the tag (the framed about us, legal information and debug screens) by
     * its route; a tag without a route does nothing.
     */
    fun startFramedActivityIfNeeded(tag: FragmentTag) {
        tag.route?.let { navigate(it) }
    }

    /**
     * Starts the given intent (a chooser, for example) from the current screen; its result
     * arrives under requestCode.
     */
    fun startCustomIntentForResult(intent: Intent, requestCode: Int) {
        getActivity()?.startActivityForResult(intent, requestCode)
    }

    /**
     * Crops a local image in the image cropper; the cropped image comes back as the result "101"
     * (an error result when it could not be saved).
     */
    fun startImageCropperForResult(image: Image) {
        getActivity()?.let { activity ->
            activity.startActivityForResult(Intent(activity, ImageCropperActivity::class.java).putExtra("EXTRA_IMAGE", image), 101)
        }
    }

    /**
     * Asks a camera app to save a photo at fileUri, passed as EXTRA_OUTPUT, and grants that app
     * write access to the URI. If the device has no camera app, the exception is logged and
     * nothing starts.
     */
    fun captureImage(fileUri: Uri) {
        getActivity()?.let { activity ->
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            try {
                activity.startActivityForResult(intent, 100)
            } catch (exception: ActivityNotFoundException) {
                Timber.e(exception, "No camera app found on the device.")
            }
        }
    }

    /**
     * Opens a content picker whose wildcard type is narrowed by EXTRA_MIME_TYPES to the allowed
     * types, each mapped to its MIME string; for example, two allowed types give a two-entry
     * array. The write-URI grant flag is added here as in captureImage.
     */
    fun pickMedia(allowedMimeTypes: Array<SupportedMediaMimeType>) {
        getActivity()?.let { activity ->
            val intent = Intent()
            intent.action = Intent.ACTION_GET_CONTENT
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, allowedMimeTypes.map(SupportedMediaMimeType::getMimeType).toTypedArray())
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            activity.startActivityForResult(intent, 120)
        }
    }

    /**
     * Starts a video capture app without an output URI, so that app chooses where the video is
     * stored; a missing app is logged.
     */
    fun recordVideo() {
        getActivity()?.let { activity ->
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            try {
                activity.startActivityForResult(intent, 110)
            } catch (exception: ActivityNotFoundException) {
                Timber.e(exception, "No camera app found on the device.")
            }
        }
    }

    /**
     * Hands the timer value to the activity's toggleTimer; with no attached activity nothing
     * happens.
     */
    fun showTimer(timer: Int) {
        getActivity()?.let { activity ->
            activity.toggleTimer(timer)
        }
    }

    /** Opens a web link in a custom tab over the current screen. */
    fun openLink(url: String) {
        getActivity()?.let { activity ->
            UrlHelper.openUrlInCustomTab(activity, url)
        }
    }
}
