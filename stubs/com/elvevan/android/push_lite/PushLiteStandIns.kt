// Stand-in for the parts of the Edna push_lite SDK (com.elvevan.android.push_lite) that the tree
// does not hold and no registry serves: only what MessageReadWorker calls.
package com.elvevan.android.push_lite

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.elvevan.android.push_lite.model.PushAction
import com.elvevan.android.push_lite.settings.PushSettings

/** Stand-in: the SDK broadcasts that messages were read; here it only logs. */
fun messagesWereRead(context: Context, appId: String?, messages: ArrayList<String>) {
    com.elvevan.android.push_lite.logging.Logger.info("messages read: $messages")
}

/** Stand-in: the SDK broadcasts an error event; here it only logs. */
fun sendError(context: Context, appId: String?, message: String?) {
    com.elvevan.android.push_lite.logging.Logger.error("push error: $message")
}

/** Stand-in: the SDK's push events; hideMessage removes the tapped message's notification. */
object PushEvents {
    @JvmStatic
    fun hideMessage(context: Context, settings: PushSettings, action: PushAction) {
        NotificationManagerCompat.from(context).cancel(action.notificationId)
    }
}
