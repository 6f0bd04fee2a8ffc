/*
 * Stands between the presenter and the attached fragments. Each view method wraps its arguments in
 * a command object, lets the command queue apply that command's strategy, then calls the same
 * method on every attached view. The strategy named in each command class decides what the queue
 * keeps for views that attach later. AddToEndSingle keeps only the newest showData, and
 * OneExecution keeps openIntroduction until one view has run it. Skip keeps nothing, so
 * navigation, alerts and errors sent while no view is attached are dropped.
 */
package ru.drarerex.goods.ui.products

import androidx.fragment.app.Fragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.GoodsDashboard
import ru.drarerex.core.model.network.GoodsDashboardBlock
import ru.drarerex.core.model.network.GoodsFavouriteAlert

/**
 * Extends MvpViewState for the command queue and the attached views, and implements the view
 * interface so the presenter can call it in place of the fragment.
 */
open class `IGoodsProductsFragment$$State` : MvpViewState<IGoodsProductsFragment>(), IGoodsProductsFragment {

    /**
     * showData is the only command that survives reattachment, together with the blocks list it
     * was given, so a recreated fragment redraws the last data.
     */
    override fun showData(dashboard: GoodsDashboard, list: List<GoodsDashboardBlock>, isReload: Boolean) {
        val command = ShowDataCommand(dashboard, list, isReload)
        // beforeApply runs before the view check so the queue records the command even when no
        // view is attached.
        viewCommands.beforeApply(command)
        // With no view, the loop and afterApply are both skipped, leaving the command to whatever
        // its strategy kept in the queue.
        if (hasNotView()) return
        for (view in views) view.showData(dashboard, list, isReload)
        // afterApply lets a strategy drop the command once delivered; OneExecutionStateStrategy
        // removes its command at this point.
        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showError(message)
        viewCommands.afterApply(command)
    }

    /**
     * The position is an index into the presenter's block list, so it only points at the right
     * item while the view shows that same list.
     */
    override fun showFavouriteChanged(position: Int) {
        val command = ShowFavouriteChangedCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showFavouriteChanged(position)
        viewCommands.afterApply(command)
    }

    override fun showMicroAlert(microAlert: GoodsFavouriteAlert?) {
        val command = ShowMicroAlertCommand(microAlert)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showMicroAlert(microAlert)
        viewCommands.afterApply(command)
    }

    /**
     * Because of its one-time strategy, a redirect issued while detached is queued and then
     * delivered once to the next view that attaches.
     */
    override fun openIntroduction() {
        val command = OpenIntroductionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openIntroduction()
        viewCommands.afterApply(command)
    }

    override fun openBanner(banner: BannerResponse) {
        val command = OpenBannerCommand(banner)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openBanner(banner)
        viewCommands.afterApply(command)
    }

    override fun openSearch() {
        val command = OpenSearchCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openSearch()
        viewCommands.afterApply(command)
    }

    override fun openFavourites() {
        val command = OpenFavouritesCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openFavourites()
        viewCommands.afterApply(command)
    }

    override fun openCheques() {
        val command = OpenChequesCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openCheques()
        viewCommands.afterApply(command)
    }

    override fun openScanHistory() {
        val command = OpenScanHistoryCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openScanHistory()
        viewCommands.afterApply(command)
    }

    override fun openCashback(fragment: Fragment) {
        val command = OpenCashbackCommand(fragment)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openCashback(fragment)
        viewCommands.afterApply(command)
    }

    override fun openProduct(id: Long) {
        val command = OpenProductCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openProduct(id)
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command holds the call's arguments and replays them through apply; with
     * AddToEndSingleStrategy a new ShowDataCommand replaces the earlier one in the queue.
     */
    inner class ShowDataCommand(
        val dashboard: GoodsDashboard,
        val blocks: List<GoodsDashboardBlock>,
        val isReload: Boolean,
    ) : ViewCommand<IGoodsProductsFragment>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IGoodsProductsFragment) = view.showData(dashboard, blocks, isReload)
    }

    /**
     * This and the other Skip commands only pass through beforeApply and afterApply; the queue
     * does not keep them, so they are never replayed.
     */
    inner class ShowErrorCommand(
        val message: String?,
    ) : ViewCommand<IGoodsProductsFragment>("showError", SkipStrategy::class.java) {
        override fun apply(view: IGoodsProductsFragment) = view.showError(message)
    }

    inner class ShowFavouriteChangedCommand(
        val position: Int,
    ) : ViewCommand<IGoodsProductsFragment>("showFavouriteChanged", SkipStrategy::class.java) {
        override fun apply(view: IGoodsProductsFragment) = view.showFavouriteChanged(position)
    }

    inner class ShowMicroAlertCommand(
        val microAlert: GoodsFavouriteAlert?,
    ) : ViewCommand<IGoodsProductsFragment>("showMicroAlert", SkipStrategy::class.java) {
        override fun apply(view: IGoodsProductsFragment) = view.showMicroAlert(microAlert)
    }

    /**
     * The only command with a one-time strategy: it is held until a view executes it, then
     * removed.
     */
    inner class OpenIntroductionCommand : ViewCommand<IGoodsProductsFragment>("openIntroduction", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IGoodsProductsFragment) = view.openIntroduction()
    }

    inner class OpenBannerCommand(
        val banner: BannerResponse,
    ) : ViewCommand<IGoodsProductsFragment>("openBanner", SkipStrategy::class.java) {
        override fun apply(view: IGoodsProductsFragment) = view.openBanner(banner)
    }

    inner class OpenSearchCommand : ViewCommand<IGoodsProductsFragment>("openSearch", SkipStrategy::class.java) {
        override fun apply(view: IGoodsProductsFragment) = view.openSearch()
    }

    inner class OpenFavouritesCommand : ViewCommand<IGoodsProductsFragment>("openFavourites", SkipStrategy::class.java) {
        override fun apply(view: IGoodsProductsFragment) = view.openFavourites()
    }

    inner class OpenChequesCommand : ViewCommand<IGoodsProductsFragment>("openCheques", SkipStrategy::class.java) {
        override fun apply(view: IGoodsProductsFragment) = view.openCheques()
    }

    inner class OpenScanHistoryCommand : ViewCommand<IGoodsProductsFragment>("openScanHistory", SkipStrategy::class.java) {
        override fun apply(view: IGoodsProductsFragment) = view.openScanHistory()
    }

    inner class OpenCashbackCommand(
        val fragment: Fragment,
    ) : ViewCommand<IGoodsProductsFragment>("openCashback", SkipStrategy::class.java) {
        override fun apply(view: IGoodsProductsFragment) = view.openCashback(fragment)
    }

    inner class OpenProductCommand(
        val id: Long,
    ) : ViewCommand<IGoodsProductsFragment>("openProduct", SkipStrategy::class.java) {
        override fun apply(view: IGoodsProductsFragment) = view.openProduct(id)
    }
}
