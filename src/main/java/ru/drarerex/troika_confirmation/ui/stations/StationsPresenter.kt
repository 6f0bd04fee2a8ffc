/*
 * Drives the screen that confirms a Troika card binding by two stations. On first attach, and on
 * retry, it loads the confirmation metadata and the station list together and shows them. It then
 * matches the two typed station names against the loaded list to mark the input valid. Sending
 * posts the card number and both station ids; on success it asks the view to navigate with the
 * returned confirmation. Each subscription goes into the base presenter's disposables.
 */
package ru.drarerex.troika_confirmation.ui.stations

import io.reactivex.rxjava3.kotlin.Singles
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.TroikaBindingConfirmation
import ru.drarerex.core.model.network.TroikaBindingConfirmationByStationsMetadata
import ru.drarerex.core.model.network.TroikaStation
import ru.drarerex.core.model.network.TroikaStations
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.troika_confirmation.model.TroikaConfirmationNavigationAction
import ru.drarerex.troika_confirmation.ui.photo_form.PhotoFormFragment

class StationsPresenter(
    private val cardRepository: ITroikaRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<IStationsFragment>() {
    /**
     * Must be assigned before processActionClick or processPhotoConfirmationClick runs, or reading
     * this lateinit property throws.
     */
    lateinit var cardNumber: String
    /**
     * Read only when metadata arrives, so changing it after loading does not update the screen
     * already shown.
     */
    var isPhotoAllowed = false

    /**
     * Stays null until metadata loads, so any name typed before then resolves to no id.
     */
    private var stations: List<TroikaStation>? = null
    /**
     * Becomes null again whenever the typed text stops matching a station.
     */
    private var firstStationInputId: Long? = null
    private var secondStationInputId: Long? = null

    private fun loadMetadata() {
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)

        val bindingConfirmationByStationsMetadataObservable =
            cardRepository.getBindingConfirmationByStationsMetadata()
        val stationsObservable = cardRepository.getStations()

        // The zip emits one Pair only after both requests succeed. If either fails, the error
        // handler runs once and neither result is shown.
        val observable = (
            Singles.zip(
                bindingConfirmationByStationsMetadataObservable,
                stationsObservable,

                )
        ).observeOnMainThread()

        observable
            .subscribe(
                ::onMetadataLoadingSuccess,
                ::onMetadataLoadingError,
            )
            .putIn(disposables)
    }

    private fun onMetadataLoadingSuccess(
        result: Pair<TroikaBindingConfirmationByStationsMetadata, TroikaStations>
    ) {
        viewState.showMetadataLoadingState(LoadingState.NONE, null)

        val bindingConfirmationByStationsMetadata = result.first
        val stations = result.second

        // Kept for name lookup. A null elements list leaves every lookup matching nothing.
        this.stations = stations.elements
        viewState.showMetadata(
            bindingConfirmationByStationsMetadata,
            stations.elements.orEmpty(),
            isPhotoAllowed
        )
    }

    private fun onMetadataLoadingError(error: Throwable) {
        // Only ClientException messages reach the user; any other error shows the error state
        // without text.
        val message = when (error) {
            is ClientException -> error.message
            else -> null
        }
        viewState.showMetadataLoadingState(LoadingState.ERROR, message)
    }

    // First flag: both stations are known and differ; second flag: the same station was entered twice.
    private fun validate() {
        val firstStationId = firstStationInputId
        val secondStationId = secondStationInputId
        viewState.showInputCorrectness(
            firstStationId != null && secondStationId != null && firstStationId != secondStationId,
            firstStationId != null && secondStationId != null && firstStationId == secondStationId
        )
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "troika_bind_stations")
    }

    fun processFirstStationInput(input: String) {
        firstStationInputId =
            stations?.find { it.name.equals(input.trim(), true) }?.id
        validate()
    }

    fun processSecondStationInput(input: String) {
        secondStationInputId =
            stations?.find { it.name.equals(input.trim(), true) }?.id
        validate()
    }

    fun processActionClick() {
        val firstStationId = firstStationInputId
        val secondStationId = secondStationInputId

        // Blocks sending until both names resolve. Equal ids still pass here, because validate
        // only flags them on the view.
        if (firstStationId == null || secondStationId == null) {
            return
        }

        analyticsManager.logEvent(
            "click",
            "button",
            "bind_next",
            screen = "troika_bind_stations",
        )

        viewState.showStationsSendingState(LoadingState.LOADING, null)

        val observable =
            cardRepository.confirmBindingByStations(cardNumber, firstStationId, secondStationId).observeOnMainThread()

        observable
            .subscribe(
                ::onStationsSendingSuccess,
                ::onStationsSendingError,
            )
            .putIn(disposables)
    }

    private fun onStationsSendingSuccess(troikaBindingConfirmation: TroikaBindingConfirmation) {
        viewState.showStationsSendingState(LoadingState.NONE, null)
        viewState.makeNavigationAction(
            TroikaConfirmationNavigationAction.ProcessBindingConfirmed(
                troikaBindingConfirmation
            )
        )
    }

    private fun onStationsSendingError(error: Throwable) {
        val message = when (error) {
            is ClientException -> error.message
            else -> null
        }
        viewState.showStationsSendingState(LoadingState.ERROR, message)
    }

    fun processPhotoConfirmationClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "bind_photo",
            screen = "troika_bind_stations",
        )

        // The photo form receives the same cardNumber, so it must already be set.
        viewState.makeNavigationAction(
            TroikaConfirmationNavigationAction.PushFragment(PhotoFormFragment.newInstance(cardNumber))
        )
    }

    override fun onFirstViewAttach() {
        loadMetadata()
    }

    /**
     * Reloads both requests, but the station ids resolved from earlier input are kept until the
     * names are typed again.
     */
    fun processRetryClick() {
        loadMetadata()
    }
}
