/*
 * Buffers calls made on the scan history screen so a presenter can issue them whether or not a
 * view is attached. Each interface method wraps its arguments in a command and lets the view
 * command queue apply that command's strategy. It then forwards the call to every attached view
 * and notifies the queue again. The inner command classes carry the arguments and a tag equal to
 * the method name, which the strategies use to match earlier commands, and they replay the call
 * through apply when a view attaches later. The strategies here mirror the annotations on the
 * interface.
 */
package ru.drarerex.goods.ui.scan_history

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.GoodsScannerEmpty
import ru.drarerex.core.model.network.GoodsScannerHistoryItem
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core.model.network.ResultModal

/**
 * Serves as the view the presenter talks to: it both records commands and passes calls through to
 * the real views it holds.
 */
class `IGoodsScanHistoryFragment$$State` :
    MvpViewState<IGoodsScanHistoryFragment>(),
    IGoodsScanHistoryFragment {

    override fun showHistory(
        items: List<GoodsScannerHistoryItem>,
        isReload: Boolean,
        empty: GoodsScannerEmpty?
    ) {
        val command = ShowHistoryCommand(items, isReload, empty)
        // beforeApply runs first so the strategy queues or drops the command even when no view is
        // attached; for this AddToEndSingle command any earlier showHistory command is replaced,
        // leaving only the newest list to replay.
        viewCommands.beforeApply(command)

        // With no view the call ends here, and a command its strategy kept is applied once a view
        // attaches.
        if (hasNotView()) return

        // The call goes to every attached view, not just one, and each method below keeps the same
        // order.
        views.forEach { it.showHistory(items, isReload, empty) }

        // afterApply lets the strategy clean up after delivery, which matters for the
        // one-execution commands that must not replay.
        viewCommands.afterApply(command)
    }

    override fun showTopBanner(banner: BannerResponse?) {
        val command = ShowTopBannerCommand(banner)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showTopBanner(banner) }

        viewCommands.afterApply(command)
    }

    override fun showBottomBanner(banner: BannerResponse?) {
        val command = ShowBottomBannerCommand(banner)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showBottomBanner(banner) }

        viewCommands.afterApply(command)
    }

    /**
     * A skip command is never queued, so a result modal issued while no view is attached is lost
     * rather than shown later.
     */
    override fun showResult(modal: ResultModal) {
        val command = ShowResultCommand(modal)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showResult(modal) }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(message) }

        viewCommands.afterApply(command)
    }

    /**
     * One-execution: the command is queued if no view is attached, then removed after it reaches a
     * view, so the error shows once and not again when the view is recreated.
     */
    override fun showImageProcessingError() {
        val command = ShowImageProcessingErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showImageProcessingError() }

        viewCommands.afterApply(command)
    }

    override fun showProductsRated() {
        val command = ShowProductsRatedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProductsRated() }

        viewCommands.afterApply(command)
    }

    override fun showMicroAlert(microAlert: MicroNotification?) {
        val command = ShowMicroAlertCommand(microAlert)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMicroAlert(microAlert) }

        viewCommands.afterApply(command)
    }

    override fun openChequeForm() {
        val command = OpenChequeFormCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openChequeForm() }

        viewCommands.afterApply(command)
    }

    override fun openImagePicker() {
        val command = OpenImagePickerCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openImagePicker() }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation uses the one-execution strategy too, so an action issued while the screen is
     * detached still runs once on reattach.
     */
    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.makeNavigationAction(action) }

        viewCommands.afterApply(command)
    }

    /**
     * The tag must stay equal to the method name across instances, since strategies match earlier
     * commands by tag; apply simply replays the stored arguments on a newly attached view.
     */
    inner class ShowHistoryCommand(val items: List<GoodsScannerHistoryItem>, val isReload: Boolean, val empty: GoodsScannerEmpty?) : ViewCommand<IGoodsScanHistoryFragment>("showHistory", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IGoodsScanHistoryFragment) {
            view.showHistory(items, isReload, empty)
        }
    }

    inner class ShowTopBannerCommand(val banner: BannerResponse?) : ViewCommand<IGoodsScanHistoryFragment>("showTopBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IGoodsScanHistoryFragment) {
            view.showTopBanner(banner)
        }
    }

    inner class ShowBottomBannerCommand(val banner: BannerResponse?) : ViewCommand<IGoodsScanHistoryFragment>("showBottomBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IGoodsScanHistoryFragment) {
            view.showBottomBanner(banner)
        }
    }

    /**
     * Under SkipStrategy this command only passes through beforeApply and afterApply and never
     * stays in the queue, so its apply is not used for replay.
     */
    inner class ShowResultCommand(val modal: ResultModal) : ViewCommand<IGoodsScanHistoryFragment>("showResult", SkipStrategy::class.java) {
        override fun apply(view: IGoodsScanHistoryFragment) {
            view.showResult(modal)
        }
    }

    inner class ShowErrorCommand(val message: String?) : ViewCommand<IGoodsScanHistoryFragment>("showError", SkipStrategy::class.java) {
        override fun apply(view: IGoodsScanHistoryFragment) {
            view.showError(message)
        }
    }

    inner class ShowImageProcessingErrorCommand : ViewCommand<IGoodsScanHistoryFragment>("showImageProcessingError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IGoodsScanHistoryFragment) {
            view.showImageProcessingError()
        }
    }

    inner class ShowProductsRatedCommand : ViewCommand<IGoodsScanHistoryFragment>("showProductsRated", SkipStrategy::class.java) {
        override fun apply(view: IGoodsScanHistoryFragment) {
            view.showProductsRated()
        }
    }

    inner class ShowMicroAlertCommand(val microAlert: MicroNotification?) : ViewCommand<IGoodsScanHistoryFragment>("showMicroAlert", SkipStrategy::class.java) {
        override fun apply(view: IGoodsScanHistoryFragment) {
            view.showMicroAlert(microAlert)
        }
    }

    inner class OpenChequeFormCommand : ViewCommand<IGoodsScanHistoryFragment>("openChequeForm", SkipStrategy::class.java) {
        override fun apply(view: IGoodsScanHistoryFragment) {
            view.openChequeForm()
        }
    }

    inner class OpenImagePickerCommand : ViewCommand<IGoodsScanHistoryFragment>("openImagePicker", SkipStrategy::class.java) {
        override fun apply(view: IGoodsScanHistoryFragment) {
            view.openImagePicker()
        }
    }

    inner class MakeNavigationActionCommand(val action: MainNavigationAction) : ViewCommand<IGoodsScanHistoryFragment>("makeNavigationAction", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IGoodsScanHistoryFragment) {
            view.makeNavigationAction(action)
        }
    }

}
