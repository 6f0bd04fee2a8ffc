/*
 * Receives Firebase Cloud Messaging callbacks and hands work to background workers under the "gcm"
 * push type. onCreate builds the proxy configuration that the fcmPushClient getter queries on
 * every access. An incoming message launches PushSenderWorker only when a client exists and its
 * token, if set, equals message.d(). Token refreshes launch RegistrationWorker, and the
 * companion's newToken filters out repeats.
 */
package com.elvevan.android.push_lite.fcm

import android.text.TextUtils
import logging.Logger2
import com.elvevan.android.push_lite.PushClient
import com.elvevan.android.push_lite.PushSenderWorker
import com.elvevan.android.push_lite.RegistrationWorker
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import proxy.ProxyConfiguration
import proxy.ProxyConfigurationImpl
import identity.DeviceIdentity

open class FcmPushService : FirebaseMessagingService() {

    /**
     * Stays null until onCreate runs, and until then fcmPushClient is null too.
     */
    private var proxyConfiguration: ProxyConfiguration? = null

    private val fcmPushClient: PushClient?
        get() = proxyConfiguration?.getPushClient("gcm")

    override fun onCreate() {
        super.onCreate()

        proxyConfiguration = ProxyConfigurationImpl(applicationContext)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Logger2.log("Message received from FCM: %s", message.toString())
        Logger2.log("Sending push received (to server and FCM)")
        val to = message.d()
        val fcmPushClient =
            fcmPushClient ?: return
        // Pushes addressed to another client's token are ignored
        fcmPushClient.token?.let {
            // A null client token skips this check, so the push is still forwarded.
            if (it != to) {
                Logger2.log("Push is send via FCM from other client: %s", to)
                return
            }
        }
        PushSenderWorker.launcher.launch(this, "gcm", DeviceIdentity.identify(message.b()))
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger2.log("On new token call")
        // Empty tokens and a repeat of the last registered one are dropped, so each distinct token
        // starts registration once per process.
        if (!TextUtils.isEmpty(token) && token != newToken) {
            Logger2.log("On FCM token refresh")
            newToken = token
            RegistrationWorker.launcher.launch(this, Pair("gcm", token))
        }
    }

    override fun onSendError(messageId: String, exception: Exception) {
        super.onSendError(messageId, exception)
    }

    companion object {
        var newToken: String? = null
    }
}
