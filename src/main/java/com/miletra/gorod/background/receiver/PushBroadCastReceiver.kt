/*
 * Runs a self-rescheduling reminder chain on a single AlarmManager alarm, keyed by request code
 * 776. Each time the alarm fires, the receiver reads the last visited time and push count from
 * preferences. It then either shows a local notification and re-arms four hours ahead, or only
 * re-arms two hours ahead. The companion functions let other code cancel the chain or restart it
 * from the current moment. Restarting also stamps the last visited time.
 */
package com.miletra.gorod.background.receiver

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat

import com.miletra.gorod.R
import com.miletra.gorod.ui.splash.SplashActivity

import java.util.Calendar

import ru.drarerex.core.storage.IPreferences
import ru.drarerex.storage.Preferences

class PushBroadCastReceiver : BroadcastReceiver() {

    /**
     * Assigned at the start of every onReceive, because the private alarmStart reads it; a new
     * receiver instance handles each broadcast.
     */
    private lateinit var preferences: IPreferences

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) {
            return
        }

        preferences = Preferences(context)
        val currentTime = System.currentTimeMillis()

        // A missing visit time counts as 0, so the elapsed-time test passes at once.
        val lastVisitedTime = preferences.getLastVisitedTime() ?: 0L
        // 13,800,000 ms is 3 h 50 min. Example: last visit at 10:00 and firing at 13:00 gives 3 h
        // elapsed, so the else branch re-arms for 15:00. At 15:00, 5 h have passed and hour 15 is
        // allowed, so a notification is shown.
        if (lastVisitedTime + 13_800_000L < currentTime && checkCurrentHour(currentTime)) {
            createNotification(context)
            val pushCount = preferences.getPushCount()
            preferences.setPushCount(pushCount + 1)
            // Once three notifications have been counted, no new alarm is set and the chain ends
            // until something else starts it again.
            if (preferences.getPushCount() < 3) {
                // 14,400,000 ms is four hours from now.
                alarmStart(context, 14_400_000L, Long.MIN_VALUE)
            }
        } else {
            // Outside allowed hours or too soon after a visit, the receiver only waits two hours;
            // the push count is untouched.
            alarmStart(context, 7_200_000L, Long.MIN_VALUE)
        }
    }

    private fun checkCurrentHour(currentTimeInMills: Long): Boolean {
        val instance = Calendar.getInstance()
        instance.timeInMillis = currentTimeInMills
        val hourOfDay = instance[Calendar.HOUR_OF_DAY]
        // Both bounds are inclusive, so 21:59 passes and 22:00 does not.
        return 8 <= hourOfDay && hourOfDay <= 21
    }

    // Long.MIN_VALUE as currentTimeInMills means "no time given": the alarm counts from now
    // and the last visited time is left unchanged.
    private fun alarmStart(currentContext: Context, typeHour: Long, currentTimeInMills: Long) {
        val intent = Intent(currentContext, PushBroadCastReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(currentContext, 776, intent, 0)
        val alarmMgr = currentContext.getSystemService(Context.ALARM_SERVICE)
        // Either the given base time or the current time, plus the delay, gives the trigger time.
        val startTime =
            if (currentTimeInMills != Long.MIN_VALUE) currentTimeInMills else System.currentTimeMillis()
        (alarmMgr as AlarmManager).set(
            AlarmManager.RTC_WAKEUP,
            startTime + typeHour,
            pendingIntent
        )
        if (currentTimeInMills != Long.MIN_VALUE) {
            preferences.setLastVisitedTime(currentTimeInMills)
        }
    }

    /**
     * Builds a high-priority, auto-cancelling notification. Tapping it opens SplashActivity.
     */
    private fun createNotification(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On API 26 and above a notification posted to a channel that does not exist is not shown,
        // so the channel is created first.
        createChannel(context, notificationManager)
        val builder =
            NotificationCompat.Builder(context, context.resources.getString(R.string.notification_default_channel_id))
        builder.setWhen(System.currentTimeMillis())
        builder.setSmallIcon(R.drawable.ic_notification_small)
        val largeIconBitmap =
            BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification_large)
        builder.setLargeIcon(largeIconBitmap)
        builder.setContentTitle(context.resources.getString(R.string.notification_title))
        builder.setContentText(context.resources.getString(R.string.notification_content))
        builder.setOngoing(false)
        // The builder priority only affects devices below API 26. From API 26 on, the channel
        // importance set in createChannel governs.
        builder.priority = NotificationCompat.PRIORITY_HIGH
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE)
        builder.setAutoCancel(true)

        val resultIntent = Intent(context, SplashActivity::class.java)

        val resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        builder.setContentIntent(resultPendingIntent)

        // The fixed id 0 makes each new reminder replace the previous one instead of stacking.
        notificationManager.notify(0, builder.build())
    }

    /**
     * Calling createNotificationChannel again with an existing id leaves that channel's importance
     * as first created.
     */
    private fun createChannel(context: Context, notificationManager: NotificationManager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val notificationChannel = NotificationChannel(
            context.resources.getString(R.string.notification_default_channel_id),
            context.resources.getString(R.string.notification_default_channel_name),
            NotificationManager.IMPORTANCE_LOW
        )
        notificationChannel.enableLights(true)
        notificationChannel.enableVibration(true)
        notificationChannel.lightColor = Color.WHITE
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(notificationChannel)
    }

    companion object {

        /**
         * Cancels the pending alarm by rebuilding an identical broadcast intent and request code.
         */
        fun alarmStop(context: Context) {
            val intent = Intent(context, PushBroadCastReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(context, 776, intent, 0)
            val alarmMgr = context.getSystemService(Context.ALARM_SERVICE)
            (alarmMgr as AlarmManager).cancel(pendingIntent)
        }

        /**
         * Arms the first alarm four hours ahead and records now as the last visit. When it fires,
         * 4 h exceeds the 3 h 50 min threshold, so only the hour-of-day test decides whether to
         * notify.
         */
        fun alarmStart(context: Context) {
            val preferences: IPreferences = Preferences(context)
            val currentTime = System.currentTimeMillis()
            val intent = Intent(context, PushBroadCastReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(context, 776, intent, 0)
            val alarmMgr = context.getSystemService(Context.ALARM_SERVICE)
            (alarmMgr as AlarmManager).set(
                AlarmManager.RTC_WAKEUP,
                currentTime + 14_400_000L,
                pendingIntent
            )
            preferences.setLastVisitedTime(currentTime)
        }

    }

}
