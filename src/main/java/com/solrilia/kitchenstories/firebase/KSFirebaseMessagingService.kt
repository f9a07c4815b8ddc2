/*
 * Turns each incoming push message into a system notification that opens SplashActivity.
 * onMessageReceived reads title, body, image-url, category and an optional content URI from the
 * data map, wraps a SplashActivity intent in a one-shot PendingIntent, and calls showNotification,
 * which uses the category as the notification channel. When an image URL is present,
 * getNotificationImage blocks the calling thread while Coil loads a rounded bitmap. The "comment"
 * channel gets that bitmap as a small large icon; other channels get a wide picture, shown either
 * in a custom layout or with BigPictureStyle depending on the API level. onNewToken uses the
 * injected repository to refresh installation data.
 */
package com.solrilia.kitchenstories.firebase

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.common.ApiLevelExtension
import com.solrilia.kitchenstories.common.util.MathHelperKt
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.getAspectRatio
import com.solrilia.kitchenstories.imageloading.SmartImageUrl
import com.solrilia.kitchenstories.service.api.InstallationDataRepositoryApi
import com.solrilia.kitchenstories.ui.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import coil.Coil
import dagger.android.AndroidInjection
import coil.request.ImageRequest
import timber.log.Timber
import coil.transform.RoundedCornersTransformation

class KSFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Set by AndroidInjection.inject in onCreate, so it is ready before onNewToken can use it.
     */
    @Inject
    lateinit var installationDataRepository: InstallationDataRepositoryApi

    private fun getNotificationImage(context: Context, url: String, width: Int, height: Int): Bitmap? {
        // runBlocking holds the calling thread until Coil finishes. The result is null if any
        // exception is thrown or if the drawable is not a BitmapDrawable.
        return runBlocking {
            try {
                    // The same width and height are used both to build the URL and as the decode
                    // size. Corners are rounded with an 8 dp radius, converted to pixels for this
                    // context.
                    val request = ImageRequest.Builder(context)
                        .data(
                            SmartImageUrl(url).buildUrl(width, height)
                        )
                        .size(width, height)
                        .transformations(
                            RoundedCornersTransformation(
                                ViewHelper.dpToPxFloat(context.resources, 8.0)
                            )
                        )
                        .build()
                    val loader = Coil.imageLoader(request.context)
                    val result = (loader.execute(request))
                    (result.drawable as? BitmapDrawable)?.bitmap
            } catch (exception: Exception) {
                Timber.e(exception, "could not load image for push notification")
                null
            }
        }
    }

    private fun showNotification(context: Context, intent: PendingIntent, channel: String, title: String, body: String, imageUrl: String) {
        val builder = NotificationCompat.Builder(context, channel)
            .setAutoCancel(true)
            .setContentIntent(intent)
            .setSmallIcon(R.drawable.vec_icon_notification_ks_symbol)
            .setColor(ContextCompat.getColor(context, R.color.ks_honey_melon_dynamic))
            .setDefaults(Notification.DEFAULT_VIBRATE)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
        // The "comment" channel differs in two ways: it gets a 240 x 240 large icon, and each
        // notification gets a random id so earlier ones stay visible. Every other channel posts
        // with id 0, so a new notification replaces the previous one.
        val isComment = channel == "comment"

        // With an empty URL, no image is loaded and the notification stays text only, using
        // BigTextStyle.
        if (imageUrl.isNotEmpty()) {
            if (isComment) {
                val image = getNotificationImage(context, imageUrl, 240, 240)
                // A failed load passes null here, so the notification simply has no large icon.
                builder.setLargeIcon(image)
            } else {
                val image = getNotificationImage(context, imageUrl, 1080, 610)

                // If loading fails for a non-comment channel, the notification keeps the text-only
                // BigTextStyle set above.
                if (image != null) {
                    // Below API level S, a custom RemoteViews layout shows the title, body and
                    // image. On S and above, BigPictureStyle replaces BigTextStyle, and
                    // bigLargeIcon(null) hides the large icon while the notification is expanded.
                    if (!ApiLevelExtension.isApiLevelAtLeast(Build.VERSION_CODES.S)) {
                        val customView = RemoteViews(context.packageName, R.layout.notification_remote_view).apply {
                            setTextViewText(R.id.title, title)
                            setTextViewText(R.id.text, body)
                            setImageViewBitmap(R.id.image, image)
                        }

                        builder.setCustomContentView(customView)
                    } else {
                        builder.setStyle(
                            NotificationCompat.BigPictureStyle()
                                .bigPicture(image)
                                .bigLargeIcon(null as Bitmap?)
                        )
                    }

                    // The first two entries of the returned array become the width and height of a
                    // filtered, scaled copy. That copy is used as the collapsed large icon.
                    val scaleDown = MathHelperKt.fitAspectRatio(240, 240, image.getAspectRatio())
                    val scaledBitmap = Bitmap.createScaledBitmap(image, scaleDown[0], scaleDown[1], true)

                    builder.setLargeIcon(scaledBitmap)
                }
            }
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.notify(if (isComment) Random().nextInt() else 0, builder.build())
    }

    override fun onCreate() {
        // Injection must happen before super.onCreate so the lateinit repository is assigned
        // first.
        AndroidInjection.inject(this)

        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Missing keys become empty strings, so an absent image-url skips image loading and an
        // absent category becomes an empty channel id.
        val title = remoteMessage.data["title"] ?: ""
        val body = remoteMessage.data["body"] ?: ""
        val imageUrl = remoteMessage.data["image-url"] ?: ""
        val category = remoteMessage.data["category"] ?: ""

        // FLAG_ACTIVITY_CLEAR_TOP and the two extras tell SplashActivity that it was opened from a
        // push notification and on which channel.
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("EXTRA_IS_PUSH_NOTIFICATION", true)
        intent.putExtra("EXTRA_NOTIFICATION_CHANNEL", category)

        if (remoteMessage.data.containsKey("content")) {
            intent.data = Uri.parse(remoteMessage.data["content"])
        }

        // A random request code keeps PendingIntents for different messages from matching each
        // other, because their extras are not compared. FLAG_ONE_SHOT lets each one fire only
        // once.
        val pendingIntent = PendingIntent.getActivity(this, Random().nextInt(), intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        showNotification(applicationContext, pendingIntent, category , title, body, imageUrl)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // The token itself is not passed on; only the repository's update is triggered.
        installationDataRepository.updateInstallation()
    }

    companion object
}
