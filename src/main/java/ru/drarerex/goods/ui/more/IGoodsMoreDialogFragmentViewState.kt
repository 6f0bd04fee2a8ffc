/*
 * Queues presenter commands and forwards them to every attached help dialog view, so a command
 * issued while no view is attached can still reach one later. Each interface method wraps its
 * arguments in a ViewCommand, passes it to viewCommands.beforeApply, calls the same method on each
 * attached view and then calls afterApply. The strategy on each command decides what stays queued.
 * OneExecutionStateStrategy drops the command once it has reached a view, while
 * AddToEndSingleStrategy, used only for showData, keeps the latest one so it is replayed whenever
 * a view attaches.
 */
package ru.drarerex.goods.ui.more

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.GoodsScannerHelpModal
import ru.drarerex.core.model.network.GoodsScannerHelpModalButtonType

open class `IGoodsMoreDialogFragment$$State` : MvpViewState<IGoodsMoreDialogFragment>(), IGoodsMoreDialogFragment {
    /**
     * The tag string identifies the command within the queue, and apply is what the queue calls
     * when it replays the command on a view that attaches later.
     */
    inner class ShowErrorCommand(val message: String?) : ViewCommand<IGoodsMoreDialogFragment>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IGoodsMoreDialogFragment) {
            fragment.showError(message)
        }
    }
    
    /**
     * beforeApply runs even when no view is attached, so the command is kept for the next attach.
     * afterApply is skipped in that case, which leaves a one-shot command pending until then.
     */
    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else {
            for (fragment in views) {
                fragment.showError(message)
            }
            this.viewCommands.afterApply(command)
            return
        }
    }
    
    /**
     * AddToEndSingleStrategy removes any earlier showData command from the queue before adding
     * this one, so a newly attached view gets only the most recent help content.
     */
    inner class ShowDataCommand(val helpMessage: GoodsScannerHelpModal?) : ViewCommand<IGoodsMoreDialogFragment>(
        "showData",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * showData builds this command from its non-null argument, so the assertion holds on that
         * path.
         */
        override fun apply(fragment: IGoodsMoreDialogFragment) {
            fragment.showData(helpMessage!!)
        }
    }
    
    override fun showData(helpMessage: GoodsScannerHelpModal) {
        val command = ShowDataCommand(helpMessage)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else {
            for (fragment in views) {
                fragment.showData(helpMessage)
            }
            this.viewCommands.afterApply(command)
            return
        }
    }
    
    inner class ShowImageProcessingErrorCommand :
        ViewCommand<IGoodsMoreDialogFragment>("showImageProcessingError", OneExecutionStateStrategy::class.java) {
        override fun apply(fragment: IGoodsMoreDialogFragment) {
            fragment.showImageProcessingError()
        }
    }
    
    override fun showImageProcessingError() {
        val command = ShowImageProcessingErrorCommand()
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else {
            for (fragment in views) {
                fragment.showImageProcessingError()
            }
            this.viewCommands.afterApply(command)
            return
        }
    }
    
    /**
     * The property and apply's parameter are both named fragment, so this.fragment is needed to
     * pass the dialog rather than the view.
     */
    inner class ShowDialogFragmentCommand(val fragment: DialogFragment) :
        ViewCommand<IGoodsMoreDialogFragment>("showDialogFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(fragment: IGoodsMoreDialogFragment) {
            fragment.showDialogFragment(this.fragment)
        }
    }
    
    /**
     * Each attached view receives the same DialogFragment instance.
     */
    override fun showDialogFragment(fragment: DialogFragment) {
        val command = ShowDialogFragmentCommand(fragment)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else {
            for (view in views) {
                view.showDialogFragment(fragment)
            }
            this.viewCommands.afterApply(command)
            return
        }
    }
    
    inner class OpenChequeFormCommand(val token: String) :
        ViewCommand<IGoodsMoreDialogFragment>("openChequeForm", OneExecutionStateStrategy::class.java) {
        override fun apply(fragment: IGoodsMoreDialogFragment) {
            fragment.openChequeForm(token)
        }
    }
    
    override fun openChequeForm(token: String) {
        val command = OpenChequeFormCommand(token)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else {
            for (fragment in views) {
                fragment.openChequeForm(token)
            }
            this.viewCommands.afterApply(command)
            return
        }
    }
    
    inner class OpenGalleryCommand : ViewCommand<IGoodsMoreDialogFragment>(
        "openGallery",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IGoodsMoreDialogFragment) {
            fragment.openGallery()
        }
    }
    
    override fun openGallery() {
        val command = OpenGalleryCommand()
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else {
            for (fragment in views) {
                fragment.openGallery()
            }
            this.viewCommands.afterApply(command)
            return
        }
    }
    
    /**
     * Both fields are nullable here, but openGoodsPolicy passes its non-null arguments, so the
     * assertions in apply hold for commands built there.
     */
    inner class OpenGoodsPolicyCommand(val type: GoodsScannerHelpModalButtonType?, val symName: String?) :
        ViewCommand<IGoodsMoreDialogFragment>("openGoodsPolicy", OneExecutionStateStrategy::class.java) {
        override fun apply(fragment: IGoodsMoreDialogFragment) {
            fragment.openGoodsPolicy(type!!, symName!!)
        }
    }
    
    override fun openGoodsPolicy(type: GoodsScannerHelpModalButtonType, symName: String) {
        val command = OpenGoodsPolicyCommand(type, symName)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else {
            for (fragment in views) {
                fragment.openGoodsPolicy(type, symName)
            }
            this.viewCommands.afterApply(command)
            return
        }
    }
    
    /**
     * The queued command holds dialog, so a pending result keeps that DialogInterface reachable
     * until a view attaches and the command is applied.
     */
    inner class SetResultCommand(val policyRequired: Boolean?, val dialog: DialogInterface?) :
        ViewCommand<IGoodsMoreDialogFragment>("setResult", OneExecutionStateStrategy::class.java) {
        override fun apply(fragment: IGoodsMoreDialogFragment) {
            fragment.setResult(policyRequired, dialog!!)
        }
    }
    
    /**
     * policyRequired may be null and is forwarded unchanged; only dialog goes through a non-null
     * assertion when the command is replayed.
     */
    override fun setResult(policyRequired: Boolean?, dialog: DialogInterface) {
        val command = SetResultCommand(policyRequired, dialog)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else {
            for (fragment in views) {
                fragment.setResult(policyRequired, dialog)
            }
            this.viewCommands.afterApply(command)
            return
        }
    }
}
