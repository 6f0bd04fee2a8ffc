/*
 * Implements IOrderFragment as a Moxy view state. Each call is wrapped in a tagged ViewCommand,
 * registered with viewCommands, forwarded to every attached view and then reported back through
 * afterApply. Commands with AddToEndSingleStrategy keep only the latest call per tag, so a view
 * that attaches later replays the current loading, cancelling and data state. Commands with
 * OneExecutionStateStrategy, such as copy, navigation and errors, run once and are then dropped.
 * Every method follows the same order: register, check for a view, dispatch, afterApply.
 */
package ru.drarerex.market.ui.orders.order

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickBookingCancelModal
import ru.drarerex.core.model.network.OrderCouponViewType
import ru.drarerex.core.model.network.OrderDetails

class `IOrderFragment$$State` : MvpViewState<IOrderFragment>(), IOrderFragment {

    /**
     * The tag string identifies the command to its strategy, so AddToEndSingleStrategy replaces an
     * earlier showLoadingState entry instead of stacking a second one.
     */
    inner class ShowLoadingStateCommand(val loadingState: LoadingState) :
        ViewCommand<IOrderFragment>(
            "showLoadingState",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * Called by Moxy when it replays the stored command to a newly attached view.
         */
        override fun apply(fragment: IOrderFragment) {
            fragment.showLoadingState(loadingState)
        }
    }

    override fun showLoadingState(loadingState: LoadingState) {
        val viewCommand = ShowLoadingStateCommand(loadingState)

        // Registers the command before anything else, so it is stored even when no view is
        // attached and can be replayed on attach.
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            // With no view attached the call ends here, and delivery happens later through the
            // stored command's apply.
            return
        }

        views.forEach {
            it.showLoadingState(loadingState)
        }

        // Under AddToEndSingleStrategy the command stays queued after delivery, so a recreated
        // view receives the latest loading state again.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Carries the nullable error message together with the state, so both are replayed as one
     * latest entry.
     */
    inner class ShowBookingCancellingStateCommand(
        val loadingState: LoadingState,
        val errorMessage: String?
    ) : ViewCommand<IOrderFragment>(
        "showBookingCancellingState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: IOrderFragment) {
            fragment.showBookingCancellingState(loadingState, errorMessage)
        }
    }

    override fun showBookingCancellingState(
        loadingState: LoadingState,
        errorMessage: String?
    ) {
        val viewCommand = ShowBookingCancellingStateCommand(loadingState, errorMessage)

        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showBookingCancellingState(loadingState, errorMessage)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Keeps only the most recent OrderDetails for replay, so a restored view shows the current
     * data and not every earlier load.
     */
    inner class ShowDataCommand(val data: OrderDetails) :
        ViewCommand<IOrderFragment>(
            "showData",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(fragment: IOrderFragment) {
            fragment.showData(data)
        }
    }

    override fun showData(data: OrderDetails) {
        val viewCommand = ShowDataCommand(data)

        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showData(data)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Under OneExecutionStateStrategy, a copy request made while no view is attached is delivered
     * once on attach and not again on later reattachments.
     */
    inner class CopyCommand(val code: String) :
        ViewCommand<IOrderFragment>(
            "copy",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(fragment: IOrderFragment) {
            fragment.copy(code)
        }
    }

    override fun copy(code: String) {
        val viewCommand = CopyCommand(code)

        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.copy(code)
        }

        // For one-execution commands, afterApply drops the command from the queue, which is why
        // copy fires at most once per call.
        viewCommands.afterApply(viewCommand)
    }

    inner class OpenImageCodeCommand(val image: String, val type: OrderCouponViewType) :
        ViewCommand<IOrderFragment>(
            "openImageCode",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(fragment: IOrderFragment) {
            fragment.openImageCode(image, type)
        }
    }

    override fun openImageCode(image: String, type: OrderCouponViewType) {
        val viewCommand = OpenImageCodeCommand(image, type)

        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openImageCode(image, type)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Holds the booking id to confirm. The command is delivered once, so reattaching the view does
     * not reopen the confirmation.
     */
    inner class ShowBookingCancelConfirmationCommand(val id: Long) :
        ViewCommand<IOrderFragment>(
            "showBookingCancelConfirmation",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(fragment: IOrderFragment) {
            fragment.showBookingCancelConfirmation(id)
        }
    }

    override fun showBookingCancelConfirmation(id: Long) {
        val viewCommand = ShowBookingCancelConfirmationCommand(id)

        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showBookingCancelConfirmation(id)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Shows the cancelling-success modal once; it is not replayed when the view reattaches.
     */
    inner class OpenBookingCancellingSuccessCommand(val modal: LeClickBookingCancelModal) :
        ViewCommand<IOrderFragment>(
            "openBookingCancellingSuccess",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(fragment: IOrderFragment) {
            fragment.openBookingCancellingSuccess(modal)
        }
    }

    override fun openBookingCancellingSuccess(modal: LeClickBookingCancelModal) {
        val viewCommand = OpenBookingCancellingSuccessCommand(modal)

        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openBookingCancellingSuccess(modal)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Errors are one-shot as well, so a message that has been shown is not repeated when the view
     * reattaches.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<IOrderFragment>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(fragment: IOrderFragment) {
            fragment.showError(message)
        }
    }

    override fun showError(message: String) {
        val viewCommand = ShowErrorCommand(message)

        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Navigation is one-shot, so reattaching the view does not repeat it.
     */
    inner class MakeNavigationActionCommand(val action: MainNavigationAction) :
        ViewCommand<IOrderFragment>(
            "makeNavigationAction",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(fragment: IOrderFragment) {
            fragment.makeNavigationAction(action)
        }
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        val viewCommand = MakeNavigationActionCommand(action)

        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.makeNavigationAction(action)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class OpenInBrowserCommand(val url: String) :
        ViewCommand<IOrderFragment>(
            "openInBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(fragment: IOrderFragment) {
            fragment.openInBrowser(url)
        }
    }

    /**
     * Follows the same order of register, check, dispatch and afterApply, and the url is opened
     * once per call.
     */
    override fun openInBrowser(url: String) {
        val viewCommand = OpenInBrowserCommand(url)

        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openInBrowser(url)
        }

        viewCommands.afterApply(viewCommand)
    }
}
