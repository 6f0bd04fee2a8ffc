/*
 * Stands in for the view: each call becomes a command that is recorded before it is forwarded to
 * any attached views. Views that attach later can then be brought up to date. showData and
 * updateRadioGroup use AddToEndSingleStrategy, so only the latest call of each kind is kept.
 * setResult uses OneExecutionStateStrategy, so it is dropped once delivered.
 */
package ru.drarerex.goods.ui.card.comments.complain

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.GoodsComplainMetadata

class `IComplainDialogFragment$$State`: MvpViewState<IComplainDialogFragment>(), IComplainDialogFragment {
    inner class SetResultCommand(
        val reviewId: Long?,
        val selectedComplainId: Long?
    ) :
        ViewCommand<IComplainDialogFragment>("setResult", OneExecutionStateStrategy::class.java) {
        override fun apply(fragment: IComplainDialogFragment) {
            fragment.setResult(reviewId, selectedComplainId)
        }
    }

    inner class ShowDataCommand(val data: GoodsComplainMetadata) :
        ViewCommand<IComplainDialogFragment>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(fragment: IComplainDialogFragment) {
            fragment.showData(data)
        }
    }

    inner class UpdateRadioGroupCommand(val selectedComplainId: Long) :
        ViewCommand<IComplainDialogFragment>("updateRadioGroup", AddToEndSingleStrategy::class.java) {
        override fun apply(fragment: IComplainDialogFragment) {
            fragment.updateRadioGroup(selectedComplainId)
        }
    }

    override fun setResult(reviewId: Long?, selectedComplainId: Long?) {
        val command = SetResultCommand(reviewId, selectedComplainId)
        // The command is recorded before the view check so that it is delivered on a later attach.
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped and the command waits in the queue.
        if (hasNotView()) return

        views.forEach {
            it.setResult(reviewId, selectedComplainId)
        }

        // Lets the one-execution strategy remove the command, so setResult is not delivered again.
        viewCommands.afterApply(command)
    }

    override fun showData(data: GoodsComplainMetadata) {
        val command = ShowDataCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showData(data)
        }

        viewCommands.afterApply(command)
    }

    override fun updateRadioGroup(selectedComplainId: Long) {
        val command = UpdateRadioGroupCommand(selectedComplainId)
        // With AddToEndSingleStrategy this replaces any earlier selection command, so only the
        // latest is replayed.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.updateRadioGroup(selectedComplainId)
        }

        viewCommands.afterApply(command)
    }
}
