package app.network

import android.content.Context
import network.NetworkClientBuilder
import network.RequestSender

/**
 * Client of the clickstream collector that the SDK config names (app id and address); it sends
 * through the sender its builder is configured with, and sends nothing without an address.
 */
class NetworkClient private constructor(val appId: String?, private val uri: String?, private val sender: RequestSender?) {
    var appLabel: String = ""

    fun send(body: String) {
        uri?.let { sender?.send(it, body) }
    }

    class Builder(private val appId: String?, private val uri: String?, private val context: Context) {
        private var senderFactory: NetworkClientBuilder? = null

        fun configure(networkClientBuilder: NetworkClientBuilder) = apply { senderFactory = networkClientBuilder }

        fun build() = NetworkClient(appId, uri, senderFactory?.createSender())
    }
}
