/*
 * Declares what the station-input presenter can make the view do: run a navigation action, show
 * input validity and a same-stations error, fill in loaded metadata and stations, and show the
 * loading states of the metadata request and of station sending.
 */
package ru.drarerex.troika_confirmation.ui.stations

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.TroikaBindingConfirmationByStationsMetadata
import ru.drarerex.core.model.network.TroikaStation
import ru.drarerex.troika_confirmation.model.TroikaConfirmationNavigationAction

interface IStationsFragment : MvpView {

    /**
     * The one-execution strategy keeps a navigation action only until one view has run it, so a
     * recreated view does not run it again.
     */
    @OneExecution
    fun makeNavigationAction(action: TroikaConfirmationNavigationAction)

    fun showInputCorrectness(
        isInputValid: Boolean,
        isSameStationsError: Boolean,
    )

    fun showMetadata(
        metadata: TroikaBindingConfirmationByStationsMetadata,
        stations: List<TroikaStation>,
        isPhotoAllowed: Boolean,
    )

    fun showMetadataLoadingState(
        loadingState: LoadingState,
        errorMessage: String?,
    )

    fun showStationsSendingState(
        loadingState: LoadingState,
        errorMessage: String?,
    )

}
