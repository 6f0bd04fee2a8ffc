/*
 * Records the calls that the presenter makes on the web service view, so that a view attached
 * later still gets them. Each method first hands its command to viewCommands, and then forwards
 * the call to every attached view. With AddToEndSingleStrategy, only the newest command of each
 * kind is kept for replay. A new view therefore sees only the latest showcase and the latest
 * loading state.
 */
package ru.drarerex.market.ui.webservice

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.Showcase

class `IWebserviceActivity$$State` : MvpViewState<IWebserviceActivity>(), IWebserviceActivity {

    override fun showData(details: Showcase) {
        val command = ShowDataCommand(details)
        viewCommands.beforeApply(command)

        // The command is already recorded, so returning here loses nothing: the next view to
        // attach gets it when the state is replayed.
        if (hasNotView()) {
            return
        }

        views.forEach { it.showData(details) }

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

    /**
     * Kept for replay under the tag "showData". Because of the single strategy, a newer showcase
     * replaces the older one.
     */
    inner class ShowDataCommand(
        val details: Showcase
    ) : ViewCommand<IWebserviceActivity>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(activity: IWebserviceActivity) {
            activity.showData(details)
        }
    }

    /**
     * This command works the same way as ShowDataCommand. After an error and a retry, only the
     * last state, such as LOADING, is replayed.
     */
    inner class ShowMetadataLoadingStateCommand(
        val loadingState: LoadingState,
        val errorMessage: String?
    ) : ViewCommand<IWebserviceActivity>(
        "showMetadataLoadingState",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(activity: IWebserviceActivity) {
            activity.showMetadataLoadingState(loadingState, errorMessage)
        }
    }
}
