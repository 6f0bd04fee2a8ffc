/*
 * Relays each display call to every attached view and records it as a command in the view-state
 * queue, so a view that attaches later can be brought up to date by replaying that queue. Each
 * method wraps its arguments in a command, passes it to beforeApply so the command's strategy can
 * update the queue, calls the attached views directly, then calls afterApply. Navigation uses the
 * one-execution strategy, which drops the command once it has been delivered. The four display
 * commands use add-to-end-single, so only the latest call of each kind is kept for replay.
 */
package ru.drarerex.troika_confirmation.ui.stations

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.TroikaBindingConfirmationByStationsMetadata
import ru.drarerex.core.model.network.TroikaStation
import ru.drarerex.troika_confirmation.model.TroikaConfirmationNavigationAction

class `IStationsFragment$$State` : MvpViewState<IStationsFragment>(), IStationsFragment {

    /**
     * Holds one navigation action so it can be replayed. Its strategy removes it from the queue
     * after it has run once.
     */
    inner class MakeNavigationActionCommand(
        val action: TroikaConfirmationNavigationAction,
    ) : ViewCommand<IStationsFragment>("makeNavigationAction", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IStationsFragment) {
            view.makeNavigationAction(action)
        }

    }

    override fun makeNavigationAction(action: TroikaConfirmationNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        // beforeApply comes before the view check, so the command is queued even when no view is
        // attached.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply. With no view, the navigation command stays queued and
        // runs when a view attaches, so it is not lost.
        if (hasNotView()) return
        views.forEach { view ->
            view.makeNavigationAction(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A newer validity call replaces any earlier one in the queue, so a reattached view gets only
     * the latest button and error state.
     */
    inner class ShowInputCorrectnessCommand(
        val isInputValid: Boolean,
        val isSameStationsError: Boolean,
    ) : ViewCommand<IStationsFragment>("showInputCorrectness", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IStationsFragment) {
            view.showInputCorrectness(isInputValid, isSameStationsError)
        }

    }

    override fun showInputCorrectness(isInputValid: Boolean, isSameStationsError: Boolean) {
        val command = ShowInputCorrectnessCommand(isInputValid, isSameStationsError)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showInputCorrectness(isInputValid, isSameStationsError)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replay passes the same metadata, station list and photo flag that the last showMetadata call
     * received.
     */
    inner class ShowMetadataCommand(
        val metadata: TroikaBindingConfirmationByStationsMetadata,
        val stations: List<TroikaStation>,
        val isPhotoAllowed: Boolean,
    ) : ViewCommand<IStationsFragment>("showMetadata", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IStationsFragment) {
            view.showMetadata(metadata, stations, isPhotoAllowed)
        }

    }

    override fun showMetadata(
        metadata: TroikaBindingConfirmationByStationsMetadata,
        stations: List<TroikaStation>,
        isPhotoAllowed: Boolean,
    ) {
        val command = ShowMetadataCommand(metadata, stations, isPhotoAllowed)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showMetadata(metadata, stations, isPhotoAllowed)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Metadata loading and station sending are separate commands. Each keeps its own latest entry
     * in the queue, so one never replaces the other on replay.
     */
    inner class ShowMetadataLoadingStateCommand(
        val loadingState: LoadingState,
        val errorMessage: String?,
    ) : ViewCommand<IStationsFragment>("showMetadataLoadingState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IStationsFragment) {
            view.showMetadataLoadingState(loadingState, errorMessage)
        }

    }

    override fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?) {
        val command = ShowMetadataLoadingStateCommand(loadingState, errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showMetadataLoadingState(loadingState, errorMessage)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowStationsSendingStateCommand(
        val loadingState: LoadingState,
        val errorMessage: String?,
    ) : ViewCommand<IStationsFragment>("showStationsSendingState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IStationsFragment) {
            view.showStationsSendingState(loadingState, errorMessage)
        }

    }

    override fun showStationsSendingState(loadingState: LoadingState, errorMessage: String?) {
        val command = ShowStationsSendingStateCommand(loadingState, errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showStationsSendingState(loadingState, errorMessage)
        }
        viewCommands.afterApply(command)
    }

}
