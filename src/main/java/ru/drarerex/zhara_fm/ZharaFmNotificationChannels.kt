/*
 * Registers the notification channel used for playback, with the channel id from ZharaFmConstants
 * and a localized name.
 */
package ru.drarerex.zhara_fm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.content.getSystemService

object ZharaFmNotificationChannels {

    fun ensureCreated(context: Context) {
        // If no NotificationManager is available, this returns silently and creates no channel;
        // IMPORTANCE_LOW means the channel makes no sound.
        val manager = context.getSystemService<NotificationManager>() ?: return
        manager.createNotificationChannel(
            NotificationChannel(
                ZharaFmConstants.NOTIFICATION_CHANNEL_ID,
                context.getString(R.string.zhara_fm_notification_channel),
                NotificationManager.IMPORTANCE_LOW,
            ),
        )
    }
}
