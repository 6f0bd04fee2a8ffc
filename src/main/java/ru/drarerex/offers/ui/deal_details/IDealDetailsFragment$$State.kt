/*
 * Stands between the deal details presenter and its views: each call becomes a command that is
 * queued by its strategy and applied to every attached view. The deal and its loading state stay
 * queued for views that attach later. The location permission request is delivered once and then
 * dropped.
 */
package ru.drarerex.offers.ui.deal_details

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.DealResponse

/**
 * Records each view call as a command, so views that attach or reattach later get what they
 * missed, according to each command's strategy.
 */
class `IDealDetailsFragment$$State` : MvpViewState<IDealDetailsFragment>(), IDealDetailsFragment {

    override fun requestLocationPermission() {
        val command = RequestLocationPermissionCommand()
        // Queued even when no view is attached. A request made before attachment reaches the first
        // view to attach and then leaves the queue.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.requestLocationPermission()
        }

        // The one-shot strategy removes the command here, so a recreated view is not asked again.
        viewCommands.afterApply(command)
    }

    override fun showDealLoadingState(loadingState: LoadingState, errorMessage: String?) {
        val command = ShowDealLoadingStateCommand(loadingState, errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showDealLoadingState(loadingState, errorMessage)
        }

        viewCommands.afterApply(command)
    }

    override fun showDeal(deal: DealResponse) {
        val command = ShowDealCommand(deal)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showDeal(deal)
        }

        viewCommands.afterApply(command)
    }

    inner class RequestLocationPermissionCommand : ViewCommand<IDealDetailsFragment>(
        "requestLocationPermission",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDealDetailsFragment) {
            view.requestLocationPermission()
        }
    }

    /**
     * Example: showDealLoadingState(s1), showDeal(d), showDealLoadingState(s2) leave the queue as
     * showDeal(d) then showDealLoadingState(s2). Each call removes the earlier command of its kind
     * and adds itself at the end, and a reattaching view replays them in that order.
     */
    inner class ShowDealLoadingStateCommand(
        val loadingState: LoadingState,
        val errorMessage: String?
    ) : ViewCommand<IDealDetailsFragment>(
        "showDealLoadingState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IDealDetailsFragment) {
            view.showDealLoadingState(loadingState, errorMessage)
        }
    }

    inner class ShowDealCommand(
        val deal: DealResponse
    ) : ViewCommand<IDealDetailsFragment>(
        "showDeal",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IDealDetailsFragment) {
            view.showDeal(deal)
        }
    }
}
