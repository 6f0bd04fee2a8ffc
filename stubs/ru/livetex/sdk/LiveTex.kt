/*
 * Stand-in for the LiveTex chat SDK's entry point (ru.livetex.sdk.LiveTex, com.github.LiveTex:sdk-android,
 * not served here): only the members LivetexPresenter calls. Its NetworkManager talks to the chat server
 * at the system property livetex.api.url (in the tests backend.LivetexStandIn on this machine).
 */
package ru.livetex.sdk

import ru.livetex.sdk.logic.MessagesHandler
import ru.livetex.sdk.network.NetworkManager

class LiveTex private constructor() {
    val messagesHandler = MessagesHandler()
    val networkManager = NetworkManager(messagesHandler)

    companion object {
        private val shared by lazy { LiveTex() }
        @JvmStatic
        fun getInstance(): LiveTex = shared
    }
}
