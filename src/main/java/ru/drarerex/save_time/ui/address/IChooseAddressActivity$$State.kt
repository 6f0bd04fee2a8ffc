/*
 * Records each call the presenter makes on the choose-address view as a command object and
 * forwards it to every attached view, so that Moxy can replay state to views that attach later.
 * Each method builds its command and lets viewCommands apply the command's strategy to the queue.
 * It then calls the same method on each attached view and finishes with afterApply. The inner
 * command classes carry the arguments and the strategy class. AddToEndSingle keeps only the newest
 * command of its kind, Skip never queues, and OneExecution stays queued until it has been
 * delivered once.
 */
package ru.drarerex.save_time.ui.address

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.SaveTimeAddressError
import ru.drarerex.core.model.network.SaveTimeAddresses
import ru.drarerex.core.model.network.SaveTimeAgreement

open class `IChooseAddressActivity$$State`: MvpViewState<IChooseAddressActivity>(), IChooseAddressActivity {

    /**
     * Queued under OneExecutionStateStrategy: while no view is attached the command waits in the
     * queue, and once a view has received it afterApply drops it, so a later attach does not ask
     * for the permission again.
     */
    override fun checkLocationPermission() {
        val command = CheckLocationPermissionCommand()
        // beforeApply has to run before the hasNotView check so that the strategy can queue the
        // command even when no view is attached yet.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays wherever beforeApply left it and
        // is replayed on attach if its strategy queued it.
        if (hasNotView()) return

        // There can be more than one attached view, and each one gets the call directly here
        // rather than through the queue.
        for (view in views) {
            view.checkLocationPermission()
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy: if no view is attached, this call is lost and is not replayed on a later
     * attach.
     */
    override fun openLocationSettings() {
        val command = OpenLocationSettingsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openLocationSettings()
        }

        viewCommands.afterApply(command)
    }

    override fun showLocationStateDialog() {
        val command = ShowLocationStateDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLocationStateDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy: a newer showAddresses replaces any queued one, so a view that
     * attaches after two loads receives only the second address list.
     */
    override fun showAddresses(data: SaveTimeAddresses) {
        val command = ShowAddressesCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAddresses(data)
        }

        viewCommands.afterApply(command)
    }

    override fun updateActionButton(isVisible: Boolean, agreement: SaveTimeAgreement?) {
        val command = UpdateActionButtonCommand(isVisible, agreement)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateActionButton(isVisible, agreement)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Errors use Skip, so a message raised while no view is attached is dropped rather than shown
     * on the next attach.
     */
    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun setAddress(address: String?) {
        val command = SetAddressCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setAddress(address)
        }

        viewCommands.afterApply(command)
    }

    override fun showAddressSendingSuccess(productId: Long?, errorModal: ErrorModal?) {
        val command = ShowAddressSendingSuccessCommand(productId, errorModal)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAddressSendingSuccess(productId, errorModal)
        }

        viewCommands.afterApply(command)
    }

    override fun showEmptyError(data: SaveTimeAddressError) {
        val command = ShowEmptyErrorCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showEmptyError(data)
        }

        viewCommands.afterApply(command)
    }

    override fun openRegulations(symName: String) {
        val command = OpenRegulationsCommand(symName)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openRegulations(symName)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Example: showActionProgress(true) followed by showActionProgress(false) while detached
     * leaves only the false command queued, so the reattached view shows no progress.
     */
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
     * In each command class, the string is the command's tag and the class literal selects the
     * queueing strategy that beforeApply and afterApply use.
     */
    inner class CheckLocationPermissionCommand : ViewCommand<IChooseAddressActivity>("checkLocationPermission", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IChooseAddressActivity) {
            view.checkLocationPermission()
        }
    }

    inner class OpenLocationSettingsCommand : ViewCommand<IChooseAddressActivity>("openLocationSettings", SkipStrategy::class.java) {

        override fun apply(view: IChooseAddressActivity) {
            view.openLocationSettings()
        }
    }

    inner class ShowLocationStateDialogCommand : ViewCommand<IChooseAddressActivity>("showLocationStateDialog", SkipStrategy::class.java) {

        override fun apply(view: IChooseAddressActivity) {
            view.showLocationStateDialog()
        }
    }

    /**
     * Holds data for as long as the command sits in the queue, which under AddToEndSingleStrategy
     * lasts until a newer ShowAddressesCommand replaces it.
     */
    inner class ShowAddressesCommand(val data: SaveTimeAddresses) : ViewCommand<IChooseAddressActivity>("showAddresses", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IChooseAddressActivity) {
            view.showAddresses(data)
        }
    }

    /**
     * Visibility and agreement are stored together, so a replay restores them as one pair and
     * never mixes values from two calls.
     */
    inner class UpdateActionButtonCommand(val isVisible: Boolean, val agreement: SaveTimeAgreement?) : ViewCommand<IChooseAddressActivity>("updateActionButton", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IChooseAddressActivity) {
            view.updateActionButton(isVisible, agreement)
        }
    }

    inner class ShowErrorCommand(val message: String?) : ViewCommand<IChooseAddressActivity>("showError", SkipStrategy::class.java) {

        override fun apply(view: IChooseAddressActivity) {
            view.showError(message)
        }
    }

    inner class SetAddressCommand(val address: String?) : ViewCommand<IChooseAddressActivity>("setAddress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IChooseAddressActivity) {
            view.setAddress(address)
        }
    }

    /**
     * The command is built even when no view is attached, but SkipStrategy does not queue it, so
     * productId and errorModal are discarded in that case.
     */
    inner class ShowAddressSendingSuccessCommand(val productId: Long?, val errorModal: ErrorModal?) : ViewCommand<IChooseAddressActivity>("showAddressSendingSuccess", SkipStrategy::class.java) {

        override fun apply(view: IChooseAddressActivity) {
            view.showAddressSendingSuccess(productId, errorModal)
        }
    }

    inner class ShowEmptyErrorCommand(val data: SaveTimeAddressError) : ViewCommand<IChooseAddressActivity>("showEmptyError", SkipStrategy::class.java) {

        override fun apply(view: IChooseAddressActivity) {
            view.showEmptyError(data)
        }
    }

    inner class OpenRegulationsCommand(val symName: String) : ViewCommand<IChooseAddressActivity>("openRegulations", SkipStrategy::class.java) {

        override fun apply(view: IChooseAddressActivity) {
            view.openRegulations(symName)
        }
    }

    inner class ShowActionProgressCommand(val isInProgress: Boolean) : ViewCommand<IChooseAddressActivity>("showActionProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IChooseAddressActivity) {
            view.showActionProgress(isInProgress)
        }
    }
}
