/*
 * Moxy view state for IDealsFragment. Each call is wrapped in a command, recorded by its strategy,
 * forwarded to every attached view, and replayed to views that attach later. showDeals and
 * showDealsLoadingState use AddToEndSingle, so only the latest call of each is kept.
 * makeNavigationAction is kept only until it has run once.
 */
package ru.drarerex.goods.ui.deals

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsDeal
import ru.drarerex.core.model.network.GoodsDealsMetadata

class `IDealsFragment$$State` : MvpViewState<IDealsFragment>(), IDealsFragment {

    inner class MakeNavigationActionCommand(
        val action: MainNavigationAction
    ) : ViewCommand<IDealsFragment>("makeNavigationAction", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IDealsFragment) {
            viewState.makeNavigationAction(action)
        }
    }

    inner class ShowDealsCommand(
        val items: List<GoodsDeal>,
        val metadata: GoodsDealsMetadata?
    ) : ViewCommand<IDealsFragment>("showDeals", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IDealsFragment) {
            viewState.showDeals(items, metadata)
        }
    }

    inner class ShowDealsLoadingStateCommand(
        val loadingState: LoadingState,
        val isReload: Boolean,
        val errorMessage: String?
    ) : ViewCommand<IDealsFragment>("showDealsLoadingState", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IDealsFragment) {
            viewState.showDealsLoadingState(loadingState, isReload, errorMessage)
        }
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        // The command is recorded before the view check, so a call made while no view is attached
        // is still stored.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here, and the recorded command waits for the next
        // attach.
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.makeNavigationAction(action)
        }
        // afterApply lets the strategy drop the command once it has been applied, which is how the
        // one-shot navigation command is removed.
        viewCommands.afterApply(command)
    }

    override fun showDeals(items: List<GoodsDeal>, metadata: GoodsDealsMetadata?) {
        val command = ShowDealsCommand(items, metadata)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showDeals(items, metadata)
        }
        viewCommands.afterApply(command)
    }

    override fun showDealsLoadingState(loadingState: LoadingState, isReload: Boolean, errorMessage: String?) {
        val command = ShowDealsLoadingStateCommand(loadingState, isReload, errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showDealsLoadingState(loadingState, isReload, errorMessage)
        }
        viewCommands.afterApply(command)
    }
}
