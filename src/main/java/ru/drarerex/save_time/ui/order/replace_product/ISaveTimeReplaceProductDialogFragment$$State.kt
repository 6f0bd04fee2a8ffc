/*
 * Sits between the presenter and its dialog views. Each interface call is wrapped in a command,
 * handed to the command queue, and then forwarded to every attached view. beforeApply runs ahead
 * of the hasNotView check, so calls made while no view is attached still reach the queue. There
 * the strategy decides whether the call is replayed later.
 */
package ru.drarerex.save_time.ui.order.replace_product

import android.content.DialogInterface

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

import ru.drarerex.core.model.network.SaveTimeOptions

internal class `ISaveTimeReplaceProductDialogFragment$$State` :
    MvpViewState<ISaveTimeReplaceProductDialogFragment>(),
    ISaveTimeReplaceProductDialogFragment {

    inner class ShowGoodsChangesCommand(
        val options: List<SaveTimeOptions>,
        val selectedId: Long?,
    ) : ViewCommand<ISaveTimeReplaceProductDialogFragment>("showGoodsChanges", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISaveTimeReplaceProductDialogFragment) {
            view.showGoodsChanges(options, selectedId)
        }
    }

    override fun showGoodsChanges(options: List<SaveTimeOptions>, selectedId: Long?) {
        val command = ShowGoodsChangesCommand(options, selectedId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showGoodsChanges(options, selectedId)
        }

        viewCommands.afterApply(command)
    }

    inner class SetResultCommand(
        val dialog: DialogInterface,
        val selectedId: Long?,
    ) : ViewCommand<ISaveTimeReplaceProductDialogFragment>("setResult", SkipStrategy::class.java) {
        override fun apply(view: ISaveTimeReplaceProductDialogFragment) {
            view.setResult(dialog, selectedId)
        }
    }

    override fun setResult(dialog: DialogInterface, selectedId: Long?) {
        val command = SetResultCommand(dialog, selectedId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setResult(dialog, selectedId)
        }

        viewCommands.afterApply(command)
    }

}
