/*
 * Turns incoming push messages that carry a "messageUid" entry into system notifications and hands
 * every other message to the base push service. onMessageReceived makes sure the channel exists
 * and builds a pending intent that opens SplashActivity. When a "bodyLink" JSON entry is present,
 * that intent carries a Push action built from it. The method then fills a notification builder,
 * blocks while applyImages downloads the optional images, and posts the result. The notification
 * is tagged with the message id, so posting the same id again replaces the earlier notification
 * rather than adding one.
 */
package com.miletra.gorod.background.service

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
import com.miletra.gorod.ui.splash.SplashActivity
import com.elvevan.android.push_lite.fcm.FcmPushService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.network.BodyLink
import java.io.IOException
import java.net.URL

class GorodPushService : FcmPushService() {

    // Downloads the images synchronously so they are set before the notification is built
    private fun applyImages(
        builder: NotificationCompat.Builder,
        largeIcon: String?,
        bigPicture: String?
    ) {
        // runBlocking holds the calling thread until both downloads finish, and the two downloads
        // run one after the other, not in parallel.
        runBlocking<Unit> {
            val largeIconBitmap = largeIcon?.let {
                withContext(Dispatchers.IO) {
                    // MalformedURLException is a subclass of IOException, so a bad URL string also
                    // ends in a null bitmap rather than an exception.
                    try {
                        val url = URL(it)
                        return@withContext url.openStream().use { stream ->
                            BitmapFactory.decodeStream(stream)
                        }
                    } catch (e: IOException) {
                        return@withContext null
                    }
                }
            }
            val bigPictureBitmap = bigPicture?.let {
                withContext(Dispatchers.IO) {
                    try {
                        val url = URL(it)
                        return@withContext url.openStream().use { stream ->
                            BitmapFactory.decodeStream(stream)
                        }
                    } catch (e: IOException) {
                        return@withContext null
                    }
                }
            }
            // A missing or failed image leaves the builder unchanged, so the notification is still
            // posted, just without that image.
            largeIconBitmap?.let { builder.setLargeIcon(it) }
            bigPictureBitmap?.let {
                builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(it))
            }
        }
    }

    private fun createChannel(manager: NotificationManager) {
        // Notification channels exist only from API 26, and on older versions the channel id
        // passed to the builder is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val channel = NotificationChannel(
            getString(R.string.notification_remote_channel_id),
            getString(R.string.notification_remote_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.lightColor = Color.BLUE
        channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
        // This runs for every message, and registering an id that already exists does not create a
        // second channel.
        manager.createNotificationChannel(channel)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Messages without "messageUid" are handled entirely by the base service, and no
        // notification is built here.
        if (!message.data.containsKey("messageUid")) {
            super.onMessageReceived(message)
            return
        }

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createChannel(manager)

        // On API 31 and later the intent is immutable and also updates current extras, while older
        // versions use FLAG_UPDATE_CURRENT alone.
        var flags = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = flags or PendingIntent.FLAG_IMMUTABLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                flags = flags or PendingIntent.FLAG_UPDATE_CURRENT
            }
        } else {
            flags = flags and PendingIntent.FLAG_IMMUTABLE.inv()
            flags = flags or PendingIntent.FLAG_UPDATE_CURRENT
        }

        // The request code comes from the message id, so with FLAG_UPDATE_CURRENT only a pending
        // intent of the same message has its extras replaced.
        val pendingIntent = PendingIntent.getActivity(
            this,
            message.messageId.hashCode(),
            if (message.data.containsKey("bodyLink")) {
                // The "bodyLink" value is parsed from JSON with Gson, and the "messageUid" key is
                // known to be present from the check at the top of the method.
                SplashActivity.makeIntent(
                    context = this,
                    gorodAction = GorodAction.Push(
                        bodyLink = Gson().fromJson(message.data["bodyLink"], BodyLink::class.java),
                        messageUid = message.data["messageUid"]!!
                    )
                )
            } else {
                SplashActivity.makeIntent(context = this)
            },
            flags
        )

        val builder = NotificationCompat.Builder(this, getString(R.string.notification_remote_channel_id))
        builder.setContentTitle(message.data["title"].toString())
        builder.setContentText(message.data["body"].toString())
        builder.setContentIntent(pendingIntent)
        builder.setSmallIcon(R.drawable.img_notification_small)

        // The "smallImage" entry becomes the large icon and the "largeImage" entry becomes the
        // expanded big picture.
        applyImages(builder, message.data["smallImage"], message.data["largeImage"])

        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        builder.setPriority(Notification.PRIORITY_HIGH)
        builder.setVisibility(Notification.VISIBILITY_PUBLIC)
        builder.setAutoCancel(true)

        // The tag is the message id and the numeric id is always 1, so only the tag tells
        // notifications apart.
        manager.notify(message.messageId, 1, builder.build())
    }
}
