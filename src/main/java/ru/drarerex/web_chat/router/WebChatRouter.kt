/*
 * Fulfils the core router contract by delegating to WebChatFragment.newInstance, passing both
 * nullable ids unchanged.
 */
package ru.drarerex.web_chat.router

import ru.drarerex.core.routers.IWebChatRouter
import ru.drarerex.web_chat.ui.WebChatFragment

class WebChatRouter : IWebChatRouter {
    override fun getWebChatFragment(chatId: String?, productId: Long?): WebChatFragment {
        return WebChatFragment.newInstance(chatId, productId)
    }
}
