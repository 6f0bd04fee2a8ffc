/*
 * Moxy view state that queues each presenter command and forwards it to attached views. Every
 * method records its command in viewCommands before applying it. A view that attaches later, for
 * example after recreation, therefore receives the queued commands in order. With no view
 * attached, the command stays queued and nothing else happens.
 */
package ru.drarerex.le_click.ui.card.comments.complain

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.LeClickComplainMetadata

open class `IComplainDialogFragment$$State` : MvpViewState<IComplainDialogFragment>(),
    IComplainDialogFragment {

    override fun showData(data: LeClickComplainMetadata) {
        val command = ShowDataCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showData(data) }

        // afterApply lets the command's strategy decide whether it stays queued for later views.
        viewCommands.afterApply(command)
    }

    override fun updateRadioGroup(selectedComplainId: Long) {
        val command = UpdateRadioGroupCommand(selectedComplainId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updateRadioGroup(selectedComplainId) }

        viewCommands.afterApply(command)
    }

    override fun setResult(reviewId: Long?, selectedComplainId: Long?) {
        val command = SetResultCommand(reviewId, selectedComplainId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setResult(reviewId, selectedComplainId) }

        viewCommands.afterApply(command)
    }

    inner class ShowDataCommand(
        val data: LeClickComplainMetadata,
    ) : ViewCommand<IComplainDialogFragment>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(fragment: IComplainDialogFragment) {
            fragment.showData(data)
        }
    }

    inner class UpdateRadioGroupCommand(
        val selectedComplainId: Long
    ) :
        ViewCommand<IComplainDialogFragment>(
            "updateRadioGroup",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(fragment: IComplainDialogFragment) {
            fragment.updateRadioGroup(selectedComplainId)
        }
    }

    inner class SetResultCommand(
        val reviewId: Long?,
        val selectedComplainId: Long?,
    ) :
        ViewCommand<IComplainDialogFragment>("setResult", OneExecutionStateStrategy::class.java) {

        override fun apply(fragment: IComplainDialogFragment) {
            fragment.setResult(reviewId, selectedComplainId)
        }
    }
}
