/*
 * Buffers the scanner screen's commands so a presenter can call them whether or not a view is
 * attached. Each interface method wraps its arguments in a command object and offers it to the
 * command queue through beforeApply. It then delivers the command directly to every attached view,
 * and finally calls afterApply. The strategy class named by each command decides what the queue
 * keeps: the show methods keep their newest call for later views, while the open, error and
 * flashlight commands are dropped once they have run.
 */
package ru.drarerex.goods.ui.scanner

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsScanner
import ru.drarerex.core.model.network.GoodsSessionItem
import ru.drarerex.core.model.network.ResultModal

/**
 * Every override follows the same order, beforeApply, then an early exit when no view is attached,
 * then delivery to all views, then afterApply; changing that order changes what a re-attached view
 * receives.
 */
class `IGoodsScannerFragment$$State` : MvpViewState<IGoodsScannerFragment>(), IGoodsScannerFragment {
    override fun onLightingClick() {
        OnLightingClickCommand().apply {
            // The command enters the queue before any view sees it, so it is recorded even when
            // nothing is attached yet.
            viewCommands.beforeApply(this)

            // Because apply is inline, this return leaves onLightingClick itself and skips
            // afterApply, so a one-shot command stays queued until a view attaches and runs it.
            if (hasNotView()) {
                return
            }

            // views can hold several attached views, and each one receives the call with the same
            // arguments.
            views.forEach {
                it.onLightingClick()
            }

            // For OneExecutionStateStrategy this removes the command that has just run, so it is
            // not replayed on the next attach.
            viewCommands.afterApply(this)
        }
    }

    override fun openGoodsPolicy(symName: String?) {
        OpenGoodsPolicyCommand(symName = symName).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.openGoodsPolicy(symName = symName)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun openMore(options: GoodsScanner?, policyRequired: Boolean) {
        OpenMoreCommand(options = options, policyRequired = policyRequired).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.openMore(options = options, policyRequired = policyRequired)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun openPreview(product: GoodsProduct?, images: List<String>?, tooltip: String?, token: String?) {
        OpenPreviewCommand(product = product, images = images, tooltip = tooltip, token = token).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.openPreview(product = product, images = images, tooltip = tooltip, token = token)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun openResult(modal: ResultModal?, token: String?) {
        OpenResultCommand(modal = modal, token = token).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.openResult(modal = modal, token = token)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showHistory(items: List<GoodsSessionItem>, historyTooltip: String?) {
        ShowHistoryCommand(items = items, historyTooltip = historyTooltip).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.showHistory(items = items, historyTooltip = historyTooltip)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showError(message: String?) {
        ShowErrorCommand(message = message).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.showError(message = message)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showScannerInterface(data: GoodsScanner?) {
        ShowScannerInterfaceCommand(data = data).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.showScannerInterface(data = data)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showTopTooltip(tooltip: String?) {
        ShowTopTooltipCommand(tooltip = tooltip).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.showTopTooltip(tooltip = tooltip)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * AddToEndSingleStrategy removes any earlier command with the same class and appends this one,
     * so only the newest history list and tooltip are replayed; two calls with lists of 3 and then
     * 5 items leave just the 5-item command.
     */
    inner class ShowHistoryCommand(val items: List<GoodsSessionItem>, val historyTooltip: String?) : ViewCommand<IGoodsScannerFragment>("showHistory", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IGoodsScannerFragment) {
            view.showHistory(items = items, historyTooltip = historyTooltip)
        }
    }

    /**
     * A newer call replaces the previous scanner data, and null data is stored and replayed like
     * any other value.
     */
    inner class ShowScannerInterfaceCommand(val data: GoodsScanner?) : ViewCommand<IGoodsScannerFragment>("showScannerInterface", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IGoodsScannerFragment) {
            view.showScannerInterface(data = data)
        }
    }

    inner class ShowTopTooltipCommand(val tooltip: String?) : ViewCommand<IGoodsScannerFragment>("showTopTooltip", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IGoodsScannerFragment) {
            view.showTopTooltip(tooltip = tooltip)
        }
    }

    /**
     * OneExecutionStateStrategy keeps the error only until a view has shown it once, so rotating
     * the screen does not show it again.
     */
    inner class ShowErrorCommand(val message: String?) : ViewCommand<IGoodsScannerFragment>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IGoodsScannerFragment) {
            view.showError(message = message)
        }
    }

    inner class OpenGoodsPolicyCommand(val symName: String?) : ViewCommand<IGoodsScannerFragment>("openGoodsPolicy", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IGoodsScannerFragment) {
            view.openGoodsPolicy(symName = symName)
        }
    }

    inner class OpenMoreCommand(val options: GoodsScanner?, val policyRequired: Boolean) : ViewCommand<IGoodsScannerFragment>("openMore", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IGoodsScannerFragment) {
            view.openMore(options = options, policyRequired = policyRequired)
        }
    }

    inner class OpenResultCommand(val modal: ResultModal?, val token: String?) : ViewCommand<IGoodsScannerFragment>("openResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IGoodsScannerFragment) {
            view.openResult(modal = modal, token = token)
        }
    }

    /**
     * The four arguments are captured at call time, so a view that attaches later receives exactly
     * the values from the queued call.
     */
    inner class OpenPreviewCommand(val product: GoodsProduct?, val images: List<String>?, val tooltip: String?, val token: String?) : ViewCommand<IGoodsScannerFragment>("openPreview", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IGoodsScannerFragment) {
            view.openPreview(product = product, images = images, tooltip = tooltip, token = token)
        }
    }

    /**
     * Takes no arguments, and its tag string matches the method name the same way as the other
     * commands.
     */
    inner class OnLightingClickCommand : ViewCommand<IGoodsScannerFragment>("onLightingClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IGoodsScannerFragment) {
            view.onLightingClick()
        }
    }

}
