/*
 * Buffers calls to IWebChatFragment so that presenter calls survive views detaching and
 * reattaching. Each method wraps its arguments in an inner ViewCommand and hands it to
 * viewCommands.beforeApply, so the command's strategy can update the stored queue. It then calls
 * the same method directly on every attached view, and viewCommands.afterApply applies the
 * strategy's clean-up. Commands kept in the queue are replayed through their apply method to a
 * view that attaches later. What is kept depends on the strategy class given to each command:
 * tagged, one-shot or skipped.
 */
package com.miletra.gorod.ui.web_chat

import androidx.fragment.app.DialogFragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.network.CallCenterContactDeniedModal
import ru.drarerex.core.model.network.ChatsMetadataAgreementPage

/**
 * Extends MvpViewState, which owns the views set and the viewCommands queue. Every override below
 * follows the same four steps, so a new interface method needs a matching command and an override
 * written the same way.
 */
class `IWebChatFragment$$State` : MvpViewState<IWebChatFragment>(), IWebChatFragment {

    /**
     * Carries the url so that a view attaching later can be given the same page; the
     * agreement_state tag is shared with ShowAgreementCommand.
     */
    inner class ShowWebPageCommand(
        val url: String
    ) : ViewCommand<IWebChatFragment>("agreement_state", AddToEndSingleTagStrategy::class.java) {
        /**
         * Runs only when the stored queue is replayed to a view, not on the live call path.
         */
        override fun apply(viewCommand: IWebChatFragment) {
            viewCommand.showWebPage(url)
        }
    }

    override fun showWebPage(url: String) {
        // The command is built even when no view is attached, because the queue may have to keep
        // it.
        val command = ShowWebPageCommand(url)
        // Must come before the view check. For AddToEndSingleTagStrategy it drops any stored
        // command with the agreement_state tag and appends this one. For example, showWebPage("a")
        // followed by showAgreement(p) while detached leaves only the agreement to replay.
        viewCommands.beforeApply(command)
        // With no views the method stops here; whatever beforeApply stored waits for the next
        // attach.
        if (hasNotView()) {
            return
        }
        // Each attached view is called directly rather than through the command's apply.
        for (view in views) {
            view.showWebPage(url)
        }
        // Runs once after all views, not once per view; for this strategy it leaves the stored
        // command in place.
        viewCommands.afterApply(command)
    }

