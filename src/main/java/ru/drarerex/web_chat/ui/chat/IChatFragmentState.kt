/*
 * Holds the chat screen's commands between presenter and views. Each IChatFragment call is wrapped
 * in a ViewCommand and queued in viewCommands. It is then forwarded to every attached view and
 * reported as applied, so its strategy can drop it or keep it. Only showWebPage uses
 * AddToEndSingleStrategy, so the latest url stays queued for replay to a view that attaches later.
 * Every other command uses OneExecutionStateStrategy and is removed once delivered. All methods
 * run the same order: beforeApply, then the view check, then forwarding, then afterApply.
 */
package ru.drarerex.web_chat.ui.chat

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.CustomPermissionType
import ru.drarerex.web_chat.model.WebChatNavigationAction

/**
 * Implements IChatFragment itself, so the presenter can call it like a view whether or not one is
 * attached.
 */
class `IChatFragment$$State` : MvpViewState<IChatFragment>(), IChatFragment {
    /**
     * The tag string and strategy decide queueing: AddToEndSingleStrategy removes an earlier
     * queued command with the same tag, so after showWebPage(a) and showWebPage(b) only b is left
     * to replay.
     */
    inner class ShowWebPageCommand(val url: String) : ViewCommand<IChatFragment>(
        "showWebPage",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Used when queued commands are replayed to a view that attaches later; live calls below
         * go straight to the views instead.
         */
        override fun apply(fragment: IChatFragment) {
            fragment.showWebPage(url)
        }
    }

    override fun showWebPage(url: String) {
        val command = ShowWebPageCommand(url)
        // Queued before the view check so the url is kept even when no view is attached yet.
        viewCommands.beforeApply(command)

        // With no view the call stops here, and the queued command waits for the next attach.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showWebPage(url)
        }

        // Runs only after delivery; under this strategy the command stays queued, so a view
        // attaching later loads the same page.
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy queues the command in beforeApply and removes it in afterApply, so
     * it reaches a view once, either now or on the next attach, and is not replayed after that.
     */
    inner class OpenCustomPermissionCommand(val type: CustomPermissionType) : ViewCommand<IChatFragment>(
        "openCustomPermission",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IChatFragment) {
            fragment.openCustomPermission(type)
        }
    }

    override fun openCustomPermission(type: CustomPermissionType) {
        val command = OpenCustomPermissionCommand(type)
        // Queued first: if no view is attached, the permission screen opens on the next attach
        // instead of being lost.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openCustomPermission(type)
        }

        // Removal here stops a reattached view from opening the same permission screen again.
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments; two calls made while no view is attached leave two queued commands,
     * because this strategy does not merge equal tags.
     */
    inner class RequestContactsPermissionCommand : ViewCommand<IChatFragment>(
        "requestContactsPermission",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IChatFragment) {
            fragment.requestContactsPermission()
        }
    }

    override fun requestContactsPermission() {
        val command = RequestContactsPermissionCommand()
        viewCommands.beforeApply(command)
        
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.requestContactsPermission()
        }

        viewCommands.afterApply(command)
    }

    inner class RequestLocationPermissionCommand : ViewCommand<IChatFragment>(
        "requestLocationPermission",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IChatFragment) {
            fragment.requestLocationPermission()
        }
    }

    override fun requestLocationPermission() {
        val command = RequestLocationPermissionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.requestLocationPermission()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The message is nullable and is passed to the view unchanged; no default text is added here.
     */
    inner class ShowErrorCommand(val message: String?) : ViewCommand<IChatFragment>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IChatFragment) {
            fragment.showError(message)
        }
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the token string in the queue until a view receives it, after which afterApply drops
     * it.
     */
    inner class SignalTokenToWebCommand(val token: String) : ViewCommand<IChatFragment>(
        "signalTokenToWeb",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IChatFragment) {
            fragment.signalTokenToWeb(token)
        }
    }

    override fun signalTokenToWeb(token: String) {
        val command = SignalTokenToWebCommand(token)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.signalTokenToWeb(token)
        }

        viewCommands.afterApply(command)
    }

    inner class SignalOpenChatToWebCommand(val chatId: String) : ViewCommand<IChatFragment>(
        "signalOpenChatToWeb",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IChatFragment) {
            fragment.signalOpenChatToWeb(chatId)
        }
    }

    override fun signalOpenChatToWeb(chatId: String) {
        val command = SignalOpenChatToWebCommand(chatId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.signalOpenChatToWeb(chatId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries the product id as a Long and is delivered once, like the other one-execution
     * commands.
     */
    inner class SignalDiscussProductToWebCommand(val productId: Long) : ViewCommand<IChatFragment>(
        "signalDiscussProductToWeb",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IChatFragment) {
            fragment.signalDiscussProductToWeb(productId)
        }
    }

    override fun signalDiscussProductToWeb(productId: Long) {
        val command = SignalDiscussProductToWebCommand(productId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.signalDiscussProductToWeb(productId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Has a matching no-access command; both are one-execution and keep their queue order, so a
     * view attaching after both calls receives them in the order they were made.
     */
    inner class SignalContactsAccessToWebCommand : ViewCommand<IChatFragment>(
        "signalContactsAccessToWeb",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IChatFragment) {
            fragment.signalContactsAccessToWeb()
        }
    }

    override fun signalContactsAccessToWeb() {
        val command = SignalContactsAccessToWebCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.signalContactsAccessToWeb()
        }

        viewCommands.afterApply(command)
    }

    inner class SignalNoContactsAccessToWebCommand : ViewCommand<IChatFragment>(
        "signalNoContactsAccessToWeb",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IChatFragment) {
            fragment.signalNoContactsAccessToWeb()
        }
    }

    override fun signalNoContactsAccessToWeb() {
        val command = SignalNoContactsAccessToWebCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.signalNoContactsAccessToWeb()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The back and stack-clear signals carry no data; each is delivered once and then dropped.
     */
    inner class SignalBackToWebCommand : ViewCommand<IChatFragment>(
        "signalBackToWeb",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IChatFragment) {
            fragment.signalBackToWeb()
        }
    }

    override fun signalBackToWeb() {
        val command = SignalBackToWebCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.signalBackToWeb()
        }

        viewCommands.afterApply(command)
    }

    inner class SignalStackClearToWebCommand : ViewCommand<IChatFragment>(
        "signalStackClearToWeb",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IChatFragment) {
            fragment.signalStackClearToWeb()
        }
    }

    override fun signalStackClearToWeb() {
        val command = SignalStackClearToWebCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.signalStackClearToWeb()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The action object is kept as given and handed once to the view's makeNavigationAction.
     */
    inner class MakeNavigationActionCommand(val action: WebChatNavigationAction) : ViewCommand<IChatFragment>(
        "makeNavigationAction",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IChatFragment) {
            fragment.makeNavigationAction(action)
        }
    }

    override fun makeNavigationAction(action: WebChatNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.makeNavigationAction(action)
        }

        // Clears the delivered navigation action, so a view that attaches later does not navigate
        // again.
        viewCommands.afterApply(command)
    }
}
