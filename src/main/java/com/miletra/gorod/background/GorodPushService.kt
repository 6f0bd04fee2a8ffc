/*
 * Turns Firebase data messages into high-priority notifications that open PushActivity, or only
 * reports them through IPingManager when the payload's ping field is 1. onMessageReceived parses
 * the data map into a GorodAction.Push, makes sure the remote notification channel exists, builds
 * a PendingIntent keyed by the message id, and downloads the optional images synchronously before
 * posting. The notification uses the message id as its tag and a fixed id of 1, so a repeated
 * message id replaces the earlier notification while different ids stack.
 */
package com.miletra.gorod.background

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.miletra.gorod.R
import com.miletra.gorod.ui.push.PushActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.drarerex.core.managers.IPingManager
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.network.BodyLink
import java.io.IOException
import java.net.URL

class GorodPushService : FirebaseMessagingService(), KoinComponent {

    /**
     * Resolved lazily from Koin on first use, which only happens for ping messages; Koin must
     * already be started by then.
     */
    private val pingManager: IPingManager by inject()

    /**
     * Downloads up to two images and attaches them to the builder; a null URL skips that image,
     * and an IOException (a malformed URL included) or data that does not decode leaves it out
     * without stopping the notification.
     */
    private fun applyImages(
        builder: NotificationCompat.Builder,
        largeIcon: String?,
        bigPicture: String?,
    ) {
        // runBlocking holds the calling thread until both downloads finish, so the notification is
        // posted only once the images are ready; the two downloads run one after the other, not in
        // parallel.
        runBlocking {
            val largeIconBitmap = largeIcon?.let {
                withContext(Dispatchers.IO) {
                    try {
                        // The stream goes through the Firebase Performance wrapper so the request
                        // is recorded as a network trace, and use closes the stream even if
                        // decoding throws.
                        FirebasePerfUrlConnection.openStream(URL(it)).use { stream -> BitmapFactory.decodeStream(stream) }
                    } catch (e: IOException) {
                        null
                    }
                }
            }
            val bigPictureBitmap = bigPicture?.let {
                withContext(Dispatchers.IO) {
                    try {
                        FirebasePerfUrlConnection.openStream(URL(it)).use { stream -> BitmapFactory.decodeStream(stream) }
                    } catch (e: IOException) {
                        null
                    }
                }
            }
            largeIconBitmap?.let { builder.setLargeIcon(it) }
            // The big picture style is set only when that image decoded, and it shows when the
            // notification is expanded.
            bigPictureBitmap?.let { builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(it)) }
        }
    }

    /**
     * Creating a channel whose id already exists does not change its importance or behaviour
     * settings, so calling this for every message keeps the settings from the first creation.
     */
    private fun createChannel(manager: NotificationManager) {
        // This id must match the one passed to NotificationCompat.Builder below, or on Android 8
        // and above the notification targets a channel that does not exist and is not shown.
        val channel = NotificationChannel(
            getString(R.string.notification_remote_channel_id),
            getString(R.string.notification_remote_channel_name),
            NotificationManager.IMPORTANCE_HIGH,
        ).apply {
            enableLights(true)
            enableVibration(true)
            lightColor = Color.BLUE
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        manager.createNotificationChannel(channel)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A missing bodyLink key gives Gson a null string, which yields a null BodyLink; a ping
        // value that is missing or not a number becomes null and so is not treated as a ping.
        val push = GorodAction.Push(
            bodyLink = Gson().fromJson(remoteMessage.data["bodyLink"], BodyLink::class.java),
            messageUid = remoteMessage.data["messageUid"],
            ping = remoteMessage.data["ping"]?.toIntOrNull(),
        )
        // Ping messages are only reported through the ping manager; no notification is shown.
        if (push.ping == 1) {
            // A missing messageUid is reported as an empty string.
            pingManager.ping(push.messageUid.orEmpty())
            return
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createChannel(notificationManager)

        // The request code comes from messageId, so FLAG_UPDATE_CURRENT rewrites the extras only of
        // an existing matching PendingIntent for the same message.
        val pendingIntent = PendingIntent.getActivity(
            this,
            remoteMessage.messageId.hashCode(),
            if (push.bodyLink != null) {
                PushActivity.makeIntent(this, push)
            } else {
                PushActivity.makeIntent(this)
            },
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12 a PendingIntent must state its mutability; FLAG_IMMUTABLE keeps
                // the receiver from altering the wrapped intent.
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            },
        )
        val notification = NotificationCompat.Builder(this, getString(R.string.notification_remote_channel_id)).apply {
            // A missing title or body shows as the literal text "null", because toString is called
            // on the nullable map value.
            setContentTitle(remoteMessage.data["title"].toString())
            setContentText(remoteMessage.data["body"].toString())
            setContentIntent(pendingIntent)
            setSmallIcon(R.drawable.img_notification_new)
            // The smallImage URL becomes the large icon and the largeImage URL becomes the big
            // picture.
            applyImages(
                this,
                remoteMessage.data["smallImage"],
                remoteMessage.data["largeImage"],
            )
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setAutoCancel(true)
        }
        notificationManager.notify(remoteMessage.messageId, 1, notification.build())
    }
}
