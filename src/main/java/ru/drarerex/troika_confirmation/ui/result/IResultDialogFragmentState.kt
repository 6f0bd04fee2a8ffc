/*
 * Buffers view calls so a presenter can issue them whether or not a view is attached. Each
 * interface method wraps its arguments in a command and passes it to viewCommands.beforeApply. It
 * then forwards the call to every attached view and reports afterApply. With no view it stops
 * after beforeApply, so the command's strategy decides when it reaches a view later. showInfo uses
 * AddToEndSingleStrategy, so the latest modal is redrawn on reattach, while error and success
 * commands run at most once.
 */
package ru.drarerex.troika_confirmation.ui.result

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.drarerex.core.model.network.TroikaBindingResultModal
import ru.drarerex.core.model.network.TroikaBindingResultModalButtonLink

class `IResultDialogFragment$$State` : MvpViewState<IResultDialogFragment>(),
    IResultDialogFragment {

    /**
     * AddToEndSingleStrategy keeps only the newest showInfo command in the queue, dropping older
     * ones with the same tag.
     */
    inner class ShowInfoCommand(val modal: TroikaBindingResultModal) :
        ViewCommand<IResultDialogFragment>("showInfo", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IResultDialogFragment) {
            view.showInfo(modal)
        }
    }

    inner class ShowErrorCommand(val errorMessage: String?) :
        ViewCommand<IResultDialogFragment>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IResultDialogFragment) {
            view.showError(errorMessage)
        }
    }

    inner class ShowSuccessCommand(
        val link: TroikaBindingResultModalButtonLink?,
        val strategy: String?
    ) :
        ViewCommand<IResultDialogFragment>("showSuccess", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IResultDialogFragment) {
            view.showSuccess(link, strategy)
        }
    }

    /**
     * Backs the modal overload of showSuccess and shares the "showSuccess" tag with
     * ShowSuccessCommand, so the two overloads cannot be told apart by tag.
     */
    inner class ShowSuccess1Command(val modal: TroikaBindingResultModal) :
        ViewCommand<IResultDialogFragment>("showSuccess", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IResultDialogFragment) {
            view.showSuccess(modal)
        }
    }

    override fun showInfo(modal: TroikaBindingResultModal) {
        val command = ShowInfoCommand(modal)
        viewCommands.beforeApply(command)

        // Returning before afterApply leaves the command queued, so the strategy can deliver it
        // once a view attaches.
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showInfo(modal)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(errorMessage: String?) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showError(errorMessage)
        }

        viewCommands.afterApply(command)
    }

    override fun showSuccess(link: TroikaBindingResultModalButtonLink?, strategy: String?) {
        val command = ShowSuccessCommand(link, strategy)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showSuccess(link, strategy)
        }

        viewCommands.afterApply(command)
    }

    override fun showSuccess(modal: TroikaBindingResultModal) {
        val command = ShowSuccess1Command(modal)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showSuccess(modal)
        }

        viewCommands.afterApply(command)
    }

}
