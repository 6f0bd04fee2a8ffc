/*
 * Buffers IPaymentFragment calls as Moxy commands so that the latest screen state and any pending
 * one-shot events reach the fragment whenever it attaches. Each method follows the same steps: it
 * builds a command holding its arguments, passes it to viewCommands.beforeApply, returns if no
 * view is attached, and otherwise calls the method on each attached view and then calls
 * afterApply. The six state methods use AddToEndSingleStrategy, which keeps only the latest
 * command of each type and replays it on every attach. The five event methods use
 * OneExecutionStateStrategy, which replays a command once and then removes it.
 */
package ru.drarerex.sim.ui.purchase.payment

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.SimPayment
import ru.drarerex.core.model.network.YooKasssa
import ru.drarerex.sim.model.PurchaseNavigationAction

class `IPaymentFragment$$State` : MvpViewState<IPaymentFragment>(), IPaymentFragment {

    /**
     * Both arguments are kept together, so a replayed command restores the loading state and its
     * error message as one unit.
     */
    inner class ShowMetadataLoadingStateCommand(
        val loadingState: LoadingState,
        val errorMessage: String?
    ) : ViewCommand<IPaymentFragment>("showMetadataLoadingState", AddToEndSingleStrategy::class.java) {

        override fun apply(fragment: IPaymentFragment) {
            fragment.showMetadataLoadingState(loadingState, errorMessage)
        }
    }

    override fun showMetadataLoadingState(
        loadingState: LoadingState,
        errorMessage: String?
    ) {
        val command = ShowMetadataLoadingStateCommand(loadingState, errorMessage)
        viewCommands.beforeApply(command)

        // With no view attached, the command stays in the queue and is applied when a view
        // attaches.
        if (hasNotView()) return
        for (fragment in views) {
            fragment.showMetadataLoadingState(loadingState, errorMessage)
        }
        // For AddToEndSingle commands, afterApply keeps the entry, so the latest state is shown
        // again after the view is recreated.
        viewCommands.afterApply(command)
    }

    /**
     * This is a separate command type from the metadata one, so an action loading state never
     * replaces the stored metadata state.
     */
    inner class ShowActionLoadingStateCommand(
        val loadingState: LoadingState
    ) : ViewCommand<IPaymentFragment>("showActionLoadingState", AddToEndSingleStrategy::class.java) {

        override fun apply(fragment: IPaymentFragment) {
            fragment.showActionLoadingState(loadingState)
        }
    }

    override fun showActionLoadingState(loadingState: LoadingState) {
        val command = ShowActionLoadingStateCommand(loadingState)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (fragment in views) {
            fragment.showActionLoadingState(loadingState)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A new showData call replaces the stored data command, so only the newest SimPayment is
     * replayed.
     */
    inner class ShowDataCommand(
        val data: SimPayment
    ) : ViewCommand<IPaymentFragment>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(fragment: IPaymentFragment) {
            fragment.showData(data)
        }
    }

    override fun showData(data: SimPayment) {
        val command = ShowDataCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (fragment in views) {
            fragment.showData(data)
        }
        viewCommands.afterApply(command)
    }

    /**
     * bonuses and roubles may be null; they are replayed exactly as passed, together with
     * maxBonuses.
     */
    inner class ShowCurrentProgressCommand(
        val bonuses: Int?,
        val roubles: Int?,
        val maxBonuses: Int
    ) : ViewCommand<IPaymentFragment>("showCurrentProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(fragment: IPaymentFragment) {
            fragment.showCurrentProgress(bonuses, roubles, maxBonuses)
        }
    }

    override fun showCurrentProgress(
        bonuses: Int?,
        roubles: Int?,
        maxBonuses: Int
    ) {
        val command = ShowCurrentProgressCommand(bonuses, roubles, maxBonuses)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (fragment in views) {
            fragment.showCurrentProgress(bonuses, roubles, maxBonuses)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingle, a replenish error stays visible after a re-attach until a newer
     * showReplenishError call replaces it. A later showReplenish call is a different command type
     * and does not remove it.
     */
    inner class ShowReplenishErrorCommand(
        val error: String,
        val note: String
    ) : ViewCommand<IPaymentFragment>("showReplenishError", AddToEndSingleStrategy::class.java) {

        override fun apply(fragment: IPaymentFragment) {
            fragment.showReplenishError(error, note)
        }
    }

    override fun showReplenishError(error: String, note: String) {
        val command = ShowReplenishErrorCommand(error, note)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (fragment in views) {
            fragment.showReplenishError(error, note)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest roubles value is kept, and a null value is stored as passed.
     */
    inner class ShowReplenishCommand(
        val roubles: Int?
    ) : ViewCommand<IPaymentFragment>("showReplenish", AddToEndSingleStrategy::class.java) {

        override fun apply(fragment: IPaymentFragment) {
            fragment.showReplenish(roubles)
        }
    }

    override fun showReplenish(roubles: Int?) {
        val command = ShowReplenishCommand(roubles)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (fragment in views) {
            fragment.showReplenish(roubles)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: the command is replayed at most once, on the next attach, so a re-attached
     * fragment does not open the regulations again.
     */
    inner class OpenRegulationsCommand(
        val symName: String
    ) : ViewCommand<IPaymentFragment>("openRegulations", OneExecutionStateStrategy::class.java) {

        override fun apply(fragment: IPaymentFragment) {
            fragment.openRegulations(symName)
        }
    }

    override fun openRegulations(symName: String) {
        val command = OpenRegulationsCommand(symName)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (fragment in views) {
            fragment.openRegulations(symName)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A pending navigation action survives a detach and reaches the next attached fragment once.
     */
    inner class MakeNavigationActionCommand(
        val action: PurchaseNavigationAction
    ) : ViewCommand<IPaymentFragment>("makeNavigationAction", OneExecutionStateStrategy::class.java) {

        override fun apply(fragment: IPaymentFragment) {
            fragment.makeNavigationAction(action)
        }
    }

    /**
     * Each attached view receives the action directly here, and afterApply then removes the queued
     * copy.
     */
    override fun makeNavigationAction(action: PurchaseNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (fragment in views) {
            fragment.makeNavigationAction(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * When callers omit the argument, the interface's default supplies null, which is stored and
     * replayed as is.
     */
    inner class StartShakeCommand(
        val maxAvailableBonuses: Int?
    ) : ViewCommand<IPaymentFragment>("startShake", OneExecutionStateStrategy::class.java) {

        override fun apply(fragment: IPaymentFragment) {
            fragment.startShake(maxAvailableBonuses)
        }
    }

    override fun startShake(maxAvailableBonuses: Int?) {
        val command = StartShakeCommand(maxAvailableBonuses)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (fragment in views) {
            fragment.startShake(maxAvailableBonuses)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A null message is stored and delivered as is.
     */
    inner class ShowErrorCommand(
        val message: String?
    ) : ViewCommand<IPaymentFragment>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(fragment: IPaymentFragment) {
            fragment.showError(message)
        }
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (fragment in views) {
            fragment.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Delivered once, so a later re-attach does not call openYooKassa a second time.
     */
    inner class OpenYooKassaCommand(
        val yookassa: YooKasssa
    ) : ViewCommand<IPaymentFragment>("openYooKassa", OneExecutionStateStrategy::class.java) {

        override fun apply(fragment: IPaymentFragment) {
            fragment.openYooKassa(yookassa)
        }
    }

    override fun openYooKassa(yookassa: YooKasssa) {
        val command = OpenYooKassaCommand(yookassa)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (fragment in views) {
            fragment.openYooKassa(yookassa)
        }
        viewCommands.afterApply(command)
    }
}
