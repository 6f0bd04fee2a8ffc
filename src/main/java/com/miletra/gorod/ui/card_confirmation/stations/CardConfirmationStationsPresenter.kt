/*
 * Drives the card station-confirmation screen: on first attach it loads the station list and
 * station metadata together, keeps both and hands them to the view. Typed station names are
 * resolved to ids, the pair is checked after each input, and the confirm action sends the card
 * number with both ids. Failures of either request go through one handler to the view.
 */
package com.miletra.gorod.ui.card_confirmation.stations

import io.reactivex.rxkotlin.Singles
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.StationFieldType
import ru.drarerex.core.model.network.TroikaStationMetadata
import ru.drarerex.core.model.network.TubeStation
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class CardConfirmationStationsPresenter(
    private val cardRepository: ITroikaRepository
) : BaseMvpPresenter<ICardConfirmationStationsFragment>() {
    var isPhotoAllowed = false
    /**
     * Must be assigned before the view first attaches, because a failed load calls onError, which
     * reads it.
     */
    lateinit var cardNumber: String

    private var stations = listOf<TubeStation>()
    private var firstStationId: Long? = null
    private var secondStationId: Long? = null

    private var metadata: TroikaStationMetadata? = null

    override fun onFirstViewAttach() {
        loadData()
    }

    private fun loadData() {
        // zip emits only once both requests succeed, so stations and metadata are always stored
        // together; a failure of either one goes to onError.
        Singles.zip(
            cardRepository.getStations(),
            cardRepository.getMetadataByStationsConfirm()
        ).observeOnMainThread().subscribe(this::onDataLoaded, this::onError).putIn(disposables)
    }

    private fun onDataLoaded(pair: Pair<List<TubeStation>, TroikaStationMetadata>) {
        stations = pair.first
        metadata = pair.second
        viewState.showData(pair.second, isPhotoAllowed, stations)
    }

    fun processStationInput(stationType: StationFieldType, input: String) {
        // Names are matched ignoring case, and input that matches no station clears the stored id
        // for that field.
        val stationId = stations.find { it.name.equals(input, true) }?.id

        when (stationType) {
            StationFieldType.FIRST -> firstStationId = stationId
            StationFieldType.SECOND -> secondStationId = stationId
            else -> {}
        }

        val containsId = firstStationId != null && secondStationId != null
        val firstEqualsSecond = firstStationId == secondStationId
        // Only two equal, non-null ids are invalid. Ids 5 and 5 give (false, false), 5 and null
        // give (true, false), and 5 and 7 give (true, true).
        val isInputValid = !containsId || !firstEqualsSecond
        viewState.showInputCorrectness(isInputValid, containsId && !firstEqualsSecond)
    }

    fun processActionClick() {
        // Both ids must be set here; the view learns this from the second flag of
        // showInputCorrectness.
        cardRepository.confirmCard(cardNumber, firstStationId!!, secondStationId!!)
            .observeOnMainThread()
            .subscribe({
                viewState.showConfirmationSuccess(cardNumber, metadata?.verificationPeriodLabel)
            }, this::onError).putIn(disposables)
    }

    /**
     * Only a ClientException's message is passed on as the server message; any other failure
     * passes null.
     */
    private fun onError(throwable: Throwable) {
        viewState.showError(
            if (throwable is ClientException) {
                throwable.message
            } else {
                null
            },
            cardNumber
        )
    }

    fun processSelfieClick() {
        viewState.openPhotoConfirmation(cardNumber)
    }

    fun processPhotoConfirmationSuccess(verificationPeriod: String?) {
        viewState.showConfirmationSuccess(cardNumber, verificationPeriod)
    }
}
