/*
 * Relays the management presenter's navigation commands to its attached views through Moxy's
 * command queue. Each method builds a command, registers it with beforeApply, calls the method
 * directly on every attached view, then reports it with afterApply, which under the one-execution
 * strategy drops it so it never replays.
 */
package ru.drarerex.sim.ui.management

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `IManagementDialogFragment$$State` : MvpViewState<IManagementDialogFragment>(),
    IManagementDialogFragment {

    inner class OpenTariffsCommand :
        ViewCommand<IManagementDialogFragment>("openTariffs", OneExecutionStateStrategy::class.java) {
        override fun apply(fragment: IManagementDialogFragment) {
            fragment.openTariffs()
        }
    }

    override fun openTariffs() {
        val command = OpenTariffsCommand()
        viewCommands.beforeApply(command)
        // With no view attached, returning before afterApply keeps the command queued until a view
        // attaches.
        if (hasNotView()) return
        for (fragment in views) {
            fragment.openTariffs()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenPackagesCommand :
        ViewCommand<IManagementDialogFragment>("openPackages", OneExecutionStateStrategy::class.java) {
        override fun apply(fragment: IManagementDialogFragment) {
            fragment.openPackages()
        }
    }

    override fun openPackages() {
        val command = OpenPackagesCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (fragment in views) {
            fragment.openPackages()
        }
        viewCommands.afterApply(command)
    }

}
