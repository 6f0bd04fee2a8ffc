/*
 * Relays each view call from the presenter to every attached view and records it as a command, so
 * a view that attaches later can be brought back to the current state. Every override runs the
 * same steps in order: build the command, let the command queue apply its strategy, return early
 * if no view is attached, call each view, then call afterApply. Each inner command class pairs a
 * tag with a strategy. Screen-state updates use AddToEndSingleStrategy, which keeps only the
 * latest command per tag for replay. Navigation and error calls use SkipStrategy and are never
 * stored.
 */
package ru.drarerex.save_time.ui.payment

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.SaveTimeCheckTotal
import ru.drarerex.core.model.network.SaveTimeConfirmation

class `ISaveTimePaymentFragment$$State` : MvpViewState<ISaveTimePaymentFragment>(),
    ISaveTimePaymentFragment {
    override fun updateCurrentBonuses(currentUserBonuses: Int?) {
        val command = UpdateCurrentBonusesCommand(currentUserBonuses)
        // beforeApply runs before the no-view check, so the command is queued under its strategy
        // even when no view is attached, and it is replayed once one attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateCurrentBonuses(currentUserBonuses)
        }
        // This is reached only when at least one view received the call, because the early return
        // skips it.
        viewCommands.afterApply(command)
    }

    override fun showData(data: SaveTimeCheckTotal, bonuses: Int) {
        val command = ShowDataCommand(data, bonuses)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showData(data, bonuses)
        }
        viewCommands.afterApply(command)
    }

    override fun updateBonuses(bonuses: Int, total: Double) {
        val command = UpdateBonusesCommand(bonuses, total)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateBonuses(bonuses, total)
        }
        viewCommands.afterApply(command)
    }

    override fun openPaymentConfirm(data: SaveTimeConfirmation, cartId: Long?) {
        val command = OpenPaymentConfirmCommand(data, cartId)
        viewCommands.beforeApply(command)
        // With SkipStrategy nothing is queued, so a confirmation request made while no view is
        // attached is lost rather than delivered later.
        if (hasNotView()) return
        for (view in views) {
            view.openPaymentConfirm(data, cartId)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorDialog(modal: ErrorModal) {
        val command = ShowErrorDialogCommand(modal)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showErrorDialog(modal)
        }
        viewCommands.afterApply(command)
    }

    override fun showActionProgress(isInProgress: Boolean) {
        val command = ShowActionProgressCommand(isInProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showActionProgress(isInProgress)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy drops any earlier command with the updateCurrentBonuses tag, so a
     * reattached view receives only the last balance.
     */
    inner class UpdateCurrentBonusesCommand internal constructor(val currentUserBonuses: Int?) :
        ViewCommand<ISaveTimePaymentFragment>(
            "updateCurrentBonuses",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ISaveTimePaymentFragment) {
            view.updateCurrentBonuses(currentUserBonuses)
        }
    }

    /**
     * A newer showData call replaces the older one in the queue, so replay redraws the most recent
     * order data and bonus value.
     */
    inner class ShowDataCommand internal constructor(val data: SaveTimeCheckTotal, val bonuses: Int) :
        ViewCommand<ISaveTimePaymentFragment>(
            "showData",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ISaveTimePaymentFragment) {
            view.showData(data, bonuses)
        }
    }

    /**
     * Each slider move adds one of these commands, but only the last one survives, so replay costs
     * a single call no matter how many moves happened.
     */
    inner class UpdateBonusesCommand internal constructor(val bonuses: Int, val total: Double) :
        ViewCommand<ISaveTimePaymentFragment>(
            "updateBonuses",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ISaveTimePaymentFragment) {
            view.updateBonuses(bonuses, total)
        }
    }

    /**
     * Storing navigation would push the confirmation screen again on every reattach, so it is
     * skipped.
     */
    inner class OpenPaymentConfirmCommand internal constructor(
        val data: SaveTimeConfirmation,
        val cartId: Long?
    ) :
        ViewCommand<ISaveTimePaymentFragment>(
            "openPaymentConfirm",
            SkipStrategy::class.java
        ) {
        override fun apply(view: ISaveTimePaymentFragment) {
            view.openPaymentConfirm(data, cartId)
        }
    }

    /**
     * Error toasts are skipped because replaying them would show stale messages.
     */
    inner class ShowErrorCommand internal constructor(val message: String?) :
        ViewCommand<ISaveTimePaymentFragment>(
            "showError",
            SkipStrategy::class.java
        ) {
        override fun apply(view: ISaveTimePaymentFragment) {
            view.showError(message)
        }
    }

    /**
     * The error dialog is skipped for the same reason: it should appear once, when the error
     * happens.
     */
    inner class ShowErrorDialogCommand internal constructor(val modal: ErrorModal) :
        ViewCommand<ISaveTimePaymentFragment>(
            "showErrorDialog",
            SkipStrategy::class.java
        ) {
        override fun apply(view: ISaveTimePaymentFragment) {
            view.showErrorDialog(modal)
        }
    }

    /**
     * Only the last progress flag is kept, so a recreated view shows the spinner if the last call
     * passed true and the plain button if it passed false.
     */
    inner class ShowActionProgressCommand internal constructor(val isInProgress: Boolean) :
        ViewCommand<ISaveTimePaymentFragment>(
            "showActionProgress",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ISaveTimePaymentFragment) {
            view.showActionProgress(isInProgress)
        }
    }
}
