/*
 * Holds the Troika card number screen state in an Orbit container and turns view actions into
 * state updates, analytics events and navigation. The process method routes each action. Edits
 * store the text, clear the error and enable the action only when the text is exactly ten
 * characters long. The click shows loading, binds the entered number through the repository, then
 * navigates when the result has a next step. Failures clear loading and surface only
 * ClientException messages.
 */
package ru.drarerex.troika_confirmation.ui.number

import androidx.lifecycle.ViewModel

import org.orbitmvi.orbit.ContainerHost

import kotlinx.coroutines.rx3.await

import org.orbitmvi.orbit.viewmodel.container

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.troika_confirmation.model.TroikaConfirmationNavigationAction

class TroikaNumberViewModel(
    private val troikaRepository: ITroikaRepository,
    private val analyticsManager: IAnalyticsManager,
) : ViewModel(), ContainerHost<TroikaNumberScreenState, TroikaNumberSideEffect> {

    /**
     * Starts in ScreenState.None; the empty trailing block means nothing runs when the container
     * is created.
     */
    override val container = container<TroikaNumberScreenState, TroikaNumberSideEffect>(TroikaNumberScreenState(ScreenState.None)) {

    }

    private fun processActionClick() = intent {
        analyticsManager.logEvent(
            "click",
            "button",
            "bind_next",
            null,
            "troika_bind_number"
        )

        try {
            reduce {
                state.copy(
                    screenState = ScreenState.Loading(true),
                )
            }

            // Reads the text from the latest state and suspends on the Rx result via await; any
            // error it emits lands in the catch below.
            val number = troikaRepository.bindByNumber(state.troikaNumberInput.value.text).await()

            reduce {
                state.copy(
                    screenState = ScreenState.None,
                )
            }

            // A result without nextStep leaves the user on this screen with loading cleared and no
            // navigation.
            if (number.nextStep != null) {
                postSideEffect(
                    TroikaNumberSideEffect.OnNavigationAction(
                        TroikaConfirmationNavigationAction.ProcessNumberBound(
                            state.troikaNumberInput.value.text,
                            number
                        )
                    )
                )
            }
        } catch (throwable: Throwable) {
            // Non-client errors set errorMsg to null, so only the loading indicator is removed.
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    errorMsg = (throwable as? ClientException)?.message,
                )
            }
        }
    }

    private fun processLogOpenScreen() {
        analyticsManager.logEvent(
            "open",
            "screen",
            "troika_bind_number"
        )
    }

    private fun processTroikaNumberChange(input: InputTextFieldState) = intent {
        reduce {
            state.copy(
                troikaNumberInput = state.troikaNumberInput.updateText(input.value),
                errorMsg = null,
                actionAvailability = input.value.text.length == 10,
            )
        }
    }

    fun process(action: TroikaNumberViewAction) {
        when (action) {
            is TroikaNumberViewAction.OnTroikaNumberChange -> processTroikaNumberChange(action.input)
            is TroikaNumberViewAction.OnActionClick -> processActionClick()
            is TroikaNumberViewAction.LogOpenScreen -> processLogOpenScreen()
        }
    }
}
