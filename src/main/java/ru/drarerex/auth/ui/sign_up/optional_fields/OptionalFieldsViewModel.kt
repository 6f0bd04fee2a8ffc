/*
 * Drives the optional sign-up step, where the user may enter a Troika card number, two stations,
 * an email and a region, using an Orbit MVI container. When the container is created it loads
 * field metadata and the station list from two repositories and fills the state; a retry runs the
 * same load again. UI events enter through process. The matched station ids and the region list
 * are kept in view model fields rather than in state, and the submit call reads them from there.
 * Submitting and skipping both end in the same navigation side effect, while a failed submit is
 * split into per-field errors or a toast.
 */
package ru.drarerex.auth.ui.sign_up.optional_fields

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.blockingIntent
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.AuthRegion
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.repositories.ITroikaRepository

internal class OptionalFieldsViewModel(
    private val authRepository: IAuthRepository,
    private val cardRepository: ITroikaRepository,
) : ViewModel(), ContainerHost<OptionalFieldsScreenState, OptionalFieldsSideEffect> {

    override val container = container<OptionalFieldsScreenState, OptionalFieldsSideEffect>(
        initialState = OptionalFieldsScreenState(screenState = ScreenState.Loading())
    ) { loadData() }

    /**
     * Null until the metadata load succeeds. Only region names go to the selector, and the index
     * the user picks is mapped back through this list.
     */
    private var regions: List<AuthRegion>? = null

    /**
     * Ids of the stations matched from the typed text. They are null when the text matches no
     * station, and they never appear in the screen state.
     */
    private var firstStationInputId: Long? = null
    private var secondStationInputId: Long? = null

    fun process(viewAction: OptionalFieldsViewAction) {
        when (viewAction) {
            OptionalFieldsViewAction.OnRetryClick -> processRetryClick()
            is OptionalFieldsViewAction.OnChangeTroikaNumber -> processChangeTroikaNumber(viewAction.value)
            is OptionalFieldsViewAction.OnFirstStationChange -> processFirstStationChange(viewAction.value)
            is OptionalFieldsViewAction.OnSecondStationChange -> processSecondStationChange(viewAction.value)
            is OptionalFieldsViewAction.OnChangeEmail -> processChangeEmail(viewAction.value)
            OptionalFieldsViewAction.OnRegionClick -> processRegionClick()
            is OptionalFieldsViewAction.OnRegionSelect -> processRegionSelect(viewAction.index)
            OptionalFieldsViewAction.OnActionClick -> processActionClick()
            OptionalFieldsViewAction.OnSkipClick -> processSkipClick()
        }
    }

    /**
     * The two requests run one after the other, so a failure in either one switches the whole
     * screen to Error. Stations are shown only when the prefilled card number has exactly 10
     * characters. The region is the one whose id equals the metadata value, or null if none
     * matches.
     */
    private fun loadData() = intent {
        try {
            val cardMetadata = authRepository.getOptionalFieldsMetadata().await()
            val stations = cardRepository.getStations().await()

            regions = cardMetadata.region?.regions

            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = cardMetadata.title.orEmpty(),
                    troikaNumber = state.troikaNumber.updateText(cardMetadata.troika?.value.orEmpty()),
                    stationsVisibility = cardMetadata.troika?.value?.length == 10,
                    stationsMetadata = cardMetadata.stations,
                    stations = stations.elements.orEmpty(),
                    email = state.email.updateText(cardMetadata.email?.value.orEmpty()),
                    region = regions?.firstOrNull { region -> region.id == cardMetadata.region?.value },
                )
            }
        } catch (throwable: Throwable) {
            // Only a ClientException message becomes the error title; any other throwable gives a
            // null title.
            val error = (throwable as? ClientException)?.message
            reduce { state.copy(screenState = ScreenState.Error(title = error)) }
        }
    }

    private fun processRetryClick() {
        loadData()
    }

    /**
     * A blockingIntent applies each text edit synchronously, so the field stays in step with
     * typing.
     */
    private fun processChangeTroikaNumber(value: InputTextFieldState) = blockingIntent {
        reduce {
            // For example, the stations appear when the tenth character is typed. Deleting back to
            // nine characters keeps them visible, and only an empty field hides them again.
            state.copy(
                troikaNumber = state.troikaNumber.updateText(value.value),
                // once shown, the stations stay visible while the number is not empty
                stationsVisibility = if (state.stationsVisibility) value.value.text.isNotEmpty() else value.value.text.length == 10
            )
        }
    }

    /**
     * Matching is case-insensitive on the trimmed text and takes the first station with that name.
     * The field error is cleared on every change, even when nothing matches.
     */
    private fun processFirstStationChange(value: String) = intent {
        val selectedStation = state.stations.firstOrNull { station ->
            station.name.equals(value.trim(), true)
        }

        firstStationInputId = selectedStation?.id

        reduce { state.copy(station1Error = null) }
    }

    /**
     * Works the same way as the first station, but fills the second id and clears the second
     * error.
     */
    private fun processSecondStationChange(value: String) = intent {
        val selectedStation = state.stations.firstOrNull { station ->
            station.name.equals(value.trim(), true)
        }

        secondStationInputId = selectedStation?.id

        reduce { state.copy(station2Error = null) }
    }

    private fun processChangeEmail(value: InputTextFieldState) = blockingIntent {
        reduce { state.copy(email = state.email.updateText(value.value)) }
    }

    /**
     * The selector receives names in list order, so the index it returns lines up with regions.
     */
    private fun processRegionClick() = intent {
        val regions = regions.orEmpty().map { county -> county.name.orEmpty() }

        postSideEffect(OptionalFieldsSideEffect.ShowRegionsSelector(regions))
    }

    private fun processRegionSelect(index: Int) = intent {
        reduce { state.copy(region = regions?.get(index)) }
    }

    /**
     * The transparent Loading state keeps the form visible during the request, and it is cleared
     * before the navigation is posted.
     */
    private fun processActionClick() = intent {
        try {
            reduce { state.copy(screenState = ScreenState.Loading(isTransparent = true)) }

            authRepository.registrationOptionalFields(
                regionId = state.region?.id,
                email = state.email.value.text,
                troikaNumber = state.troikaNumber.value.text,
                firstStationId = firstStationInputId,
                secondStationId = secondStationInputId
            ).await()

            reduce { state.copy(screenState = ScreenState.None) }

            postSideEffect(
                OptionalFieldsSideEffect.OnNavigationAction(
                    SignUpNavigationAction.OpenByNextScreen(null)
                )
            )
        } catch (throwable: Throwable) {
            // onError launches its own intent, which sets the field errors and resets the loading
            // state.
            onError(throwable)
        }
    }

    /**
     * Skipping sends nothing to the server and navigates exactly like a successful submit.
     */
    private fun processSkipClick() = intent {
        postSideEffect(
            OptionalFieldsSideEffect.OnNavigationAction(
                SignUpNavigationAction.OpenByNextScreen(null)
            )
        )
    }

    /**
     * Each field error is the first description message of the first ClientException error whose
     * key matches the field. A field without a match gets null, which also clears its earlier
     * error.
     */
    private fun onError(throwable: Throwable) = intent {
        val troikaError = (throwable as? ClientException)
            ?.errors?.firstOrNull { error -> error.key == "troika_number" }
            ?.descriptions?.firstOrNull()?.message

        val firstStationError = (throwable as? ClientException)
            ?.errors?.firstOrNull { error -> error.key == "station_id1" }
            ?.descriptions?.firstOrNull()?.message

        val secondStationError = (throwable as? ClientException)
            ?.errors?.firstOrNull { error -> error.key == "station_id2" }
            ?.descriptions?.firstOrNull()?.message

        val emailError = (throwable as? ClientException)
            ?.errors?.firstOrNull { error -> error.key == "email" }
            ?.descriptions?.firstOrNull()?.message

        val otherError = (throwable as? ClientException)?.message

        reduce {
            state.copy(
                troikaNumber = state.troikaNumber.copy(error = troikaError),
                station1Error = firstStationError,
                station2Error = secondStationError,
                email = state.email.copy(error = emailError)
            )
        }

        // a toast only when no field-specific error was returned
        if (troikaError == null && firstStationError == null && secondStationError == null && emailError == null) {
            postSideEffect(OptionalFieldsSideEffect.ShowToast(otherError))
        }

        // The loading state is reset last, after the errors and any toast are in place.
        reduce { state.copy(screenState = ScreenState.None) }
    }
}
