/*
 * On boot, schedules one wakeup broadcast to PushBroadCastReceiver for two hours later. It uses
 * the same request code 776 and target as that receiver, so each side's set or cancel acts on this
 * one pending alarm. Date-change broadcasts reach the receiver but trigger nothing.
 */
package com.miletra.gorod.background.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AlarmRebootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        when (intent?.action) {
            Intent.ACTION_DATE_CHANGED -> {
            }
            Intent.ACTION_BOOT_COMPLETED -> {
                val alarmIntent = Intent(context, PushBroadCastReceiver::class.java)
                val pendingIntent =
                    PendingIntent.getBroadcast(context, 776, alarmIntent, 0)
                // 7,200,000 ms is two hours; wall-clock time is used because RTC_WAKEUP expects
                // it.
                val alarmTime = System.currentTimeMillis() + 7_200_000L
                (context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
                    .set(
                        AlarmManager.RTC_WAKEUP,
                        alarmTime,
                        pendingIntent
                    )
            }
        }

    }

}
