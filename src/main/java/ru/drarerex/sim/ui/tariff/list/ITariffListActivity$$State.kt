/*
 * Relays each ITariffListActivity call from the presenter to all attached views, and keeps it as a
 * command so that a view attaching later can be brought up to date. Every method builds a command
 * and lets viewCommands apply that command's strategy to the queue. It then delivers the call
 * directly only when a view is attached, and finishes with afterApply. showData and
 * showTariffsLoadingState keep only their latest command for replay, while the other three are
 * dropped once they have run.
 */
package ru.drarerex.sim.ui.tariff.list

import androidx.fragment.app.DialogFragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.Tariff

class `ITariffListActivity$$State` : MvpViewState<ITariffListActivity>(), ITariffListActivity{

    override fun showData(tariffs: List<Tariff>) {
        val command = ShowDataCommand(tariffs)
        // beforeApply must run before the attached-view check so the command is queued even when
        // no view is present; the queue replays it when a view attaches.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here and afterApply is skipped, so even a
        // one-time command stays queued until a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.showData(tariffs)
        }
        // For AddToEndSingleStrategy afterApply changes nothing, so the latest tariff list stays
        // in the queue for views that attach later.
        viewCommands.afterApply(command)
    }

    override fun showTariffsLoadingState(loadingState: LoadingState, errorMessage: String?) {
        val command = ShowTariffsLoadingStateCommand(loadingState, errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTariffsLoadingState(loadingState, errorMessage)
        }
        viewCommands.afterApply(command)
    }

    override fun openTariffAbout(tariffId: Long) {
        val command = OpenTariffAboutCommand(tariffId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openTariffAbout(tariffId)
        }
        // Under OneExecutionStateStrategy afterApply removes the command, so reattaching the
        // screen does not launch the about screen a second time.
        viewCommands.afterApply(command)
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        val command = ShowDialogCommand(dialogFragment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDialog(dialogFragment)
        }
        viewCommands.afterApply(command)
    }

    override fun closeResult(link: Link) {
        val command = CloseResultCommand(link)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.closeResult(link)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowDataCommand(
        val tariffs: List<Tariff>
    ) : ViewCommand<ITariffListActivity>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(activity: ITariffListActivity) {
            activity.showData(tariffs)
        }
    }

    inner class ShowTariffsLoadingStateCommand(
        val loadingState: LoadingState,
        val errorMessage: String?
    ) : ViewCommand<ITariffListActivity>("showTariffsLoadingState", AddToEndSingleStrategy::class.java) {
        override fun apply(activity: ITariffListActivity) {
            activity.showTariffsLoadingState(loadingState, errorMessage)
        }
    }

    inner class OpenTariffAboutCommand(
        val tariffId: Long
    ) : ViewCommand<ITariffListActivity>("openTariffAbout", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: ITariffListActivity) {
            activity.openTariffAbout(tariffId)
        }
    }

    inner class ShowDialogCommand(
        val dialogFragment: DialogFragment
    ) : ViewCommand<ITariffListActivity>("showDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: ITariffListActivity) {
            activity.showDialog(dialogFragment)
        }
    }

    inner class CloseResultCommand(
        val link: Link
    ) : ViewCommand<ITariffListActivity>("closeResult", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: ITariffListActivity) {
            activity.closeResult(link)
        }
    }
}
