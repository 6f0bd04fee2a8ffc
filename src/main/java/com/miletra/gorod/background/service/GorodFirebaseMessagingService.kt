/*
 * Turns each incoming Firebase message into a high-importance notification. The message data
 * decides whether a tap opens SplashActivity with a link and message uid or plain. Each message
 * gets its own notification and pending intent, keyed by its message id.
 */
package com.miletra.gorod.background.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.miletra.gorod.R
import com.miletra.gorod.ui.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class GorodFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        createChannel(notificationManager)

        // The link extras are used only when both keys are present; if either is missing, the
        // plain intent is used.
        val intent = if (remoteMessage.data.containsKey("body_link") &&
            remoteMessage.data.containsKey("messageUid")
        ) {
            SplashActivity.makeIntent(
                this,
                remoteMessage.data["body_link"],
                remoteMessage.data["messageUid"]
            )
        } else {
            SplashActivity.makeIntent(this)
        }

        // Deriving the request code from the message id keeps separate pending intents for
        // different messages. A null id hashes to 0 in Kotlin.
        val pendingIntent = PendingIntent.getActivity(this, remoteMessage.messageId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT)

        // Title and body are null for data-only messages, leaving the notification without text.
        val notificationBuilder = NotificationCompat.Builder(this, getString(R.string.notification_remote_channel_id))
            .setContentTitle(remoteMessage.notification?.title)
            .setContentText(remoteMessage.notification?.body)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_notification_large))
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setAutoCancel(true)

        // Using the message id as the tag with a fixed id 1 lets different messages stack. A
        // repeated id replaces its earlier notification.
        notificationManager.notify(remoteMessage.messageId, 1, notificationBuilder.build())
    }

    private fun createChannel(notificationManager: NotificationManager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val notificationChannel = NotificationChannel(
            getString(R.string.notification_remote_channel_id),
            getString(R.string.notification_remote_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationChannel.enableLights(true)
        notificationChannel.enableVibration(true)
        notificationChannel.lightColor = Color.BLUE
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(notificationChannel)
    }
}
