/*
 * Defines the commands the chat screen accepts: page loading, errors, permission requests,
 * navigation, and signals carrying a token, chat id, product id or contacts-access result. Methods
 * marked OneExecution reach a view once and are not replayed when a view reattaches.
 */
package ru.drarerex.web_chat.ui.chat

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.CustomPermissionType
import ru.drarerex.web_chat.model.WebChatNavigationAction

interface IChatFragment : MvpView {
    /**
     * This method has no strategy annotation; the matching state class queues it with
     * AddToEndSingleStrategy, so the latest url is kept.
     */
    fun showWebPage(url: String)

    @OneExecution
    fun showError(message: String?)

    @OneExecution
    fun requestContactsPermission()

    @OneExecution
    fun requestLocationPermission()

    @OneExecution
    fun openCustomPermission(type: CustomPermissionType)

    @OneExecution
    fun signalTokenToWeb(token: String)

    @OneExecution
    fun signalOpenChatToWeb(chatId: String)

    @OneExecution
    fun signalDiscussProductToWeb(productId: Long)

    @OneExecution
    fun signalContactsAccessToWeb()

    @OneExecution
    fun signalNoContactsAccessToWeb()

    @OneExecution
    fun signalBackToWeb()

    @OneExecution
    fun signalStackClearToWeb()

    @OneExecution
    fun makeNavigationAction(action: WebChatNavigationAction)
}
