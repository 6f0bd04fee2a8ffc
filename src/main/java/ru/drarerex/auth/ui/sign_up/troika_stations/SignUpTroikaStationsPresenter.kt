/*
 * Loads the step's metadata together with the station list, matches what the user types in each
 * field to a station id, and submits the chosen pair. Text input calls processFirstStationInput or
 * processSecondStationInput, which resolve an id and rerun validate to update the view. The action
 * click sends both ids and navigates to the step returned by the server, while skip navigates to
 * the step named in the loaded metadata. Both network paths report only ClientException messages
 * to the view.
 */
package ru.drarerex.auth.ui.sign_up.troika_stations

import io.reactivex.rxjava3.kotlin.Singles
import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthRegistrationTroikaStations
import ru.drarerex.core.model.network.AuthRegistrationTroikaStationsMetadata
import ru.drarerex.core.model.network.TroikaStation
import ru.drarerex.core.model.network.TroikaStations
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SignUpTroikaStationsPresenter(
    private val authRepository: IAuthRepository,
    private val cardRepository: ITroikaRepository,
) : BaseMvpPresenter<ISignUpTroikaStationsFragment>() {

    private var metadata: AuthRegistrationTroikaStationsMetadata? = null

    /**
     * Stays null until loading succeeds or if the response has no elements, and every typed name
     * then resolves to a null id.
     */
    private var stations: List<TroikaStation>? = null

    /**
     * Null when the field's text matches no station.
     */
    private var firstStationInputId: Long? = null

    private var secondStationInputId: Long? = null

    override fun onFirstViewAttach() {
        loadMetadata()
    }

    private fun loadMetadata() {
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)

        // Zips both requests into a single Pair of metadata and stations
        Singles.zip(
            authRepository.getRegistrationTroikaStationsMetadata(),
            cardRepository.getStations()
        )
            .observeOnMainThread()
            .subscribe(::onMetadataLoadingSuccess, ::onMetadataLoadingError)
            .putIn(disposables)
    }

    private fun onMetadataLoadingSuccess(
        metaToStations: Pair<AuthRegistrationTroikaStationsMetadata, TroikaStations>,
    ) {
        viewState.showMetadataLoadingState(LoadingState.NONE, null)

        this.metadata = metaToStations.first
        // The raw, possibly null list is kept for matching while the view gets an empty list in
        // its place.
        this.stations = metaToStations.second.elements

        viewState.showMetadata(metaToStations.first, metaToStations.second.elements ?: emptyList())
    }

    private fun onMetadataLoadingError(throwable: Throwable) {
        val errorMessage = if (throwable is ClientException) {
            throwable.message
        } else {
            null
        }

        viewState.showMetadataLoadingState(LoadingState.ERROR, errorMessage)
    }

    private fun validate() {
        val firstId = firstStationInputId
        val secondId = secondStationInputId

        // Example: ids 5 and 7 enable the button; 5 and 5 disable it and show the same-station
        // error; 5 and null disable it with no error.
        val isCorrect =
            firstId != null
                    && secondId != null
                    && firstId != secondId
        val isEqualErrorShow =
            firstId != null
                    && secondId != null
                    && firstId == secondId

        viewState.showInputCorrectness(isCorrect, isEqualErrorShow)
    }

    fun processMetadataRetryClick() {
        loadMetadata()
    }

    fun processFirstStationInput(input: String) {
        // Matching ignores case and surrounding spaces and takes the first station with that name,
        // so duplicate names resolve to the first one's id.
        val correctStation = stations?.find {
            it.name.equals(input.trim(), ignoreCase = true)
        }
        firstStationInputId = correctStation?.id

        validate()
    }

    fun processSecondStationInput(input: String) {
        val correctStation = stations?.find {
            it.name.equals(input.trim(), ignoreCase = true)
        }
        secondStationInputId = correctStation?.id

        validate()
    }

    fun processSkipClick() {
        // Null when metadata has not loaded, in which case a null next screen is passed on.
        val nextSignUpScreen = metadata?.skipStep
        viewState.makeNavigationAction(SignUpNavigationAction.OpenByNextScreen(nextSignUpScreen))
    }

    fun processActionClick() {
        // The request starts only when both fields resolve to stations; validate keeps the button
        // disabled otherwise.
        val firstId = firstStationInputId ?: return
        val secondId = secondStationInputId ?: return

        viewState.showStationsSendingState(LoadingState.LOADING, null)

        authRepository.registrationTroikaStations(firstId, secondId)
            .observeOnMainThread()
            .subscribe(::onStationsSendingSuccess, ::onStationsSendingError)
            .putIn(disposables)
    }

    private fun onStationsSendingSuccess(result: AuthRegistrationTroikaStations) {
        viewState.showStationsSendingState(LoadingState.NONE, null)

        viewState.makeNavigationAction(SignUpNavigationAction.OpenByNextScreen(result.nextStep))
    }

    private fun onStationsSendingError(throwable: Throwable) {
        // Only ClientException messages are passed on; other errors give null and the view falls
        // back to a generic connection message.
        val errorMessage = if (throwable is ClientException) {
            throwable.message
        } else {
            null
        }

        viewState.showStationsSendingState(LoadingState.ERROR, errorMessage)
    }
}
