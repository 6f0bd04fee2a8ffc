/*
 * Implements the dialog's view interface as a Moxy view state that turns every call into a command
 * object and forwards it to the attached views. Each method follows the same order: build the
 * command, pass it to viewCommands.beforeApply so the OneExecution strategy queues it, return
 * early if no view is attached, otherwise call the method on every view and then call afterApply.
 * A command left queued by the early return is replayed through its apply method when a view
 * attaches. A call made while the dialog is detached therefore still reaches the next view.
 */
package ru.drarerex.goods.ui.cheque_source

import androidx.fragment.app.DialogFragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.GoodsScannerHelpModalButtonType

/**
 * Gets the views list and the viewCommands queue from MvpViewState. Presenters call it through the
 * interface as their viewState.
 */
class `IGoodsChequeSourceDialogFragment$$State` :
    MvpViewState<IGoodsChequeSourceDialogFragment>(),
    IGoodsChequeSourceDialogFragment {
    /**
     * Captures a no-argument openGoods call so the queue can replay it later through apply.
     */
    inner class OpenGoodsCommand :
        ViewCommand<IGoodsChequeSourceDialogFragment>("openGoods", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IGoodsChequeSourceDialogFragment) {
            viewState.openGoods()
        }
    }

    override fun openGoods() {
        val openGoodsCommand = OpenGoodsCommand()
        viewCommands.beforeApply(openGoodsCommand)

        // With no view attached, the command stays in the queue from beforeApply and is applied
        // when a view attaches.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openGoods()
        }

        // Reached only after every view got the call; the OneExecution strategy then removes the
        // command so a reattaching view does not receive it again.
        viewCommands.afterApply(openGoodsCommand)
    }

    inner class OpenChequeManCommand :
        ViewCommand<IGoodsChequeSourceDialogFragment>("openChequeMan", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IGoodsChequeSourceDialogFragment) {
            viewState.openChequeMan()
        }
    }

    override fun openChequeMan() {
        val openChequeManCommand = OpenChequeManCommand()
        viewCommands.beforeApply(openChequeManCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openChequeMan()
        }

        viewCommands.afterApply(openChequeManCommand)
    }

    inner class DismissDialogCommand :
        ViewCommand<IGoodsChequeSourceDialogFragment>("dismissDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IGoodsChequeSourceDialogFragment) {
            viewState.dismissDialog()
        }
    }

    override fun dismissDialog() {
        val dismissDialogCommand = DismissDialogCommand()
        viewCommands.beforeApply(dismissDialogCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.dismissDialog()
        }

        viewCommands.afterApply(dismissDialogCommand)
    }

    /**
     * Stores the message, which may be null, so a replay passes the same value the presenter sent.
     */
    inner class ShowErrorCommand(val message: String?) :
        ViewCommand<IGoodsChequeSourceDialogFragment>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IGoodsChequeSourceDialogFragment) {
            viewState.showError(message)
        }
    }

    override fun showError(message: String?) {
        val showErrorCommand = ShowErrorCommand(message)
        viewCommands.beforeApply(showErrorCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(showErrorCommand)
    }

    inner class ShowImageProcessingErrorCommand :
        ViewCommand<IGoodsChequeSourceDialogFragment>(
            "showImageProcessingError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(viewState: IGoodsChequeSourceDialogFragment) {
            viewState.showImageProcessingError()
        }
    }

    override fun showImageProcessingError() {
        val showImageProcessingErrorCommand = ShowImageProcessingErrorCommand()
        viewCommands.beforeApply(showImageProcessingErrorCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showImageProcessingError()
        }

        viewCommands.afterApply(showImageProcessingErrorCommand)
    }

    /**
     * Holds the fragment instance itself, so a replay shows the same object that was passed to
     * showDialogFragment.
     */
    inner class ShowDialogFragmentCommand(val fragment: DialogFragment) :
        ViewCommand<IGoodsChequeSourceDialogFragment>("showDialogFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IGoodsChequeSourceDialogFragment) {
            viewState.showDialogFragment(fragment)
        }
    }

    /**
     * The fragment reference stays in the command until the command is delivered and removed by
     * afterApply.
     */
    override fun showDialogFragment(fragment: DialogFragment) {
        val showDialogFragmentCommand = ShowDialogFragmentCommand(fragment)
        viewCommands.beforeApply(showDialogFragmentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDialogFragment(fragment)
        }

        viewCommands.afterApply(showDialogFragmentCommand)
    }

    inner class OpenGoodsPolicyCommand(
        val type: GoodsScannerHelpModalButtonType?,
        val symName: String?
    ) :
        ViewCommand<IGoodsChequeSourceDialogFragment>("openGoodsPolicy", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IGoodsChequeSourceDialogFragment) {
            viewState.openGoodsPolicy(type!!, symName)
        }
    }

    override fun openGoodsPolicy(
        type: GoodsScannerHelpModalButtonType,
        symName: String?
    ) {
        val openGoodsPolicyCommand = OpenGoodsPolicyCommand(type, symName)
        viewCommands.beforeApply(openGoodsPolicyCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openGoodsPolicy(type!!, symName)
        }

        viewCommands.afterApply(openGoodsPolicyCommand)
    }

    /**
     * Opening the image picker follows the same path: if requested while detached, it is deferred
     * until a view attaches.
     */
    inner class OpenImagePickerCommand :
        ViewCommand<IGoodsChequeSourceDialogFragment>("openImagePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IGoodsChequeSourceDialogFragment) {
            viewState.openImagePicker()
        }
    }

    override fun openImagePicker() {
        val openImagePickerCommand = OpenImagePickerCommand()
        viewCommands.beforeApply(openImagePickerCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openImagePicker()
        }

        viewCommands.afterApply(openImagePickerCommand)
    }
}
