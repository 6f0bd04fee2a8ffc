/*
 * Records every presenter call to the payment screen as a Moxy command, so the screen can be
 * forwarded calls live and replayed to a view that attaches later. Each interface method builds
 * its command, gives it to viewCommands.beforeApply so the command's strategy updates the stored
 * queue, then calls every attached view directly. If no view is attached the method returns before
 * afterApply, so the command stays queued until a view attaches. The inner command classes carry
 * the arguments and re-run the call in apply during that replay.
 */
package ru.drarerex.market.ui.purchase.payment

import androidx.fragment.app.DialogFragment
import java.util.ArrayList
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.CurrenciesType
import ru.drarerex.core.model.network.NextStepCombination
import ru.drarerex.core.model.network.NextStepConfirmation
import ru.drarerex.market.model.PurchaseNavigationAction

class `IPaymentFragment$$State` : MvpViewState<IPaymentFragment>(), IPaymentFragment {

    /**
     * Same pattern as every method below: beforeApply first, so the command is queued even if no
     * view exists yet. Leaving it out would lose the call for screens recreated after rotation.
     */
    override fun showLoadingState(loadingState: LoadingState) {
        val command = ShowLoadingStateCommand(loadingState)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so one-execution commands stay queued and run once on
        // the next attach instead of being dropped.
        if (hasNotView()) {
            return
        }
        // Live delivery calls the views directly. The command's apply is used only when the stored
        // queue is replayed.
        for (fragment in views) {
            fragment.showLoadingState(loadingState)
        }
        // After live delivery the strategy may prune the queue. For OneExecutionStateStrategy this
        // removes the command, so the view never sees it again.
        viewCommands.afterApply(command)
    }

    override fun makeNavigationAction(action: PurchaseNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (fragment in views) {
            fragment.makeNavigationAction(action)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (fragment in views) {
            fragment.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command holds the same two list objects passed in. Changing them before replay changes
     * what a later view receives.
     */
    override fun openYooKassa(confirmationUrl: String, successUrls: ArrayList<String>, returnUrls: ArrayList<String>) {
        val command = OpenYooKassaCommand(confirmationUrl, successUrls, returnUrls)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (fragment in views) {
            fragment.openYooKassa(confirmationUrl, successUrls, returnUrls)
        }
        viewCommands.afterApply(command)
    }

    override fun startShake() {
        val command = StartShakeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (fragment in views) {
            fragment.startShake()
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution, so an error highlight shown once is not re-shown after the view is recreated.
     */
    override fun showRangeSate(isBonus: Boolean, isError: Boolean) {
        val command = ShowRangeSateCommand(isBonus, isError)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (fragment in views) {
            fragment.showRangeSate(isBonus, isError)
        }
        viewCommands.afterApply(command)
    }

    override fun showCombination(combination: NextStepCombination) {
        val command = ShowCombinationCommand(combination)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (fragment in views) {
            fragment.showCombination(combination)
        }
        viewCommands.afterApply(command)
    }

    override fun showConfirmation(confirmation: NextStepConfirmation) {
        val command = ShowConfirmationCommand(confirmation)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (fragment in views) {
            fragment.showConfirmation(confirmation)
        }
        viewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingle only the newest progress survives. Calls with progress 30 and then 60
     * leave just the 60 command for a new view.
     */
    override fun showCurrentProgress(progress: Int, priceNew: Int, currency: CurrenciesType) {
        val command = ShowCurrentProgressCommand(progress, priceNew, currency)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (fragment in views) {
            fragment.showCurrentProgress(progress, priceNew, currency)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The DialogFragment instance stays referenced by the queued command until a view runs it and
     * afterApply removes it.
     */
    override fun showDialog(dialogFragment: DialogFragment) {
        val command = ShowDialogCommand(dialogFragment)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (fragment in views) {
            fragment.showDialog(dialogFragment)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is the command tag, the method name. The strategy class
     * decides whether an earlier loading state is replaced.
     */
    inner class ShowLoadingStateCommand(val loadingState: LoadingState) :
        ViewCommand<IPaymentFragment>("showLoadingState", AddToEndSingleStrategy::class.java) {

        override fun apply(fragment: IPaymentFragment) {
            fragment.showLoadingState(loadingState)
        }
    }

    /**
     * Navigation must happen once, so this command is dropped after its first delivery.
     */
    inner class MakeNavigationActionCommand(val action: PurchaseNavigationAction) :
        ViewCommand<IPaymentFragment>("makeNavigationAction", OneExecutionStateStrategy::class.java) {

        override fun apply(fragment: IPaymentFragment) {
            fragment.makeNavigationAction(action)
        }
    }

    inner class ShowErrorCommand(val message: String) :
        ViewCommand<IPaymentFragment>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(fragment: IPaymentFragment) {
            fragment.showError(message)
        }
    }

    /**
     * Keeps the confirmation URL and both URL lists so a late-attaching view still gets them once.
     */
    inner class OpenYooKassaCommand(val confirmationUrl: String, val successUrls: ArrayList<String>, val returnUrls: ArrayList<String>) :
        ViewCommand<IPaymentFragment>("openYooKassa", OneExecutionStateStrategy::class.java) {

        override fun apply(fragment: IPaymentFragment) {
            fragment.openYooKassa(confirmationUrl, successUrls, returnUrls)
        }
    }

    inner class StartShakeCommand :
        ViewCommand<IPaymentFragment>("startShake", OneExecutionStateStrategy::class.java) {

        override fun apply(fragment: IPaymentFragment) {
            fragment.startShake()
        }
    }

    inner class ShowRangeSateCommand(val isBonus: Boolean, val isError: Boolean) :
        ViewCommand<IPaymentFragment>("showRangeSate", OneExecutionStateStrategy::class.java) {

        override fun apply(fragment: IPaymentFragment) {
            fragment.showRangeSate(isBonus, isError)
        }
    }

    /**
     * Combination and confirmation are separate command classes, so the latest of each is kept
     * side by side in the queue.
     */
    inner class ShowCombinationCommand(val combination: NextStepCombination) :
        ViewCommand<IPaymentFragment>("showCombination", AddToEndSingleStrategy::class.java) {

        override fun apply(fragment: IPaymentFragment) {
            fragment.showCombination(combination)
        }
    }

    inner class ShowConfirmationCommand(val confirmation: NextStepConfirmation) :
        ViewCommand<IPaymentFragment>("showConfirmation", AddToEndSingleStrategy::class.java) {

        override fun apply(fragment: IPaymentFragment) {
            fragment.showConfirmation(confirmation)
        }
    }

    /**
     * All three values travel together, so a replay never mixes progress from one call with a
     * price or currency from another.
     */
    inner class ShowCurrentProgressCommand(
        val progress: Int,
        val priceNew: Int,
        val currency: CurrenciesType
    ) :
        ViewCommand<IPaymentFragment>("showCurrentProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(fragment: IPaymentFragment) {
            fragment.showCurrentProgress(progress, priceNew, currency)
        }
    }

    /**
     * Dropped after first delivery, so a recreated view does not show the same dialog again.
     */
    inner class ShowDialogCommand(val dialogFragment: DialogFragment) :
        ViewCommand<IPaymentFragment>("showDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(fragment: IPaymentFragment) {
            fragment.showDialog(dialogFragment)
        }
    }
}
