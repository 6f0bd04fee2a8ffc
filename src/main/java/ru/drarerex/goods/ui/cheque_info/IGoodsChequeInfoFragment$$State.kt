/*
 * Stands between the presenter and the view. Every call is wrapped in a command, handed to the
 * command queue and then forwarded to each attached view. With no view attached, the command stays
 * queued and is replayed when a view attaches. A screen recreated mid-load therefore still
 * receives its latest state.
 */
package ru.drarerex.goods.ui.cheque_info

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.GoodsScannerChequeInfo

class `IGoodsChequeInfoFragment$$State` : MvpViewState<IGoodsChequeInfoFragment>(),
    IGoodsChequeInfoFragment {

    override fun openHowTo(chequeId: Long) {
        val command = OpenHowToCommand(chequeId)
        // beforeApply runs first so the command is recorded even when no view exists to receive
        // it.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openHowTo(chequeId) }
        // afterApply lets the one-execution strategy drop the command once it has run, so
        // navigation is not repeated on reattach.
        viewCommands.afterApply(command)
    }

    override fun setTransition(emptyScreen: Boolean, emptyCashBackLink: Boolean) {
        val command = SetTransitionCommand(emptyScreen, emptyCashBackLink)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setTransition(emptyScreen, emptyCashBackLink) }
        viewCommands.afterApply(command)
    }

    override fun showData(
        data: GoodsScannerChequeInfo,
        expandedDealItems: Set<Int>,
        expandedProductItems: Set<Int>,
        isShowDealAll: Boolean
    ) {
        val command = ShowDataCommand(data, expandedDealItems, expandedProductItems, isShowDealAll)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showData(
                data,
                expandedDealItems,
                expandedProductItems,
                isShowDealAll
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?) {
        val command = ShowMetadataLoadingStateCommand(loadingState, errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showMetadataLoadingState(loadingState, errorMessage) }
        viewCommands.afterApply(command)
    }

    inner class ShowMetadataLoadingStateCommand(
        val loadingState: LoadingState,
        val errorMessage: String?
    ) :
        ViewCommand<IGoodsChequeInfoFragment>("showMetadataLoadingState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IGoodsChequeInfoFragment) {
            view.showMetadataLoadingState(loadingState, errorMessage)
        }
    }
    inner class SetTransitionCommand(
        val emptyScreen: Boolean,
        val emptyCashBackLink: Boolean
    ) :
        ViewCommand<IGoodsChequeInfoFragment>("setTransition", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IGoodsChequeInfoFragment) {
            view.setTransition(emptyScreen, emptyCashBackLink)
        }
    }
    /**
     * Only the latest showData is kept for replay, so a new view draws the current deals, expanded
     * rows and show-all flag once rather than every intermediate redraw.
     */
    inner class ShowDataCommand(
        val data: GoodsScannerChequeInfo,
        val expandedDealItems: Set<Int>,
        val expandedProductItems: Set<Int>,
        val isShowDealAll: Boolean
    ) :
        ViewCommand<IGoodsChequeInfoFragment>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IGoodsChequeInfoFragment) {
            view.showData(data, expandedDealItems, expandedProductItems, isShowDealAll)
        }
    }
    /**
     * Runs once: with no view attached it waits, and it is removed after its first delivery.
     */
    inner class OpenHowToCommand(
        val chequeId: Long
    ) :
        ViewCommand<IGoodsChequeInfoFragment>("openHowTo", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IGoodsChequeInfoFragment) {
            view.openHowTo(chequeId)
        }
    }
}
