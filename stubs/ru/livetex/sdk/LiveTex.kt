/*
 * Stand-in for the LiveTex chat SDK's entry point (ru.livetex.sdk.LiveTex, com.github.LiveTex:sdk-android,
 * not served here): only the members LivetexPresenter calls. No vendor server is behind it.
 */
package ru.livetex.sdk

import ru.livetex.sdk.logic.MessagesHandler
import ru.livetex.sdk.network.NetworkManager

class LiveTex private constructor() {
    val networkManager = NetworkManager()
    val messagesHandler = MessagesHandler()

    companion object {
        private val shared by lazy { LiveTex() }
        @JvmStatic
        fun getInstance(): LiveTex = shared
    }
}
