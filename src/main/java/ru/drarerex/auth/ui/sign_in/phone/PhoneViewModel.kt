/*
 * Drives the phone-entry step of sign-in with Orbit MVI. The container starts in a loading state
 * and fetches phone metadata to prefill the field. The screen sends user events through process,
 * which routes each one to a private intent. Intents reduce PhoneScreenState and post navigation
 * side effects; submitting calls the repository and navigates to whatever next step it returns.
 * Failures from both network calls go through onError, which clears loading and may show a modal
 * or message.
 */
package ru.drarerex.auth.ui.sign_in.phone

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.blockingIntent
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.repositories.IAuthRepository

internal class PhoneViewModel(
    private val authRepository: IAuthRepository,
) : ViewModel(),
    ContainerHost<PhoneScreenState, PhoneSideEffect> {

    /**
     * The initial state is Loading; the creation lambda runs loadData so the prefill request
     * starts with the container.
     */
    override val container = container<PhoneScreenState, PhoneSideEffect>(
        PhoneScreenState(screenState = ScreenState.Loading())
    ) {
        loadData()
    }

    private fun loadData() = intent {
        try {
            // await suspends on the Rx source until metadata arrives; any failure jumps to the
            // catch block.
            val phoneMetadata = authRepository.getAuthorizationPhoneMetadata().await()
            // The action is enabled only for exactly 10 characters: a 10-character prefill enables
            // it, while a null phone becomes an empty string and leaves it disabled.
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = phoneMetadata.title.orEmpty(),
                    phoneNumberInput = state.phoneNumberInput.updateText(phoneMetadata.phone.orEmpty())
                        .copy(requestFocus = true),
                    actionAvailability = phoneMetadata.phone.orEmpty().length == 10,
                )
            }
        } catch (ex: Throwable) {
            onError(ex)
        }
    }

    /**
     * Runs as its own intent, so loading is cleared even when the failing intent has already
     * finished.
     */
    private fun onError(throwable: Throwable) = intent {
        reduce {
            state.copy(
                screenState = ScreenState.None,
            )
        }

        // A ClientException with a modal shows the modal and one without shows its message; any
        // other throwable only clears loading, so nothing is shown to the user.
        if (throwable is ClientException && throwable.modal != null) {
            reduce {
                state.copy(
                    phoneNotExistModal = throwable.modal,
                    phoneNotExistVisibility = true,
                )
            }
        } else if (throwable is ClientException) {
            reduce {
                state.copy(
                    errorMsg = throwable.message,
                )
            }
        }
    }


    private fun processActionClick() = intent {
        try {
            // The transparent loader keeps the entered number visible while the request runs.
            reduce {
                state.copy(
                    screenState = ScreenState.Loading(isTransparent = true),
                )
            }

            val phoneAuthorizationData =
                authRepository.authorizationPhone(state.phoneNumberInput.value.text)
                    .await()

            // Loading is cleared before navigating; on failure onError clears it instead.
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                )
            }

            // The destination comes from the server's nextStep, not from this screen.
            postSideEffect(
                PhoneSideEffect.OnNavigationAction(
                    SignInNavigationAction
                        .OpenSignInByNextScreen(
                            nextScreenType = phoneAuthorizationData
                                .nextStep
                        )
                )
            )
        } catch (throwable: Throwable) {
            onError(throwable)
        }
    }

    /**
     * Runs as a blocking intent so each keystroke updates state in order. Availability follows the
     * new length: 9 or 11 characters disable the action, 10 enables it.
     */
    private fun processPhoneChange(input: InputTextFieldState) = blockingIntent {
        reduce {
            state.copy(
                phoneNumberInput = state.phoneNumberInput.updateText(input.value),
                actionAvailability = input.value.text.length == 10,
            )
        }
    }

    private fun processTechSupportClick() = intent {
        postSideEffect(
            PhoneSideEffect.OnNavigationAction(
                SignInNavigationAction
                    .OpenCallCenter
            )
        )
    }

    private fun processPhoneNotExistActionClick() = intent {
        val link = state.phoneNotExistModal?.button?.link

        // Only a REGISTRATION link navigates; any other or missing link does nothing and leaves
        // the modal open.
        when (link?.type) {
            LinkType.REGISTRATION -> {
                postSideEffect(
                    PhoneSideEffect.OnNavigationAction(
                        SignInNavigationAction
                            .OpenSignUp()
                    )
                )
            }

            else -> {
            }
        }
    }

    /**
     * Only hides the modal, keeping the typed number for editing.
     */
    private fun processPhoneNotExistChangePhoneClick() {
        processPhoneNotExistDismiss()
    }

    private fun processPhoneNotExistDismiss() = intent {
        reduce {
            state.copy(
                phoneNotExistVisibility = false,
            )
        }
    }

    fun process(action: PhoneViewAction) {
        when (action) {
            is PhoneViewAction.OnTechSupportClick -> processTechSupportClick()
            is PhoneViewAction.OnPhoneChange -> processPhoneChange(action.input)
            is PhoneViewAction.OnActionClick -> processActionClick()
            is PhoneViewAction.OnPhoneNotExistDismiss -> processPhoneNotExistDismiss()
            is PhoneViewAction.OnPhoneNotExistActionClick -> processPhoneNotExistActionClick()
            is PhoneViewAction.OnPhoneNotExistChangePhoneClick -> processPhoneNotExistChangePhoneClick()
        }
    }
}
