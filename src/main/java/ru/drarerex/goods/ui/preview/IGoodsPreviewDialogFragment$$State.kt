/*
 * Stands between the presenter and the attached views. Each IGoodsPreviewDialogFragment call is
 * wrapped in a command, recorded by viewCommands, forwarded to every attached view and then passed
 * back to viewCommands. The command's strategy decides what is kept for views that attach later.
 * OneExecutionStateStrategy commands run once and wait if no view is attached.
 * AddToEndSingleStrategy commands keep only the latest of each command class and replay on every
 * attach. Each inner command class stores the call's arguments and repeats the call in apply.
 */
package ru.drarerex.goods.ui.preview

import androidx.fragment.app.Fragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsProductRatingResult

class `IGoodsPreviewDialogFragment$$State` :
    MvpViewState<IGoodsPreviewDialogFragment>(),
    IGoodsPreviewDialogFragment {
    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        // beforeApply runs before the view check, so the command is queued even while no view is
        // attached.
        viewCommands.beforeApply(command)
        // Returning early skips afterApply, so a one-execution command stays queued until a view
        // attaches and takes it.
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        // afterApply lets the strategy drop a one-execution command once the views have seen it.
        viewCommands.afterApply(command)
    }

    override fun showRatingChanged(goodsProductRating: GoodsProductRatingResult) {
        val command = ShowRatingChangedCommand(goodsProductRating)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showRatingChanged(goodsProductRating)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single: only the newest user rating value is kept and replayed to views that
     * attach later.
     */
    override fun showRatingUserValue(ratingValue: Int?) {
        val command = ShowRatingUserValueCommand(ratingValue)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showRatingUserValue(ratingValue)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replayed to every re-attaching view, so the content is rebuilt from the arguments first
     * passed here.
     */
    override fun showData(info: GoodsProduct?, historyImages: List<String>, tooltip: String?) {
        val command = ShowDataCommand(info, historyImages, tooltip)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showData(info, historyImages, tooltip)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution, so a fragment is shown once and not again after the view re-attaches.
     */
    override fun showFragment(fragment: Fragment) {
        val command = ShowFragmentCommand(fragment)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showFragment(fragment)
        }
        viewCommands.afterApply(command)
    }

    override fun openDealDetails(fragment: Fragment) {
        val command = OpenDealDetailsCommand(fragment)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openDealDetails(fragment)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single; its command class differs from showData's, so both are kept.
     */
    override fun hideTooltip() {
        val command = HideTooltipCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideTooltip()
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution: if no view is attached, finish waits and reaches the next view that attaches.
     */
    override fun finish() {
        val command = FinishCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.finish()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String?) :
        ViewCommand<IGoodsPreviewDialogFragment>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IGoodsPreviewDialogFragment) {
            view.showError(message)
        }
    }

    inner class ShowRatingChangedCommand(val goodsProductRating: GoodsProductRatingResult) :
        ViewCommand<IGoodsPreviewDialogFragment>("showRatingChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IGoodsPreviewDialogFragment) {
            view.showRatingChanged(goodsProductRating)
        }
    }

    inner class ShowRatingUserValueCommand(val ratingValue: Int?) :
        ViewCommand<IGoodsPreviewDialogFragment>("showRatingUserValue", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IGoodsPreviewDialogFragment) {
            view.showRatingUserValue(ratingValue)
        }
    }

    /**
     * Holds the historyImages list from the presenter, where a null list has already been turned
     * into an empty one.
     */
    inner class ShowDataCommand(val info: GoodsProduct?, val historyImages: List<String>, val tooltip: String?) :
        ViewCommand<IGoodsPreviewDialogFragment>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IGoodsPreviewDialogFragment) {
            view.showData(info, historyImages, tooltip)
        }
    }

    inner class ShowFragmentCommand(val fragment: Fragment) :
        ViewCommand<IGoodsPreviewDialogFragment>("showFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IGoodsPreviewDialogFragment) {
            view.showFragment(fragment)
        }
    }

    inner class OpenDealDetailsCommand(val fragment: Fragment) :
        ViewCommand<IGoodsPreviewDialogFragment>("openDealDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IGoodsPreviewDialogFragment) {
            view.openDealDetails(fragment)
        }
    }

    inner class HideTooltipCommand :
        ViewCommand<IGoodsPreviewDialogFragment>("hideTooltip", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IGoodsPreviewDialogFragment) {
            view.hideTooltip()
        }
    }

    inner class FinishCommand :
        ViewCommand<IGoodsPreviewDialogFragment>("finish", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IGoodsPreviewDialogFragment) {
            view.finish()
        }
    }
}
