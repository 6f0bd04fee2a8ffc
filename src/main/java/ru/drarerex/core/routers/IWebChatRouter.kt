package ru.drarerex.core.routers

import androidx.fragment.app.Fragment

/**
 * Declares one Fragment factory whose chatId and productId both default to null.
 */
interface IWebChatRouter {
    fun getWebChatFragment(chatId: String? = null, productId: Long? = null): Fragment
}
