/*
 * Reports whether the playback service runs by scanning the ActivityManager's running services for
 * one whose class name matches ZharaFmPlaybackService.
 */
package ru.drarerex.zhara_fm.playback

import android.app.ActivityManager
import android.content.Context

fun Context.isZharaFmPlaybackServiceRunning(): Boolean {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return activityManager.getRunningServices(Integer.MAX_VALUE).any { service ->
        service.service.className == ZharaFmPlaybackService::class.java.name
    }
}