    inner class ShowAgreementCommand(
        val page: ChatsMetadataAgreementPage
    ) : ViewCommand<IWebChatFragment>("agreement_state", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewCommand: IWebChatFragment) {
            viewCommand.showAgreement(page)
        }
    }

    /**
     * Same steps as showWebPage. Because both use the agreement_state tag, an agreement stored
     * here is replaced by a later web page, and the reverse.
     */
    override fun showAgreement(page: ChatsMetadataAgreementPage) {
        val command = ShowAgreementCommand(page)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAgreement(page)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag is just the method name. SkipStrategy never stores the command, so an error shown
     * while no view is attached is lost and not replayed.
     */
    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<IWebChatFragment>("showError", SkipStrategy::class.java) {
        override fun apply(viewCommand: IWebChatFragment) {
            viewCommand.showError(message)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        // For skipped commands this return means the call has no effect at all.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skipped like showError: the denied-contact modal only appears if a view is attached at the
     * time of the call.
     */
    inner class ShowEmailSendingConfirmationCommand(
        val deniedModal: CallCenterContactDeniedModal
    ) : ViewCommand<IWebChatFragment>("showEmailSendingConfirmation", SkipStrategy::class.java) {
        override fun apply(viewCommand: IWebChatFragment) {
            viewCommand.showEmailSendingConfirmation(deniedModal)
        }
    }

    override fun showEmailSendingConfirmation(deniedModal: CallCenterContactDeniedModal) {
        val command = ShowEmailSendingConfirmationCommand(deniedModal)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmailSendingConfirmation(deniedModal)
        }
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy appends the command in beforeApply and removes it in afterApply.
     * The token therefore reaches views either now or on the next attach, but never twice.
     */
    inner class SignalTokenToWebCommand(
        val token: String
    ) : ViewCommand<IWebChatFragment>("signalTokenToWeb", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IWebChatFragment) {
            viewCommand.signalTokenToWeb(token)
        }
    }

    override fun signalTokenToWeb(token: String) {
        val command = SignalTokenToWebCommand(token)
        viewCommands.beforeApply(command)
        // Returning before afterApply keeps the token command queued; the next attached view
        // receives it through apply, and the queue then drops it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.signalTokenToWeb(token)
        }
        // Removes the command after every attached view has run it, so two views both receive the
        // token but it no longer stays queued.
        viewCommands.afterApply(command)
    }

    /**
     * Each signal command is queued separately. Two calls with different chat ids made while
     * detached are therefore both delivered, in order, on attach.
     */
    inner class SignalOpenChatToWebCommand(
        val chatId: String
    ) : ViewCommand<IWebChatFragment>("signalOpenChatToWeb", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IWebChatFragment) {
            viewCommand.signalOpenChatToWeb(chatId)
        }
    }

    override fun signalOpenChatToWeb(chatId: String) {
        val command = SignalOpenChatToWebCommand(chatId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.signalOpenChatToWeb(chatId)
        }
        viewCommands.afterApply(command)
    }

    inner class SignalDiscussProductToWebCommand(
        val productId: Long
    ) : ViewCommand<IWebChatFragment>("signalDiscussProductToWeb", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IWebChatFragment) {
            viewCommand.signalDiscussProductToWeb(productId)
        }
    }

    override fun signalDiscussProductToWeb(productId: Long) {
        val command = SignalDiscussProductToWebCommand(productId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.signalDiscussProductToWeb(productId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Signals without arguments need no fields, but each call still creates a fresh instance, so
     * repeated calls queue repeated signals.
     */
    inner class SignalContactsAccessToWebCommand : ViewCommand<IWebChatFragment>("signalContactsAccessToWeb", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IWebChatFragment) {
            viewCommand.signalContactsAccessToWeb()
        }
    }

    override fun signalContactsAccessToWeb() {
        val command = SignalContactsAccessToWebCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.signalContactsAccessToWeb()
        }
        viewCommands.afterApply(command)
    }

    inner class SignalNoContactsAccessToWebCommand : ViewCommand<IWebChatFragment>("signalNoContactsAccessToWeb", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IWebChatFragment) {
            viewCommand.signalNoContactsAccessToWeb()
        }
    }

    /**
     * The contacts and no-contacts signals are separate commands with separate tags. If both are
     * sent while detached, both replay in the order they were sent.
     */
    override fun signalNoContactsAccessToWeb() {
        val command = SignalNoContactsAccessToWebCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.signalNoContactsAccessToWeb()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Back and stack-clear signals are one-shot like the others, so a back signal sent while
     * detached is still delivered once on attach.
     */
    inner class SignalBackToWebCommand : ViewCommand<IWebChatFragment>("signalBackToWeb", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IWebChatFragment) {
            viewCommand.signalBackToWeb()
        }
    }

    override fun signalBackToWeb() {
        val command = SignalBackToWebCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.signalBackToWeb()
        }
        viewCommands.afterApply(command)
    }

    inner class SignalStackClearToWebCommand : ViewCommand<IWebChatFragment>("signalStackClearToWeb", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IWebChatFragment) {
            viewCommand.signalStackClearToWeb()
        }
    }

    override fun signalStackClearToWeb() {
        val command = SignalStackClearToWebCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.signalStackClearToWeb()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Permission requests use SkipStrategy, so a request made while no view is attached is not
     * retried when one attaches.
     */
    inner class RequestLocationPermissionCommand : ViewCommand<IWebChatFragment>("requestLocationPermission", SkipStrategy::class.java) {
        override fun apply(viewCommand: IWebChatFragment) {
            viewCommand.requestLocationPermission()
        }
    }

    override fun requestLocationPermission() {
        val command = RequestLocationPermissionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.requestLocationPermission()
        }
        viewCommands.afterApply(command)
    }

    inner class RequestContactsPermissionCommand : ViewCommand<IWebChatFragment>("requestContactsPermission", SkipStrategy::class.java) {
        override fun apply(viewCommand: IWebChatFragment) {
            viewCommand.requestContactsPermission()
        }
    }

    override fun requestContactsPermission() {
        val command = RequestContactsPermissionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.requestContactsPermission()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenIntroductionCommand : ViewCommand<IWebChatFragment>("openIntroduction", SkipStrategy::class.java) {
        override fun apply(viewCommand: IWebChatFragment) {
            viewCommand.openIntroduction()
        }
    }

    override fun openIntroduction() {
        val command = OpenIntroductionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openIntroduction()
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never stores this command, so the DialogFragment is only passed to views
     * attached at the time of the call and is not kept for replay.
     */
    inner class OpenCouponCommand(
        val fragment: DialogFragment
    ) : ViewCommand<IWebChatFragment>("openCoupon", SkipStrategy::class.java) {
        override fun apply(viewCommand: IWebChatFragment) {
            viewCommand.openCoupon(fragment)
        }
    }

    override fun openCoupon(fragment: DialogFragment) {
        val command = OpenCouponCommand(fragment)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openCoupon(fragment)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Navigation commands from here down are skipped when no view is attached. Opening a product,
     * the support chat or the email screen happens only for a live view.
     */
    inner class OpenGoodsProductCommand(
        val id: Long
    ) : ViewCommand<IWebChatFragment>("openGoodsProduct", SkipStrategy::class.java) {
        override fun apply(viewCommand: IWebChatFragment) {
            viewCommand.openGoodsProduct(id)
        }
    }

    override fun openGoodsProduct(id: Long) {
        val command = OpenGoodsProductCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openGoodsProduct(id)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenSupportChatCommand : ViewCommand<IWebChatFragment>("openSupportChat", SkipStrategy::class.java) {
        override fun apply(viewCommand: IWebChatFragment) {
            viewCommand.openSupportChat()
        }
    }

    override fun openSupportChat() {
        val command = OpenSupportChatCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openSupportChat()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenEmailSendingCommand(
        val email: String
    ) : ViewCommand<IWebChatFragment>("openEmailSending", SkipStrategy::class.java) {
        override fun apply(viewCommand: IWebChatFragment) {
            viewCommand.openEmailSending(email)
        }
    }

    override fun openEmailSending(email: String) {
        val command = OpenEmailSendingCommand(email)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openEmailSending(email)
        }
        viewCommands.afterApply(command)
    }

    /**
     * exit is skipped too: if it is called with no view attached, it is dropped, and a later view
     * does not close itself.
     */
    inner class ExitCommand : ViewCommand<IWebChatFragment>("exit", SkipStrategy::class.java) {
        override fun apply(viewCommand: IWebChatFragment) {
            viewCommand.exit()
        }
    }

    override fun exit() {
        val command = ExitCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.exit()
        }
        viewCommands.afterApply(command)
    }

}
