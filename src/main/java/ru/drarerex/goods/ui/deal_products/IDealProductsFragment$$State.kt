/*
 * Sits between the presenter and any attached IDealProductsFragment views and records each call as
 * a ViewCommand, so Moxy can replay state to views that attach later. Each interface method builds
 * its command and hands it to viewCommands.beforeApply, which applies the strategy. It then
 * returns if no view is attached, or else forwards the call to every attached view and calls
 * afterApply. The strategy decides which commands are kept: loading state and the product list use
 * AddToEndSingle, the single-item refresh uses Skip, and the alert, error and navigation use
 * OneExecution.
 */
package ru.drarerex.goods.ui.deal_products

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsListProduct

class `IDealProductsFragment$$State` : MvpViewState<IDealProductsFragment>(), IDealProductsFragment {

    /**
     * Tagged "showProductsLoadingState" under AddToEndSingleStrategy, so a new loading state
     * replaces any earlier one in the queue and only the latest is replayed on attach.
     */
    inner class ShowProductsLoadingStateCommand(
        val loadingState: LoadingState,
        val isReload: Boolean,
        val errorMessage: String?,
    ) : ViewCommand<IDealProductsFragment>(
        "showProductsLoadingState",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(viewInterface: IDealProductsFragment) {
            viewInterface.showProductsLoadingState(loadingState, isReload, errorMessage)
        }
    }

    /**
     * Keeps the list reference, not a copy, so a replay shows whatever the presenter's list holds
     * at that moment, including favourite flags changed in place.
     */
    inner class ShowProductsCommand(
        val items: List<GoodsListProduct>,
    ) : ViewCommand<IDealProductsFragment>(
        "showProducts",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(viewInterface: IDealProductsFragment) {
            viewInterface.showProducts(items)
        }
    }

    /**
     * Under SkipStrategy the command is not kept, so a view that attaches later gets no
     * single-item refresh and relies on the replayed product list.
     */
    inner class ShowProductChangedCommand(
        val position: Int,
    ) : ViewCommand<IDealProductsFragment>(
        "showProductChanged",
        SkipStrategy::class.java
    ) {

        override fun apply(viewInterface: IDealProductsFragment) {
            viewInterface.showProductChanged(position)
        }
    }

    /**
     * Under OneExecutionStateStrategy the alert is delivered at most once and then dropped, so it
     * does not show again when the view is recreated.
     */
    inner class ShowMicroAlertCommand(
        val microAlert: GoodsFavouriteAlert?,
    ) : ViewCommand<IDealProductsFragment>(
        "showMicroAlert",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(viewInterface: IDealProductsFragment) {
            viewInterface.showMicroAlert(microAlert)
        }
    }

    /**
     * Also one-shot, so an error toast is not repeated after the view re-attaches.
     */
    inner class ShowActionErrorCommand(
        val errorMessage: String?,
    ) : ViewCommand<IDealProductsFragment>(
        "showActionError",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(viewInterface: IDealProductsFragment) {
            viewInterface.showActionError(errorMessage)
        }
    }

    /**
     * One-shot as well, which stops a replay from opening the same screen a second time.
     */
    inner class MakeNavigationActionCommand(
        val action: MainNavigationAction,
    ) : ViewCommand<IDealProductsFragment>(
        "makeNavigationAction",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(viewInterface: IDealProductsFragment) {
            viewInterface.makeNavigationAction(action)
        }
    }

    override fun showProductsLoadingState(
        loadingState: LoadingState,
        isReload: Boolean,
        errorMessage: String?,
    ) {
        val showProductsLoadingStateCommand = ShowProductsLoadingStateCommand(
            loadingState,
            isReload,
            errorMessage
        )
        // Runs before the view check, so the command is queued even when no view is attached and
        // is replayed on the next attach.
        viewCommands.beforeApply(showProductsLoadingStateCommand)

        // With no view attached, afterApply is skipped and the queued command waits for replay.
        if (hasNotView()) return

        for (viewInterface in views) {
            viewInterface.showProductsLoadingState(loadingState, isReload, errorMessage)
        }

        // afterApply gives the strategy a chance to remove the command once it has been delivered,
        // as OneExecution does.
        viewCommands.afterApply(showProductsLoadingStateCommand)
    }

    override fun showProducts(items: List<GoodsListProduct>) {
        val showProductsCommand = ShowProductsCommand(items)
        viewCommands.beforeApply(showProductsCommand)

        if (hasNotView()) return

        for (viewInterface in views) {
            viewInterface.showProducts(items)
        }

        viewCommands.afterApply(showProductsCommand)
    }

    override fun showProductChanged(position: Int) {
        val showProductChangedCommand = ShowProductChangedCommand(position)
        viewCommands.beforeApply(showProductChangedCommand)

        // The Skip strategy adds nothing to the queue, so a detached view simply misses this
        // refresh.
        if (hasNotView()) return

        for (viewInterface in views) {
            viewInterface.showProductChanged(position)
        }

        viewCommands.afterApply(showProductChangedCommand)
    }

    override fun showMicroAlert(microAlert: GoodsFavouriteAlert?) {
        val showMicroAlertCommand = ShowMicroAlertCommand(microAlert)
        viewCommands.beforeApply(showMicroAlertCommand)

        if (hasNotView()) return

        for (viewInterface in views) {
            viewInterface.showMicroAlert(microAlert)
        }

        viewCommands.afterApply(showMicroAlertCommand)
    }

    override fun showActionError(errorMessage: String?) {
        val showActionErrorCommand = ShowActionErrorCommand(errorMessage)
        viewCommands.beforeApply(showActionErrorCommand)

        if (hasNotView()) return

        for (viewInterface in views) {
            viewInterface.showActionError(errorMessage)
        }

        viewCommands.afterApply(showActionErrorCommand)
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        val makeNavigationActionCommand = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(makeNavigationActionCommand)

        // A navigation action issued while detached stays queued until a view attaches and is then
        // run once.
        if (hasNotView()) return

        for (viewInterface in views) {
            viewInterface.makeNavigationAction(action)
        }

        viewCommands.afterApply(makeNavigationActionCommand)
    }
}
