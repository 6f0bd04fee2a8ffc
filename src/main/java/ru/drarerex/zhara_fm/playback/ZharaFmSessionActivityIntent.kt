/*
 * Builds the session activity PendingIntent, which opens the given task root activity with the
 * boolean extra zhara_fm_open_dashboard set.
 */
package ru.drarerex.zhara_fm.playback

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

object ZharaFmSessionActivityIntent {

    private const val REQUEST_CODE = 1001

    fun createPendingIntent(
        context: Context,
        taskRootActivityClass: Class<out Activity>
    ): PendingIntent {
        val intent = Intent(context, taskRootActivityClass).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("zhara_fm_open_dashboard", true)
        }
        // The fixed request code with UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras on each call.
        return PendingIntent.getActivity(
            context,
            REQUEST_CODE,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
