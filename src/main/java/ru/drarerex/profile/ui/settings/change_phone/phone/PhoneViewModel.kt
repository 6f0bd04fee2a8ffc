/*
 * Drives the phone-entry step of a phone-change flow with Orbit MVI. When the container is
 * created, it loads the screen's title, subtitle and note from the profile repository, and after
 * that it updates state as the user types and submits. The view sends PhoneViewAction values to
 * process, which routes each one to an intent. Submitting sends the typed number to the repository
 * and, on success, posts a side effect that pushes the OTP screen for that number. Failures go
 * through onError, which clears loading and shows a message only for ClientException.
 */
package ru.drarerex.profile.ui.settings.change_phone.phone

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.blockingIntent
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.profile.model.ChangePhoneNavigationAction
import ru.drarerex.profile.ui.settings.change_phone.otp.OtpFragment

class PhoneViewModel(
    private val profileRepository: IProfileRepository
) : ViewModel(), ContainerHost<PhoneScreenState, PhoneSideEffect> {

    /**
     * Starts in Loading, and onCreate runs loadData when the container is first created, so the
     * metadata request begins before any view action arrives.
     */
    override val container = container<PhoneScreenState, PhoneSideEffect>(
        initialState = PhoneScreenState(
            screenState = ScreenState.Loading()
        ),
        onCreate = {
            loadData()
        }
    )

    private fun loadData() = intent {
        runCatching {
            // await suspends the intent until the Rx source delivers its result, and an error from
            // it is caught by runCatching and passed to onError.
            profileRepository.getProfileEditPhoneMetadata().await()
        }.onSuccess { metadata ->
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = metadata.title,
                    subtitle = metadata.subtitle,
                    note = metadata.note
                )
            }
        }.onFailure {
            onError(it)
        }
    }

    private fun onError(throwable: Throwable) = intent {
        reduce {
            state.copy(
                screenState = ScreenState.None
            )
        }

        // For any other throwable only the loading state is cleared, and errorMsg keeps its
        // previous value.
        if (throwable is ClientException) {
            reduce {
                state.copy(
                    errorMsg = throwable.message
                )
            }
        }
    }

    private fun processActionClick() = intent {
        runCatching {
            reduce {
                state.copy(
                    screenState = ScreenState.Loading(true)
                )
            }
            // The number is read from current state after loading is set, and the same string is
            // passed to OtpFragment, so the code screen gets exactly the number that was sent.
            val phone = state.phoneNumberInput.value.text
            profileRepository.sendProfileEditPhone(phone).await()
            // Loading is cleared here on success, and on failure onError clears it instead.
            reduce {
                state.copy(
                    screenState = ScreenState.None
                )
            }
            postSideEffect(
                PhoneSideEffect.OnNavigationAction(
                    ChangePhoneNavigationAction.PushFragment(OtpFragment.newInstance(phone))
                )
            )
        }.onFailure {
            onError(it)
        }
    }

    /**
     * Each keystroke goes through blockingIntent, which reduces before the call returns, so the
     * field keeps pace with typing; every change also clears errorMsg.
     */
    private fun processPhoneChange(input: InputTextFieldState) = blockingIntent {
        reduce {
            state.copy(
                phoneNumberInput = state.phoneNumberInput.updateText(input.value),
                // the action is available once the full ten-digit number is entered
                actionAvailability = input.value.text.length == 10,
                errorMsg = null
            )
        }
    }

    private fun processTechSupportClick() = intent {
        postSideEffect(
            PhoneSideEffect.OnNavigationAction(ChangePhoneNavigationAction.OpenCallCenter)
        )
    }

    /**
     * This is the single entry point for the view, and each action type maps to one intent.
     */
    fun process(action: PhoneViewAction) {
        when (action) {
            is PhoneViewAction.OnTechSupportClick -> processTechSupportClick()
            is PhoneViewAction.OnPhoneChange -> processPhoneChange(action.input)
            is PhoneViewAction.OnActionClick -> processActionClick()
        }
    }

}
